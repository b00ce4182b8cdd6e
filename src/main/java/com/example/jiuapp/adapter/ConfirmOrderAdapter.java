/*
 * Binds each GoodsDetailBean.GoodsSaleBean to a confirm_order_item row, showing an avatar, name,
 * price, count and selected price, with the column labels shown only on the first row. getHolder
 * wraps each row view in MyViewHolder, and processView casts the holder back to that type, so the
 * two must stay matched. The bean's display strings are shown exactly as stored, with no
 * formatting here.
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

public class ConfirmOrderAdapter extends BaseAdapter<GoodsDetailBean.GoodsSaleBean> {

    public ConfirmOrderAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder getHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void processView(@NonNull RecyclerView.ViewHolder holder, int position, GoodsDetailBean.GoodsSaleBean bean) {
        // The cast succeeds only because getHolder returns MyViewHolder; a holder of any other
        // type would throw ClassCastException here.
        MyViewHolder myHolder = (MyViewHolder) holder;

        // A URL with the text "null" anywhere in it, not only an exact match, hides the avatar
        // instead of loading it.
        if (bean.headUrl.contains("null")) {
            myHolder.head.setVisibility(View.GONE);
        } else {
            // A recycled holder may have hidden the avatar.
            myHolder.head.setVisibility(View.VISIBLE);
            // Glide loads the image asynchronously, so the text fields below are set before the
            // avatar appears.
            Glide.with(activity).load(bean.headUrl).into(myHolder.head);
        }

        // These four texts are set on every bind, so a recycled holder never keeps the previous
        // row's values.
        myHolder.name.setText(bean.name);
        myHolder.price.setText(bean.priceStr);
        myHolder.count.setText(bean.countStr);
        myHolder.selectPrice.setText(bean.selectPriceStr);

        // Only row 0 shows the left, center and right labels; other rows hide them, since a
        // recycled first-row holder would show them elsewhere.
        if (position == 0) {
            myHolder.left.setVisibility(View.VISIBLE);
            myHolder.center.setVisibility(View.VISIBLE);
            myHolder.right.setVisibility(View.VISIBLE);
        } else {
            myHolder.left.setVisibility(View.GONE);
            myHolder.center.setVisibility(View.GONE);
            myHolder.right.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.confirm_order_item;
    }

    /**
     * Looks up the row's child views once per holder, so each later bind only sets their content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        ImageView head;
        TextView name;
        TextView price;
        TextView count;
        TextView selectPrice;
        TextView left;
        TextView center;
        TextView right;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;

            head = itemView.findViewById(R.id.head);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            count = itemView.findViewById(R.id.count);
            selectPrice = itemView.findViewById(R.id.selectPrice);

            left = itemView.findViewById(R.id.left);
            center = itemView.findViewById(R.id.center);
            right = itemView.findViewById(R.id.right);
        }
    }
}
