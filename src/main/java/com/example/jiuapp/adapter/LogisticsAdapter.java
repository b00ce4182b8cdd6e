/*
 * Binds LogisticsBean entries to logistics_item rows, each showing a state description and its
 * time. The row at position 0 gets the newest-state icon and every later row the history icon, so
 * the first entry in the list is presented as the latest step. getHolder and processView share
 * MyViewHolder through a cast.
 */
package com.example.jiuapp.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiuapp.R;
import com.example.jiuapp.activity.LogisticsBean;
import com.example.quickdev.adapter.BaseAdapter;

public class LogisticsAdapter extends BaseAdapter<LogisticsBean> {


    public LogisticsAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder getHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void processView(@NonNull RecyclerView.ViewHolder holder, int position, LogisticsBean bean) {
        MyViewHolder myHolder = (MyViewHolder) holder;


        // Both branches set an image, so a recycled holder that once showed row 0 switches back to
        // the history icon when bound elsewhere.
        if (position == 0) {
            myHolder.stateImg.setImageResource(R.mipmap.logistics_item_newest_state);
        } else {
            myHolder.stateImg.setImageResource(R.mipmap.logistics_item_history_toast);
        }

        // The description and time are shown exactly as the bean stores them, with no formatting.
        myHolder.stateDesc.setText(bean.stateDesc);
        myHolder.time.setText(bean.time);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.logistics_item;
    }

    /**
     * Finds the icon and the two text views once per holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView stateImg;
        TextView stateDesc;
        TextView time;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            stateImg = itemView.findViewById(R.id.stateImg);
            stateDesc = itemView.findViewById(R.id.stateDesc);
            time = itemView.findViewById(R.id.time);
        }
    }
}
