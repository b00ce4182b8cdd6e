/*
 * Binds OderDetailBean orders into sale_order_state_item rows that show a state title, goods logo,
 * name, description, total and remaining counts and unit price. processView picks the state title,
 * and whether the waitSale count shows, from getOrderType before it fills the text fields. Tapping
 * either the row root or its buttonParent runs toDetail, which opens SaleOrderStateDetailActivity
 * with the item's order id.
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
import com.example.jiuapp.activity.SaleOrderStateDetailActivity;
import com.example.jiuapp.uibean.OderDetailBean;
import com.example.jiuapp.uiutil.ProcessSignIn;
import com.example.quickdev.adapter.BaseAdapter;

public class SaleOrderStateAdapter extends BaseAdapter<OderDetailBean> {
    public SaleOrderStateAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sale_order_state_item;
    }

    @Override
    public RecyclerView.ViewHolder getHolder(View rootView) {
        return new MyViewHolder(rootView);
    }

    @Override
    protected void processView(RecyclerView.ViewHolder viewHolder, int position, OderDetailBean itemBean) {
        MyViewHolder holder = (MyViewHolder) viewHolder;

        // The title starts empty, so an order type that matches none of the four constants below
        // gets a blank title.
        String state = "";
        // Only the SALE_WAIT_SALE branch shows waitSale; the SALE_CLOSE, SALE_ORDER_REFUSED and
        // SALE_EMPTY branches hide it, and each branch sets it because holders are recycled.
        if (itemBean.getOrderType() == OderDetailBean.SALE_WAIT_SALE) {
            holder.waitSale.setVisibility(View.VISIBLE);
            state = "待售中";
        } else if (itemBean.getOrderType() == OderDetailBean.SALE_CLOSE) {
            holder.waitSale.setVisibility(View.GONE);
            state = "已关闭";
        } else if (itemBean.getOrderType() == OderDetailBean.SALE_ORDER_REFUSED) {
            holder.waitSale.setVisibility(View.GONE);
            state = "审核拒绝";
        } else if (itemBean.getOrderType() == OderDetailBean.SALE_EMPTY) {
            holder.waitSale.setVisibility(View.GONE);
            state = "已售空";
        }
        holder.orderTypeTitle.setText(state);
        Glide.with(activity).load(itemBean.goodsLogoUrl).into(holder.logo);
        holder.title.setText(itemBean.goodsName);
        holder.titleInfo.setText(itemBean.goodsDesc);
        // String concatenation turns each number into text between a fixed prefix and suffix;
        // waitSale's text is set even when that view is hidden.
        holder.count.setText("总数: " + itemBean.commitCount + "瓶");
        holder.waitSale.setText("待售" + itemBean.surplusCount + "瓶");
        holder.goodsPrice.setText("单价:¥" + itemBean.gooodsPrice);
        // The buttonParent area and the whole row lead to the same detail screen, and each
        // listener captures this bind's item.
        holder.buttonParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail(itemBean);
            }
        });
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail(itemBean);
            }
        });
    }

    /**
     * Builds an explicit intent to SaleOrderStateDetailActivity from the inherited activity field
     * and passes the order id under "KEY_ORDER_ID".
     */
    private void toDetail(OderDetailBean itemBean) {
        Intent intent = new Intent();
        intent.setClass(activity, SaleOrderStateDetailActivity.class);
        intent.putExtra("KEY_ORDER_ID", itemBean.orderId);
        activity.startActivity(intent);
    }

    private void showSignIn() {
        ProcessSignIn.process(activity, "");
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView orderTypeTitle;
        TextView title, titleInfo;
        ImageView logo;
        TextView count, waitSale, toDetail, goodsPrice;
        View buttonParent, root;

        /**
         * root is looked up by the R.id.root id inside the row view, so it can be a child of the
         * row rather than the row view itself.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            orderTypeTitle = itemView.findViewById(R.id.orderTypeTitle);
            title = itemView.findViewById(R.id.title);
            logo = itemView.findViewById(R.id.goodsLogo);
            titleInfo = itemView.findViewById(R.id.titleInfo);
            count = itemView.findViewById(R.id.count);
            waitSale = itemView.findViewById(R.id.waitSale);
            toDetail = itemView.findViewById(R.id.toDetail);
            goodsPrice = itemView.findViewById(R.id.goodsPrice);
            buttonParent = itemView.findViewById(R.id.buttonParent);
        }
    }
}
