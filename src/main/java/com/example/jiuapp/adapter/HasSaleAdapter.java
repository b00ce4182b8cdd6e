/*
 * Binds HasSaleBean entries to has_sale_item rows, choosing the detail label, count text, price
 * text and countdown by order type. processView builds default count and price strings first, lets
 * the type branch override them, then writes them to the views. Tapping either the row or its
 * detail label goes through processClick, which opens HasSaleOrderDetailActivity with the order id
 * under the extra key KEY_ORDER_ID.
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
import com.example.jiuapp.activity.HasSaleOrderDetailActivity;
import com.example.jiuapp.fragment.HasSaleFragment;
import com.example.jiuapp.uibean.HasSaleBean;
import com.example.jiuapp.uiutil.MoneyUtil;
import com.example.jiuapp.view.LotteryTimeView;
import com.example.quickdev.adapter.BaseAdapter;

public class HasSaleAdapter extends BaseAdapter<HasSaleBean> {


    public HasSaleAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder getHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void processView(@NonNull RecyclerView.ViewHolder holder, int position, HasSaleBean itemBean) {
        MyViewHolder myHolder = (MyViewHolder)holder;

        // The order's total price (the list gives no unit price) passes through
        // MoneyUtil.changeToYuan before display; the count defaults to the submitted total.
        String price = "合计: ¥ " + MoneyUtil.changeToYuan(itemBean.gooodsPrice);
        // With goodsCount 6 this reads "提交总数: 6瓶"; an ORDER_WAIT_SEND order replaces it below with
        // "待邮寄: 6瓶".
        String count = "提交总数: " +itemBean.goodsCount+"瓶";

        int orderTYpe = itemBean.getOrderType();

        // Type 1000 switches the label and count text and shows the countdown; type 1005 blanks
        // the price. Other types get the layout's label back and no countdown, since the holder
        // may have shown a type 1000 order.
        myHolder.toDetail.setText("查看详情");
        myHolder.timeParent.setVisibility(View.GONE);
        if (orderTYpe == HasSaleFragment.ORDER_WAIT_SEND) {
            myHolder.toDetail.setText("去邮寄");
            count = "待邮寄: "+itemBean.goodsCount+"瓶";
            myHolder.timeParent.setVisibility(View.VISIBLE);

            // The time field is treated as seconds in text and turned into milliseconds for the
            // countdown: "120" becomes 120000. Text that is not a whole number, or a null time,
            // makes Long.parseLong throw NumberFormatException.
            myHolder.time.setTimestamp(Long.parseLong(itemBean.time) * 1000);
        } else if (orderTYpe == HasSaleFragment.ORDER_HAS_CLOSE) {
            // An empty string clears the price view, so a recycled holder does not keep the
            // previous row's total.
            price = "";
        }

        // These views are written after the type branch has settled the count and price strings,
        // and on every bind, so nothing carries over between rows.
        Glide.with(activity).load(itemBean.goodsLogoUrl).into(myHolder.goodsLogo);
        myHolder.goodsName.setText(itemBean.goodsName);
        myHolder.goodsDesc.setText(itemBean.goodsDesc);
        myHolder.count.setText(count);
        myHolder.waitSale.setText(price);

        // Both listeners are replaced on each bind and capture this row's itemBean, so a tap opens
        // the order currently bound to the holder.
        myHolder.toDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processClick(itemBean);
            }
        });

        myHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processClick(itemBean);
            }
        });
    }

    /**
     * Builds an explicit intent; the detail screen must read the order id under exactly
     * "KEY_ORDER_ID".
     */
    private void processClick(HasSaleBean bean) {
        Intent intent = new Intent();
        intent.setClass(activity,HasSaleOrderDetailActivity.class);
        intent.putExtra("KEY_ORDER_ID",bean.orderId);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.has_sale_item;
    }

    /**
     * Caches the row's views once; timeParent is the view processView shows or hides around the
     * countdown, and toDetail's text is reset on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        View root;
        ImageView goodsLogo;
        TextView goodsName;
        TextView goodsDesc;
        TextView count;
        TextView waitSale;
        TextView toDetail;

        LotteryTimeView time;

        View timeParent;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            goodsLogo = itemView.findViewById(R.id.goodsLogo);
            goodsName = itemView.findViewById(R.id.goodsName);
            goodsDesc = itemView.findViewById(R.id.goodsDesc);
            count = itemView.findViewById(R.id.count);
            waitSale = itemView.findViewById(R.id.waitSale);
            toDetail = itemView.findViewById(R.id.toDetail);
            time = itemView.findViewById(R.id.time);
            timeParent = itemView.findViewById(R.id.timeParent);
        }

    }
}
