/*
 * Binds each TuiJianBean to a recommend_item row, with the logo loaded by Glide and the title and
 * price set as text, and opens GoodsDetailActivity for that item's id when the row is tapped.
 * BaseAdapter is given the layout id and the holder factory, and processView gets back the holder
 * that getHolder built, which is why the cast to MyViewHolder holds.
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
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.adapter.BaseAdapter;

public class TuiJianAdapter extends BaseAdapter<TuiJianBean> {
    public TuiJianAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recommend_item;
    }

    @Override
    public RecyclerView.ViewHolder getHolder(View itemView) {
        return new MyViewHolder(itemView);
    }

    @Override
    protected void processView(RecyclerView.ViewHolder viewHolder, int position, final TuiJianBean itemBean) {
        MyViewHolder holder = (MyViewHolder) viewHolder;

        // The URL is plain string concatenation, so a logoUrl of "a/1.png" is requested as
        // baseImgUrl followed directly by "a/1.png", with nothing inserted between them.
        Glide.with(activity).load(UrlParamUtil.baseImgUrl + itemBean.logoUrl).into(holder.img);
        holder.title.setText(itemBean.title);
        holder.price.setText(itemBean.price);

        // A new listener is set on every bind and replaces the one left from the row's previous
        // item, so the id sent always belongs to the current itemBean.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, GoodsDetailActivity.class);
                // The detail screen must read the id under this exact key string.
                intent.putExtra("KEY_GOODS_ID",itemBean.id);
                activity.startActivity(intent);
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView img;
        TextView title;
        TextView price;
        TextView rongLiang;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rootView);
            img =  itemView.findViewById(R.id.goodsLogo);
            title = itemView.findViewById(R.id.title);
            price = itemView.findViewById(R.id.price);
            rongLiang = itemView.findViewById(R.id.rongLiang);
        }
    }
}
