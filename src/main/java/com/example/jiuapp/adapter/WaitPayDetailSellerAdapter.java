/*
 * Fills wait_pay_detail_seller_item rows from GoodsDetailBean.GoodsSaleBean entries, one seller
 * per row, with avatar, name, price text and count text. Only the row at position 0 also shows the
 * left, center and right column headers, so the list reads as a table with one header.
 * RecyclerView reuses holders across positions, so each visibility is written in both directions
 * on every bind.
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
import com.example.jiuapp.uibean.GoodsDetailBean;
import com.example.quickdev.adapter.BaseAdapter;

public class WaitPayDetailSellerAdapter extends BaseAdapter<GoodsDetailBean.GoodsSaleBean> {
    public WaitPayDetailSellerAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wait_pay_detail_seller_item;
    }

    @Override
    public RecyclerView.ViewHolder getHolder(View itemView) {
        return new MyViewHolder(itemView);
    }

    @Override
    protected void processView(RecyclerView.ViewHolder viewHolder, int position, final GoodsDetailBean.GoodsSaleBean itemBean) {
        MyViewHolder holder = (MyViewHolder) viewHolder;

        //用户有头像才加载,否则隐藏
        if (itemBean.headUrl == null || itemBean.headUrl.contains("null")) {
            holder.head.setVisibility(View.GONE);
        } else {
            // A recycled holder may have hidden the avatar.
            holder.head.setVisibility(View.VISIBLE);
            Glide.with(activity).load(itemBean.headUrl).into(holder.head);
        }
        holder.name.setText(itemBean.name);
        // priceStr and countStr are set as they stand, and the adapter does no formatting of its
        // own.
        holder.price.setText(itemBean.priceStr);
        holder.count.setText(itemBean.countStr);

        //第一项,需要显示表头
        if (position == 0) {
            holder.left.setVisibility(View.VISIBLE);
            holder.center.setVisibility(View.VISIBLE);
            holder.right.setVisibility(View.VISIBLE);
        } else {
            holder.left.setVisibility(View.GONE);
            holder.center.setVisibility(View.GONE);
            holder.right.setVisibility(View.GONE);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView head;
        TextView name;
        TextView price;
        TextView count;
        TextView left;
        TextView right;
        TextView center;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            head = itemView.findViewById(R.id.head);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.goodsPrice);
            count = itemView.findViewById(R.id.buyCount);
            left = itemView.findViewById(R.id.left);
            right = itemView.findViewById(R.id.right);
            center = itemView.findViewById(R.id.center);


        }
    }
}
