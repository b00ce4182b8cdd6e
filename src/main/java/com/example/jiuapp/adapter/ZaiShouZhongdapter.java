/*
 * Renders DaiYouJiFragment.OrderItemBean orders in dai_you_ji_item rows with the same layout and
 * field binding as YiChuShoudapter, except that row taps open ZaiShouZhongOrderDetailActivity.
 * Each bind first calls initByOrderType with the bean's orderType, then copies brand, title,
 * parameter, count, goods-state and sale-state text into the row and loads goodsImg with Glide.
 * Two views change with the bean: changeToast follows isChange, and buttonParent appears only for
 * the DAI_YOU_JI type.
 */
package com.example.jiuapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jiuapp.R;
import com.example.jiuapp.activity.ZaiShouZhongOrderDetailActivity;
import com.example.jiuapp.fragment.DaiYouJiFragment;
import com.example.quickdev.adapter.BaseAdapter;

public class ZaiShouZhongdapter extends BaseAdapter<DaiYouJiFragment.OrderItemBean> {
    public ZaiShouZhongdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dai_you_ji_item;
    }

    @Override
    public RecyclerView.ViewHolder getHolder(View itemView) {
        return new MyViewHolder(itemView);
    }

    @Override
    protected void processView(RecyclerView.ViewHolder viewHolder, int position, final DaiYouJiFragment.OrderItemBean itemBean) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // Calling this before the reads means the text views get the values it sets for this
        // orderType. It runs again each time the same bean is rebound.
        itemBean.initByOrderType(itemBean.orderType);

        // goodsImg is passed to Glide as it stands, without the base image URL that TuiJianAdapter
        // prepends.
        Glide.with(activity).load(itemBean.goodsImg).into(holder.logo);

        holder.title.setText(itemBean.goodsBrand);
        holder.desc.setText(itemBean.goodsTitle);
        holder.category1.setText(itemBean.goodsParam);
        holder.count.setText(itemBean.countStr);

        holder.orderStateStr.setText(itemBean.goodsSateStr);
        holder.saleState.setText(itemBean.saleStateStr);

        // A reused holder can arrive with the notice showing, so the hidden case is written
        // explicitly.
        if (itemBean.isChange) {
            holder.changeToast.setVisibility(View.VISIBLE);
        } else {
            holder.changeToast.setVisibility(View.GONE);
        }

        // For example, a bean with orderType DAI_YOU_JI shows the button area, and after scrolling
        // the same holder bound to any other type hides it again.
        if (itemBean.orderType == DaiYouJiFragment.OrderItemBean.DAI_YOU_JI) {
            holder.buttonParent.setVisibility(View.VISIBLE);
        } else {
            holder.buttonParent.setVisibility(View.GONE);
        }

        // This is set on every bind, so the row's previous listener is dropped. The activity given
        // to the constructor starts the detail screen.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ZaiShouZhongOrderDetailActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Holds references to the row views, looked up once in the constructor and reused for every
     * item this holder shows.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        View root;
        ImageView logo;
        TextView title;
        TextView desc;
        TextView category1;
        TextView count;
        TextView orderStateStr;
        TextView saleState;
        View buttonParent;
        View changeToast;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.root);
            logo = itemView.findViewById(R.id.goodsLogo);
            title = itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.desc);
            category1 = itemView.findViewById(R.id.category1);
            count = itemView.findViewById(R.id.count);
            orderStateStr = itemView.findViewById(R.id.orderStateStr);
            saleState = itemView.findViewById(R.id.saleState);
            buttonParent = itemView.findViewById(R.id.buttonParent);
            changeToast = itemView.findViewById(R.id.changeToast);


        }
    }
}
