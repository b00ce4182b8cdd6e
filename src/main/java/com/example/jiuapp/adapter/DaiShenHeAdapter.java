/*
 * Binds DaiYouJiFragment.OrderItemBean entries to dai_you_ji_item rows and opens
 * DaiShenHeOrderDetailActivity when a row is tapped. Each bind lets the bean initialise itself
 * from its order type, then writes its brand, title, parameter, count and state texts into views
 * cached by MyViewHolder. The change notice follows isChange, and the button group appears only
 * for orders of type DAI_YOU_JI. processView casts to MyViewHolder, so getHolder has to keep
 * creating that type.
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
import com.example.jiuapp.activity.DaiShenHeOrderDetailActivity;
import com.example.jiuapp.fragment.DaiYouJiFragment;
import com.example.quickdev.adapter.BaseAdapter;

public class DaiShenHeAdapter extends BaseAdapter<DaiYouJiFragment.OrderItemBean> {

    public DaiShenHeAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder getHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void processView(@NonNull RecyclerView.ViewHolder holder, int position, DaiYouJiFragment.OrderItemBean bean) {
        MyViewHolder myHolder = (MyViewHolder) holder;

        // Called before the bean's strings are read, so anything it derives from orderType is
        // ready for the views below; it repeats on each bind of the same bean.
        bean.initByOrderType(bean.orderType);

        // The image loads asynchronously through Glide while the texts are set straight away.
        Glide.with(activity).load(bean.goodsImg).into(myHolder.logo);


        myHolder.title.setText(bean.goodsBrand);
        myHolder.desc.setText(bean.goodsTitle);
        myHolder.category1.setText(bean.goodsParam);
        myHolder.count.setText(bean.countStr);
        myHolder.orderStateStr.setText(bean.goodsSateStr);
        myHolder.saleState.setText(bean.saleStateStr);

        // Setting visibility in both branches resets a recycled holder, so a notice shown for an
        // earlier order does not linger.
        if (bean.isChange) {
            myHolder.changeToast.setVisibility(View.VISIBLE);
        } else {
            myHolder.changeToast.setVisibility(View.GONE);
        }

        // Any order type other than DAI_YOU_JI hides the button group.
        if (bean.orderType == DaiYouJiFragment.OrderItemBean.DAI_YOU_JI) {
            myHolder.buttonParent.setVisibility(View.VISIBLE);
        } else {
            myHolder.buttonParent.setVisibility(View.GONE);
        }

        // Each bind installs a new listener over the previous row's one. The intent is sent with
        // no extras.
        myHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DaiShenHeOrderDetailActivity.class);
                activity.startActivity(intent);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dai_you_ji_item;
    }

    /**
     * Caches the row's views when the holder is built; root is looked up by id inside the item
     * view, not taken as the item view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        View root;

        ImageView logo;
        TextView title;
        TextView desc;
        TextView category1;
        TextView count;
        TextView orderStateStr;
        TextView saleState;
        View buttonParent;
        View changeToast;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);

            logo = itemView.findViewById(R.id.goodsLogo);
            title = itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.desc);
            category1 = itemView.findViewById(R.id.category1);
            count = itemView.findViewById(R.id.count);
            orderStateStr = itemView.findViewById(R.id.orderStateStr);
            saleState = itemView.findViewById(R.id.saleState);
            buttonParent = itemView.findViewById(R.id.buttonParent);
            changeToast = itemView.findViewById(R.id.changeToast);
        }

    }
}
