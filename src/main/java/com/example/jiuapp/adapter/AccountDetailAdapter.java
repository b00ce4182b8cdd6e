/*
 * Renders account transaction rows. Each row is inflated from account_detail_item and wrapped by
 * getHolder, then filled by processView for its position. processView picks the icon, the sign and
 * the colour from itemType, then writes the title, the date and the signed price.
 */
package com.example.jiuapp.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiuapp.R;
import com.example.jiuapp.uibean.AccountDetailBean;
import com.example.quickdev.adapter.BaseAdapter;

public class AccountDetailAdapter extends BaseAdapter<AccountDetailBean> {
    public AccountDetailAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder getHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void processView(RecyclerView.ViewHolder holder, int position, AccountDetailBean itemBean) {
        MyViewHolder itemHolder = (MyViewHolder) holder;

        // Starts as red with no sign; each switch case below then overrides both values. For
        // example, itemType 2 with price "50" shows "-50" in #333436, while itemType 1 with the
        // same price shows "+50" in #DF141F.
        String priceColor = "#DF141F";
        String prefix = "";
        // itemType 1 and 4 show red with "+", 2 and 3 show dark grey with "-". Any other value keeps
        // red with no sign and leaves whatever icon the recycled holder last had.
        switch (itemBean.itemType) {
            case 1:
                prefix = "+";
                itemHolder.logo.setImageResource(R.mipmap.sale_success_icon);
                priceColor = "#DF141F";
                break;
            case 2:
                priceColor = "#333436";
                prefix = "-";
                itemHolder.logo.setImageResource(R.mipmap.buy_order_icon);
                break;
            case 3:
                priceColor = "#333436";
                prefix = "-";
                itemHolder.logo.setImageResource(R.mipmap.withdrawa_icon);
                break;
            case 4:
                priceColor = "#DF141F";
                prefix = "+";
                itemHolder.logo.setImageResource(R.mipmap.refund_money_icon);
                break;
        }

        itemHolder.title.setText(itemBean.title);
        itemHolder.date.setText(itemBean.date);
        // The sign is prepended to price exactly as the bean holds it; no number is parsed or
        // formatted here.
        itemHolder.price.setText(prefix + itemBean.price);
        // Every colour this method can pass is a fixed "#RRGGBB" literal, so Color.parseColor
        // always gets a form it accepts.
        itemHolder.price.setTextColor(Color.parseColor(priceColor));

        // Only the last row hides its divider.
        if (position == getItemCount() - 1) {
            itemHolder.deviderView.setVisibility(View.GONE);
        } else {
            itemHolder.deviderView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_detail_item;
    }

    /**
     * Caches the row's views by id once per inflated row, so binding does not search the tree each
     * time; the icon view is looked up under R.id.goodsLogo.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView logo;
        TextView title;
        TextView date;
        TextView price;
        View deviderView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            rootView = itemView.findViewById(R.id.rootView);
            deviderView = itemView.findViewById(R.id.deviderView);

            logo = itemView.findViewById(R.id.goodsLogo);
            date = itemView.findViewById(R.id.date);
            price = itemView.findViewById(R.id.price);
            title = itemView.findViewById(R.id.title);
        }
    }
}
