/*
 * Binds OrderInfoProgressBean items into order_info_progress_item rows, one row per progress entry
 * with a time and two info lines. getLayoutId names the layout, getHolder wraps each row view in
 * MyViewHolder, and processView copies the item's time, info1 and info2 into that holder.
 */
package com.example.jiuapp.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiuapp.R;
import com.example.jiuapp.uibean.OrderInfoProgressBean;
import com.example.quickdev.adapter.BaseAdapter;

public class OrderInfoProgressAdapter extends BaseAdapter<OrderInfoProgressBean> {
    public OrderInfoProgressAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_info_progress_item;
    }

    @Override
    public RecyclerView.ViewHolder getHolder(View rootView) {
        return new MyViewHolder(rootView);
    }

    @Override
    protected void processView(RecyclerView.ViewHolder viewHolder, int position, OrderInfoProgressBean itemBean) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        holder.time.setText(itemBean.time);
        holder.state1.setText(itemBean.info1);
        holder.state2.setText(itemBean.info2);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        TextView state1;
        TextView state2;

        /**
         * Views are looked up once, when the holder is made, so each later bind only sets text.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time);
            state1 = itemView.findViewById(R.id.state1);
            state2 = itemView.findViewById(R.id.state2);
        }
    }
}
