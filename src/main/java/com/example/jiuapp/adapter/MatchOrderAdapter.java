/*
 * Binds BuyDetailHasCancelActivity.MatchOrderData entries to seller_list_item rows, each showing a
 * logo, seller name, count, price and state, with the column header parents visible only on the
 * first row. processView fills the cached views and attaches a listener to the row's look label.
 * processClick compares orderType with five BuyBean constants to pick a BuyDetail activity, and
 * toActivity starts it with the order id under the extra key "orderId".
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
import com.example.jiuapp.activity.BuyDetailHasCancelActivity;
import com.example.jiuapp.activity.BuyDetailHasFinishActivity;
import com.example.jiuapp.activity.BuyDetailWaitPayActivity;
import com.example.jiuapp.activity.BuyDetailWaitSendActivity;
import com.example.jiuapp.activity.BuyDetailWaitSignInActivity;
import com.example.jiuapp.uibean.BuyBean;
import com.example.quickdev.adapter.BaseAdapter;

public class MatchOrderAdapter extends BaseAdapter<BuyDetailHasCancelActivity.MatchOrderData> {

    public MatchOrderAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder getHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void processView(@NonNull RecyclerView.ViewHolder holder, int position, BuyDetailHasCancelActivity.MatchOrderData itemBean) {
        // The cast depends on getHolder returning MyViewHolder.
        MyViewHolder myHolder = (MyViewHolder) holder;

        // Only row 0 shows the column parents; other rows hide them, since a recycled first-row
        // holder would show them elsewhere.
        if (position == 0) {
            myHolder.sellerParent.setVisibility(View.VISIBLE);
            myHolder.countparent.setVisibility(View.VISIBLE);
            myHolder.priceParent.setVisibility(View.VISIBLE);
            myHolder.stateParent.setVisibility(View.VISIBLE);
        } else {
            myHolder.sellerParent.setVisibility(View.GONE);
            myHolder.countparent.setVisibility(View.GONE);
            myHolder.priceParent.setVisibility(View.GONE);
            myHolder.stateParent.setVisibility(View.GONE);
        }

        // A logo containing "null" hides the head image and any other shows it, but Glide still
        // loads it below; a null logo throws here.
        if (itemBean.logo.contains("null")) {
            myHolder.head.setVisibility(View.GONE);
        } else {
            myHolder.head.setVisibility(View.VISIBLE);
        }

        Glide.with(activity).load(itemBean.logo).into(myHolder.head);
        myHolder.name.setText(itemBean.sellerName);
        // Count and price are prefixed, not formatted: count 3 shows "x3" and price 120 shows
        // "¥120", with the price printed as stored.
        myHolder.count.setText("x" + itemBean.count);
        myHolder.price.setText("¥" + itemBean.price);
        // stateInfo is shown as given; the state used for navigation comes from orderType instead.
        myHolder.state.setText(itemBean.stateInfo);

        // Only the look label is clickable; the listener is replaced on each bind, so it captures
        // the item currently shown in the row.
        myHolder.look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processClick(itemBean);
            }
        });

    }

    /**
     * Checks orderType against each BuyBean order-type constant in turn; for ORDER_TYPE_WAIT_SEND
     * the call becomes toActivity(orderId, BuyDetailWaitSendActivity.class). A type equal to none
     * of the five leaves the tap with no effect.
     */
    private void processClick(BuyDetailHasCancelActivity.MatchOrderData data) {
        if (data.orderType == BuyBean.ORDER_TYPE_WAIT_PAY) {
            toActivity(data.orderId, BuyDetailWaitPayActivity.class);
        } else if (data.orderType == BuyBean.ORDER_TYPE_WAIT_SEND) {
            toActivity(data.orderId, BuyDetailWaitSendActivity.class);
        } else if (data.orderType == BuyBean.ORDER_TYPE_WAIT_SIGN_IN) {
            toActivity(data.orderId, BuyDetailWaitSignInActivity.class);
        } else if (data.orderType == BuyBean.ORDER_TYPE_HAS_FINISH) {
            toActivity(data.orderId, BuyDetailHasFinishActivity.class);
        } else if (data.orderType == BuyBean.ORDER_TYPE_HAS_CANCEL) {
            toActivity(data.orderId, BuyDetailHasCancelActivity.class);
        }
    }

    /**
     * Starts the given activity class with the order id under the key "orderId", which every
     * target screen has to read by that exact name. A null orderId is passed through as a null
     * extra.
     */
    private void toActivity(String orderId, Class activityClass) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.seller_list_item;
    }


    /**
     * Caches the four column parents along with the row fields, so processView can switch header
     * visibility without further lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        View sellerParent;
        View countparent;
        View priceParent;
        View stateParent;

        ImageView head;
        TextView name;
        TextView count;
        TextView price;
        TextView state;
        TextView look;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            sellerParent = itemView.findViewById(R.id.sellerParent);
            countparent = itemView.findViewById(R.id.countparent);
            priceParent = itemView.findViewById(R.id.priceParent);
            stateParent = itemView.findViewById(R.id.stateParent);


            head = itemView.findViewById(R.id.head);
            name = itemView.findViewById(R.id.name);
            count = itemView.findViewById(R.id.count);
            price = itemView.findViewById(R.id.price);
            state = itemView.findViewById(R.id.state);
            look = itemView.findViewById(R.id.look);
        }
    }
}
