/*
 * Binds DaiYouJiFragment.OrderItemBean orders to sale_yi_jian_ding rows, showing goods image,
 * brand, title, parameter, count, an order-type heading and the sale state. initByOrderType is
 * applied first with the bean's own orderType, so the strings it sets from that type are ready
 * when read. Two views depend on the bean: waringInfo shows only for DAI_YOU_JI orders, and
 * changeToast shows only when isChange is true. Rows get no click handling here.
 */
package com.example.jiuapp.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jiuapp.R;
import com.example.jiuapp.fragment.DaiYouJiFragment;
import com.example.quickdev.adapter.BaseAdapter;

public class YiJianDingOrderAdapter extends BaseAdapter<DaiYouJiFragment.OrderItemBean> {
    public YiJianDingOrderAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sale_yi_jian_ding;
    }

    @Override
    public RecyclerView.ViewHolder getHolder(View itemView) {
        return new MyViewHolder(itemView);
    }

    @Override
    protected void processView(RecyclerView.ViewHolder viewHolder, int position, final DaiYouJiFragment.OrderItemBean itemBean) {
        MyViewHolder holder = (MyViewHolder) viewHolder;

        // Keep this call above the setText lines so they read whatever it sets from orderType.
        itemBean.initByOrderType(itemBean.orderType);

        // Both branches are written because a reused holder may still show the warning from an
        // earlier DAI_YOU_JI row.
        if (itemBean.orderType == DaiYouJiFragment.OrderItemBean.DAI_YOU_JI) {
            holder.waringInfo.setVisibility(View.VISIBLE);
        } else {
            holder.waringInfo.setVisibility(View.GONE);
        }

        Glide.with(activity).load(itemBean.goodsImg).into(holder.logo);
        holder.title.setText(itemBean.goodsBrand);
        holder.desc.setText(itemBean.goodsTitle);
        holder.category1.setText(itemBean.goodsParam);
        holder.count.setText(itemBean.countStr);

        // typeTitle takes orderTypeStr here, whereas the dai_you_ji_item adapters put goodsSateStr
        // into orderStateStr.
        holder.typeTitle.setText(itemBean.orderTypeStr);
        holder.saleState.setText(itemBean.saleStateStr);

        if (itemBean.isChange) {
            holder.changeToast.setVisibility(View.VISIBLE);
        } else {
            holder.changeToast.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the row views once per holder. Each id must exist in sale_yi_jian_ding, or
     * findViewById returns null and the first bind that uses that field throws.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView title;
        TextView desc;
        TextView category1;
        TextView count;
        TextView orderStateStr;
        View changeToast;
        TextView typeTitle;
        View waringInfo;
        TextView saleState;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            logo = itemView.findViewById(R.id.goodsLogo);
            title = itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.desc);
            category1 = itemView.findViewById(R.id.category1);
            count = itemView.findViewById(R.id.count);
            orderStateStr = itemView.findViewById(R.id.orderStateStr);
            changeToast = itemView.findViewById(R.id.changeToast);
            typeTitle = itemView.findViewById(R.id.typeTitle);
            waringInfo = itemView.findViewById(R.id.waringInfo);
            saleState = itemView.findViewById(R.id.saleState);
        }
    }
}
