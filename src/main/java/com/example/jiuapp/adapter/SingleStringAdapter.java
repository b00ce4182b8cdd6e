/*
 * Shows a list of plain strings, one per mai_jia_price_item row, by putting each string into the
 * row's price text view. getHolder wraps each row view in MyViewHolder, and processView writes the
 * string into it.
 */
package com.example.jiuapp.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiuapp.R;
import com.example.quickdev.adapter.BaseAdapter;

public class SingleStringAdapter extends BaseAdapter<String> {
    public SingleStringAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mai_jia_price_item;
    }

    @Override
    public RecyclerView.ViewHolder getHolder(View rootView) {
        return new MyViewHolder(rootView);
    }

    @Override
    protected void processView(RecyclerView.ViewHolder viewHolder, int position, String itemBean) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // The item string itself is shown as is, with no formatting.
        holder.price.setText(itemBean);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView price;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            price =itemView.findViewById(R.id.price);
        }
    }
}
