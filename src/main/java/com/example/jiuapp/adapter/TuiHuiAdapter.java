/*
 * Binds DaiYouJiFragment.OrderItemBean orders into dai_you_ji_item rows showing the goods image,
 * brand, title, parameter, count and two state texts. processView calls initByOrderType on the
 * item before it reads those fields, so any fields that call sets are in place first. changeToast
 * shows only when isChange is set, and buttonParent shows only for the DAI_YOU_JI order type. A
 * tap on the row opens XiaJiaTuiHuiOrderDetailActivity.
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
import com.example.jiuapp.activity.XiaJiaTuiHuiOrderDetailActivity;
import com.example.jiuapp.fragment.DaiYouJiFragment;
import com.example.quickdev.adapter.BaseAdapter;

public class TuiHuiAdapter extends BaseAdapter<DaiYouJiFragment.OrderItemBean> {
    public TuiHuiAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dai_you_ji_item;
    }

    @Override
    public RecyclerView.ViewHolder getHolder(View rootView) {
        return new MyViewHolder(rootView);
    }

    @Override
    protected void processView(RecyclerView.ViewHolder viewHolder, int position, DaiYouJiFragment.OrderItemBean itemBean) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // This runs on every bind, including rebinds of the same item when its row scrolls back
        // into view.
        itemBean.initByOrderType(itemBean.orderType);
        Glide.with(activity).load(itemBean.goodsImg).into(holder.logo);
        holder.title.setText(itemBean.goodsBrand);
        holder.desc.setText(itemBean.goodsTitle);
        holder.category1.setText(itemBean.goodsParam);
        holder.count.setText(itemBean.countStr);
        holder.orderStateStr.setText(itemBean.goodsSateStr);
        holder.saleState.setText(itemBean.saleStateStr);
        // Both branches set visibility because a recycled holder keeps whatever the previous item
        // left.
        if (itemBean.isChange) {
            holder.changeToast.setVisibility(View.VISIBLE);
        } else {
            holder.changeToast.setVisibility(View.GONE);
        }

        // Only the DAI_YOU_JI constant shows buttonParent; rows of any other orderType hide it.
        if (itemBean.orderType == DaiYouJiFragment.OrderItemBean.DAI_YOU_JI) {
            holder.buttonParent.setVisibility(View.VISIBLE);
        } else {
            holder.buttonParent.setVisibility(View.GONE);
        }

        // The whole row, found by the root id, is the tap target.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, XiaJiaTuiHuiOrderDetailActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        View root, buttonParent, changeToast;
        ImageView logo;
        TextView title, desc, category1, count, orderStateStr, saleState;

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
