/*
 * Binds BuyerBean items into rows of the new_mai_jia_item layout through three BaseAdapter
 * overrides: getLayoutId names the layout, getHolder wraps a row view in MyViewHolder, and
 * processView fills that holder for one item. Each row shows the buyer's logo, name, count and
 * state text. Its underlined toDetail link opens HasSaleOrderDetailActivity for that item's order
 * id.
 */
package com.example.jiuapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jiuapp.R;
import com.example.jiuapp.activity.HasSaleOrderDetailActivity;
import com.example.jiuapp.uibean.BuyerBean;
import com.example.quickdev.adapter.BaseAdapter;

public class NewMaiJiaAdapter extends BaseAdapter<BuyerBean> {
    public NewMaiJiaAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_mai_jia_item;
    }

    @Override
    public RecyclerView.ViewHolder getHolder(View rootView) {
        return new MyViewHolder(rootView);
    }

    @Override
    protected void processView(RecyclerView.ViewHolder viewHolder, int position, BuyerBean itemBean) {
        // The cast holds because getHolder is the only place this adapter builds holders, and it
        // always returns a MyViewHolder.
        MyViewHolder holder = (MyViewHolder) viewHolder;
        Glide.with(activity).load(itemBean.userLogo).into(holder.head);
        holder.name.setText(itemBean.userName);
        holder.count.setText(itemBean.buyCount);
        holder.buyState.setText(itemBean.buyStateStr);
        // setFlags replaces all paint flags with the underline flag alone, which clears
        // anti-aliasing, so the next line must come after it to turn anti-aliasing back on.
        holder.toDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.toDetail.getPaint().setAntiAlias(true);
        // A new listener is set on each bind and replaces the old one, so a recycled holder opens
        // the order of the item it now shows, not of the item it showed before.
        holder.toDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, HasSaleOrderDetailActivity.class);
                // The order id goes under the "KEY_ORDER_ID" extra, the same key
                // SaleOrderStateAdapter uses for its detail screen.
                intent.putExtra("KEY_ORDER_ID", itemBean.orderId);
                activity.startActivity(intent);
            }
        });

        // Only the first row shows the left, center and right labels; other rows hide them, since a
        // recycled holder may have been the first row.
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
        TextView name, count, buyState, toDetail,
                left, right, center;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.head);
            name = itemView.findViewById(R.id.name);
            count = itemView.findViewById(R.id.count);
            buyState = itemView.findViewById(R.id.buyState);
            toDetail = itemView.findViewById(R.id.toDetail);
            left = itemView.findViewById(R.id.left);
            right = itemView.findViewById(R.id.right);
            center = itemView.findViewById(R.id.center);
        }
    }
}
