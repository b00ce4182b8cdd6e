/*
 * Binds GoodsDetailBean.GoodsSaleBean items into sale_detail_info_item rows. Each row loads the
 * head image URL with Glide and shows the name, count text and date. getHolder produces the
 * MyViewHolder that processView casts back and fills. As in NewMaiJiaAdapter, the left, center and
 * right labels appear only on the row at position 0.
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

public class SaleDetailInfoAdapter extends BaseAdapter<GoodsDetailBean.GoodsSaleBean> {
    public SaleDetailInfoAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sale_detail_info_item;
    }

    @Override
    public RecyclerView.ViewHolder getHolder(View rootView) {
        return new MyViewHolder(rootView);
    }

    @Override
    protected void processView(RecyclerView.ViewHolder viewHolder, int position, GoodsDetailBean.GoodsSaleBean itemBean) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // Glide is tied to the adapter's activity, so image loads follow that activity's
        // lifecycle.
        Glide.with(activity).load(itemBean.headUrl).into(holder.head);
        holder.name.setText(itemBean.name);
        holder.count.setText(itemBean.countStr);
        holder.date.setText(itemBean.date);
        // Only position 0 shows the left, center and right labels; other rows hide them, since a
        // holder reused from row 0 would still show them.
        if (position == 0) {
            holder.left.setVisibility(View.VISIBLE);
            holder.center.setVisibility(View.VISIBLE);
            holder.right.setVisibility(View.VISIBLE);
        } else {
            // GONE, unlike INVISIBLE, gives the hidden labels no space, so rows after the first
            // are laid out without them.
            holder.left.setVisibility(View.GONE);
            holder.center.setVisibility(View.GONE);
            holder.right.setVisibility(View.GONE);
        }
    }

    /**
     * Holder that finds each child view by id once, at creation, and keeps the row view itself as
     * rootView.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView head;
        TextView price;
        TextView date;
        TextView name;
        TextView selectCount, count, selectPrice, left, center, right;
        View rootView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            head = itemView.findViewById(R.id.head);
            price = itemView.findViewById(R.id.price);
            date = itemView.findViewById(R.id.date);
            name = itemView.findViewById(R.id.name);
            selectCount = itemView.findViewById(R.id.selectCount);
            count = itemView.findViewById(R.id.count);
            selectPrice = itemView.findViewById(R.id.selectPrice);
            left = itemView.findViewById(R.id.left);
            center = itemView.findViewById(R.id.center);
            right = itemView.findViewById(R.id.right);
        }
    }
}
