/*
 * Lists buy orders in every state. processView sets the state button's label and the unit price's
 * visibility from orderType, fills the text fields, and wires two clicks: the row goes to
 * processItemClick and the state button goes to processClick. Both route by orderType, and by
 * cancelType for cancelled orders, to a payment or detail screen, passing orderId. The button
 * differs in three ways: it asks the server to remind the seller for wait-send orders, runs
 * ProcessSignIn for wait-sign-in orders, and after opening payment it finishes the host unless the
 * host is MainActivity.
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
import com.example.jiuapp.MainActivity;
import com.example.jiuapp.R;
import com.example.jiuapp.activity.BuyDetailHasCanceByPaylActivity;
import com.example.jiuapp.activity.BuyDetailHasCancelActivity;
import com.example.jiuapp.activity.BuyDetailHasFinishActivity;
import com.example.jiuapp.activity.BuyDetailWaitSendActivity;
import com.example.jiuapp.activity.BuyDetailWaitSignInActivity;
import com.example.jiuapp.activity.ConfirmOrderActivity;
import com.example.jiuapp.activity.ShouHouOrderDetailActivity;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.uibean.BuyBean;
import com.example.jiuapp.uiutil.ProcessSignIn;
import com.example.jiuapp.uiutil.UIHttp;
import com.example.jiuapp.util.ToastUtils;
import com.example.quickdev.adapter.BaseAdapter;

public class BuyAllOrderAdapter extends BaseAdapter<BuyBean> {
    public BuyAllOrderAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder getHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void processView(RecyclerView.ViewHolder holder, int position, final BuyBean itemBean) {
        MyViewHolder itemHolder = (MyViewHolder) holder;


        // This is the label for finished, cancelled and after-sale orders, which the branches
        // below leave unchanged.
        String buy = "查看详情";

        // Type 1 hides the unit price and asks for payment, 2 asks to remind the seller to ship, 3
        // asks to sign. Types 4, 5 and 6 keep "查看详情"; any other type gets an empty button.
        // The price is shown first, since a recycled holder may have hidden it for type 1.
        itemHolder.price.setVisibility(View.VISIBLE);
        if (itemBean.orderType == BuyBean.ORDER_TYPE_WAIT_PAY) {
            itemHolder.price.setVisibility(View.INVISIBLE);
            buy = "立即支付";
        } else if (itemBean.orderType == BuyBean.ORDER_TYPE_WAIT_SEND) {
            buy = "提醒发货";
        } else if (itemBean.orderType == BuyBean.ORDER_TYPE_WAIT_SIGN_IN) {
            buy = "立即签收";
        } else if (itemBean.orderType != BuyBean.ORDER_TYPE_HAS_FINISH
                && itemBean.orderType != BuyBean.ORDER_TYPE_HAS_CANCEL
                && itemBean.orderType != BuyBean.ORDER_TYPE_SHOU_HOU) {
            buy = "";
        }

        itemHolder.orderStateStr.setText(buy);

        // Captures this row's itemBean, so a recycled holder acts on its current order.
        itemHolder.orderStateStr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                processClick(view, itemBean);
            }
        });

        // Glide loads the logo asynchronously; a later load into the same view replaces one still
        // running for its previous row.
        Glide.with(activity).load(itemBean.brandLogo).into(itemHolder.logo);
        itemHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                processItemClick(itemBean);
            }
        });
        itemHolder.title.setText(itemBean.brandTitle);
        itemHolder.titleInfo.setText(itemBean.brandTitleInfo);
        // Values are concatenated as the bean holds them; the total is read from allGoodsPrice and
        // not computed here. For example, price "99", count 2 and allGoodsPrice "198" show "单价:
        // 99", "数量: 2" and "总价: ¥198".
        itemHolder.price.setText("单价: " + itemBean.price);
        itemHolder.count.setText("数量: " + itemBean.count);
        itemHolder.allPay.setText("总价: ¥" + itemBean.allGoodsPrice);
    }

    /**
     * Handles taps on the row itself. Every known state only opens a screen here, and an orderType
     * that matches no branch does nothing.
     */
    private void processItemClick(BuyBean itemBean) {
        if (itemBean.orderType == BuyBean.ORDER_TYPE_WAIT_PAY) {
            Intent intent = new Intent(activity, ConfirmOrderActivity.class);
            // fromOrder tells ConfirmOrderActivity that it was opened for an existing order rather
            // than a new one.
            intent.putExtra("keyFrom", ConfirmOrderActivity.fromOrder);
            intent.putExtra("orderId", itemBean.orderId);
            activity.startActivity(intent);
        } else if (itemBean.orderType == BuyBean.ORDER_TYPE_WAIT_SEND) {
            toActivity(itemBean.orderId, BuyDetailWaitSendActivity.class);
        } else if (itemBean.orderType == BuyBean.ORDER_TYPE_WAIT_SIGN_IN) {
            toActivity(itemBean.orderId, BuyDetailWaitSignInActivity.class);
        } else if (itemBean.orderType == BuyBean.ORDER_TYPE_HAS_FINISH) {
            toActivity(itemBean.orderId, BuyDetailHasFinishActivity.class);
        } else if (itemBean.orderType == BuyBean.ORDER_TYPE_HAS_CANCEL) {
            // Only cancelType 1 and 2 lead to a screen; any other value makes the tap do nothing.
            if (itemBean.cancelType == 1) {
                toActivity(itemBean.orderId, BuyDetailHasCanceByPaylActivity.class);
            } else if (itemBean.cancelType == 2) {
                toActivity(itemBean.orderId, BuyDetailHasCancelActivity.class);
            }
        } else if (itemBean.orderType == BuyBean.ORDER_TYPE_SHOU_HOU) {
            Intent intent = new Intent(activity, ShouHouOrderDetailActivity.class);
            intent.putExtra("orderId", itemBean.orderId);
            // After-sale orders opened from this list always pass "1" as orderState.
            intent.putExtra("orderState", "1");
            activity.startActivity(intent);
        }
    }

    /**
     * Opens activityClass with only the order id as "orderId".
     */
    private void toActivity(String orderId, Class activityClass) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }


    /**
     * Handles taps on the state button. The routing matches processItemClick except for wait-send
     * and wait-sign-in orders, which act in place, and for the finish after payment.
     */
    private void processClick(View view, final BuyBean itemBean) {
        if (itemBean.orderType == BuyBean.ORDER_TYPE_WAIT_PAY) {
            Intent intent = new Intent(activity, ConfirmOrderActivity.class);
            intent.putExtra("keyFrom", ConfirmOrderActivity.fromOrder);
            intent.putExtra("orderId", itemBean.orderId);
            activity.startActivity(intent);

            // The host is finished so that this list is not returned to after payment, but
            // MainActivity is kept open.
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        } else if (itemBean.orderType == BuyBean.ORDER_TYPE_WAIT_SEND) {
            // The toast appears only in the success callback; a failure shows nothing from this
            // code.
            UIHttp.toastToSend(itemBean.orderId, activity, new CommonInterface<String>() {
                @Override
                public void onSuccess(String result) {
                    ToastUtils.show("提醒发货成功");
                }
            });
        } else if (itemBean.orderType == BuyBean.ORDER_TYPE_WAIT_SIGN_IN) {
            // ProcessSignIn is given the activity and the order id and carries out the sign-in
            // from there.
            ProcessSignIn.process(activity, itemBean.orderId);
        } else if (itemBean.orderType == BuyBean.ORDER_TYPE_HAS_FINISH) {
            Intent intent = new Intent(activity, BuyDetailHasFinishActivity.class);
            intent.putExtra("orderId", itemBean.orderId);
            activity.startActivity(intent);
        } else if (itemBean.orderType == BuyBean.ORDER_TYPE_HAS_CANCEL) {
            if (itemBean.cancelType == 1) {
                toActivity(itemBean.orderId, BuyDetailHasCanceByPaylActivity.class);
            } else if (itemBean.cancelType == 2) {
                toActivity(itemBean.orderId, BuyDetailHasCancelActivity.class);
            }
        } else if (itemBean.orderType == BuyBean.ORDER_TYPE_SHOU_HOU) {
            Intent intent = new Intent(activity, ShouHouOrderDetailActivity.class);
            intent.putExtra("orderId", itemBean.orderId);
            intent.putExtra("orderState", "1");
            activity.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.buy_all_item;
    }

    /**
     * Caches the row's views by id; the logo is found under R.id.goodsLogo and the row's click
     * target under R.id.root.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView logo;
        TextView titleInfo;
        TextView price;
        TextView count;
        TextView allPay;
        TextView orderStateStr;
        View root;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.root);

            title = itemView.findViewById(R.id.title);
            logo = itemView.findViewById(R.id.goodsLogo);
            titleInfo = itemView.findViewById(R.id.titleInfo);
            price = itemView.findViewById(R.id.price);
            count = itemView.findViewById(R.id.count);
            allPay = itemView.findViewById(R.id.allPay);
            orderStateStr = itemView.findViewById(R.id.orderStateStr);
        }
    }
}
