/*
 * Shows a brand's goods as rows with an image, a title and a price. Tapping a row opens
 * GoodsDetailActivity for that item's id. Rows are inflated from brand_detail_item, wrapped by
 * getHolder, and filled per position by processView.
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
import com.example.jiuapp.activity.GoodsDetailActivity;
import com.example.jiuapp.uibean.TuiJianBean;
import com.example.quickdev.adapter.BaseAdapter;

public class BrandDetailAdapter extends BaseAdapter<TuiJianBean> {
    public BrandDetailAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder getHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void processView(RecyclerView.ViewHolder holder, int position, final TuiJianBean itemBean) {
        MyViewHolder itemHolder = (MyViewHolder) holder;

        // Set again on each bind and capturing this row's itemBean, so a recycled row opens the
        // item it currently shows.
        itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, GoodsDetailActivity.class);
                // Only the id is passed, under "KEY_GOODS_ID"; the detail screen has to find
                // everything else from that id.
                intent.putExtra("KEY_GOODS_ID", itemBean.id);
                activity.startActivity(intent);
            }
        });

        // Glide loads the image asynchronously and ties the request to the activity's lifecycle; a
        // new load into the same view replaces one still running for its previous row.
        Glide.with(activity).load(itemBean.logoUrl).into(itemHolder.img);
        itemHolder.title.setText(itemBean.title);
        // The price is shown exactly as the bean holds it, with no formatting.
        itemHolder.price.setText(itemBean.price);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.brand_detail_item;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        ImageView img;
        TextView title;
        TextView rongLiang;
        TextView price;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            rootView = itemView.findViewById(R.id.rootView);
            img = itemView.findViewById(R.id.goodsLogo);
            title = itemView.findViewById(R.id.title);
            rongLiang = itemView.findViewById(R.id.rongLiang);
            price = itemView.findViewById(R.id.price);

        }
    }
}
