/*
 * Shows a list of buyers. Each row has an avatar, a masked name, the buy state and the buy time,
 * and only the first row shows the column labels. Rows are inflated from buyer_list_item, wrapped
 * by getHolder, and filled per position by processView.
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
import com.example.jiuapp.uibean.BuyerBean;
import com.example.jiuapp.uiutil.MaskNameOrPhone;
import com.example.quickdev.adapter.BaseAdapter;

public class BuyerListAdapter extends BaseAdapter<BuyerBean> {
    public BuyerListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder getHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void processView(RecyclerView.ViewHolder holder, int position, final BuyerBean itemBean) {
        MyViewHolder itemHolder = (MyViewHolder) holder;

        // A logo URL that contains "null" hides the avatar, and any other shows it again on a
        // recycled holder. Glide still loads into the hidden view.
        if (itemBean.userLogo.contains("null")) {
            itemHolder.head.setVisibility(View.GONE);
        } else {
            itemHolder.head.setVisibility(View.VISIBLE);
        }
        Glide.with(activity).load(itemBean.userLogo).into(itemHolder.head);
        // The name passes through MaskNameOrPhone before display, so this row never sets the raw
        // userName as text.
        itemHolder.name.setText(MaskNameOrPhone.maskNameOrPhone(itemBean.userName));
        // The state and time strings are shown exactly as the bean holds them.
        itemHolder.state.setText(itemBean.buyStateStr);
        itemHolder.date.setText(itemBean.buyTime);
        
        // Only row 0 shows the labels; other rows hide them, since a recycled holder may have been
        // row 0.
        if (position == 0) {
            itemHolder.left.setVisibility(View.VISIBLE);
            itemHolder.center.setVisibility(View.VISIBLE);
            itemHolder.right.setVisibility(View.VISIBLE);
        } else {
            itemHolder.left.setVisibility(View.GONE);
            itemHolder.center.setVisibility(View.GONE);
            itemHolder.right.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.buyer_list_item;
    }

    /**
     * Caches the row's views by id; rootView is the inflated item view itself, not a child found
     * by id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView head;
        TextView name;
        TextView state;
        TextView date;
        TextView price;

        TextView left;
        TextView center;
        TextView right;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            rootView = itemView;
            head = itemView.findViewById(R.id.head);
            price = itemView.findViewById(R.id.price);
            date = itemView.findViewById(R.id.date);
            name = itemView.findViewById(R.id.name);
            state = itemView.findViewById(R.id.state);

            // These three views are the labels whose visibility processView switches by position.
            left = itemView.findViewById(R.id.left);
            center = itemView.findViewById(R.id.center);
            right = itemView.findViewById(R.id.right);
        }
    }
}
