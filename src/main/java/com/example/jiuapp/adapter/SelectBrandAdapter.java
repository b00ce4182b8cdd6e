/*
 * Binds TuiJianBean brands into select_brand_item rows with a logo and a title. A tap on a row
 * starts one of two screens, chosen by the whereFrom field of the hosting SelectBrandActivity. A
 * value of 1 opens BrandGoodsListActivity with the brand id and name, and 2 opens
 * SaleBaseInfoActivity with the brand id, name and logo URL. Any other host activity or whereFrom
 * value makes the tap do nothing.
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
import com.example.jiuapp.activity.BrandGoodsListActivity;
import com.example.jiuapp.activity.SaleBaseInfoActivity;
import com.example.jiuapp.activity.SelectBrandActivity;
import com.example.jiuapp.uibean.TuiJianBean;
import com.example.quickdev.adapter.BaseAdapter;

public class SelectBrandAdapter extends BaseAdapter<TuiJianBean> {
    public SelectBrandAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_brand_item;
    }

    @Override
    public RecyclerView.ViewHolder getHolder(View rootView) {
        return new MyViewHolder(rootView);
    }

    @Override
    protected void processView(RecyclerView.ViewHolder viewHolder, int position, TuiJianBean itemBean) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        Glide.with(activity).load(itemBean.logoUrl).into(holder.img);
        holder.title.setText(itemBean.title);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instanceof check guards the cast, since the adapter holds only a plain
                // Activity.
                if (activity instanceof SelectBrandActivity) {
                    SelectBrandActivity brandActivity = (SelectBrandActivity) activity;
                    if (brandActivity.whereFrom == 1) {
                        Intent intent = new Intent(activity, BrandGoodsListActivity.class);
                        intent.putExtra("KEY_BRAND_ID", itemBean.id);
                        // The brand name is sent as "brandName" here but as "KEY_BRAND_NAME" in
                        // the other branch; only the "KEY_BRAND_ID" key is shared by both.
                        intent.putExtra("brandName", itemBean.title);
                        activity.startActivity(intent);
                    } else if (brandActivity.whereFrom == 2) {
                        Intent intent = new Intent(activity, SaleBaseInfoActivity.class);
                        intent.putExtra("KEY_BRAND_ID", itemBean.id);
                        intent.putExtra("KEY_BRAND_NAME", itemBean.title);
                        intent.putExtra("KEY_BRAND_LOGO", itemBean.logoUrl);
                        activity.startActivity(intent);
                    }
                }
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView title;
        View rootView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // rootView is the view with id rootView inside the row, and the click listener is set
            // on it, so taps outside that view are not handled here.
            rootView = itemView.findViewById(R.id.rootView);
            img = itemView.findViewById(R.id.goodsLogo);
            title = itemView.findViewById(R.id.title);
        }
    }
}
