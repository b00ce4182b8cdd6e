/*
 * Connects BuyOderDetailActivity's view fields to the views in its layout and later clears them.
 * The constructor looks up each id under the source view as a required view of the field's type.
 * It then fetches the toPay view, stores it both as orderButton and in view7f08022d, and attaches
 * a listener that forwards taps to target.onClick. unbind undoes all of this: it drops the target,
 * nulls each field and detaches the listener. A second unbind call throws.
 */
package com.example.jiuapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuapp.R;

/**
 * 购买完成后的订单详细信息的界面
 */
public class BuyOderDetailActivity_ViewBinding implements Unbinder {  //自定义的订单详情viewBinding适配器
  private BuyOderDetailActivity target;  //订单详情界面
    /**
     * Kept only so unbind can remove the listener from the same view it was set on.
     */
    private View view7f08022d;  //点击事件View

    @UiThread  //主线程，不可再子线程调用
    public BuyOderDetailActivity_ViewBinding(BuyOderDetailActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyOderDetailActivity_ViewBinding(final BuyOderDetailActivity target, View source) {
        this.target = target;  //初始化实例对象

        View view;
        // Each lookup throws if the id is missing or the view is not of the given class; the
        // quoted text names the field in that error.
        target.iv_orderState = Utils.findRequiredViewAsType(source, R.id.iv_orderState,
                "field 'iv_orderState'", ImageView.class);
        target.iv_goodsState = Utils.findRequiredViewAsType(source, R.id.iv_goodsState,
                "field 'iv_goodsState'", ImageView.class);
        target.goodsSendToast = Utils.findRequiredViewAsType(source, R.id.goodsSendToast,
                "field 'goodsSendToast'", TextView.class);
        target.goodsSendTime = Utils.findRequiredViewAsType(source, R.id.goodsSendTime,
                "field 'goodsSendTime'", TextView.class);
        target.customerName = Utils.findRequiredViewAsType(source, R.id.customerName,
                "field 'customerName'", TextView.class);
        target.customerAddress = Utils.findRequiredViewAsType(source, R.id.customerAddress,
                "field 'customerAddress'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
                TextView.class);
        target.titleInfo = Utils.findRequiredViewAsType(source, R.id.titleInfo, "field 'titleInfo'",
                TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'",
                TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'",
                TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'",
                TextView.class);
        target.allPay = Utils.findRequiredViewAsType(source, R.id.allPay, "field 'allPay'",
                TextView.class);
        target.rightArrow = Utils.findRequiredViewAsType(source, R.id.rightArrow, "field 'rightArrow'",
                ImageView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.goodsLogo, "field 'logo'",
                ImageView.class);
        target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'",
                TextView.class);
        target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.orderCreateTime, "field 'orderCreateTime'",
                TextView.class);
        target.payMethod = Utils.findRequiredViewAsType(source, R.id.payMethod, "field 'payMethod'",
                TextView.class);
        // toPay is fetched once untyped and then cast, because the same view serves both the
        // orderButton field and the click listener.
        view = Utils.findRequiredView(source, R.id.toPay,
                "field 'orderButton' and method 'onClick'");
        target.orderButton = Utils.castView(view, R.id.toPay, "field 'orderButton'",
                TextView.class);
        view7f08022d = view;  //初始化点击事件
        // ButterKnife's debouncing listener filters rapid repeated taps, so a quick double tap
        // does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);  //设置点击事件
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyOderDetailActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails at once instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding stops referring to the activity even while the
        // nulling below runs.
        this.target = null;

        target.iv_orderState = null;
        target.iv_goodsState = null;
        target.goodsSendToast = null;
        target.goodsSendTime = null;
        target.customerName = null;
        target.customerAddress = null;
        target.title = null;
        target.titleInfo = null;
        target.desc = null;
        target.price = null;
        target.count = null;
        target.allPay = null;
        target.rightArrow = null;
        target.logo = null;
        target.orderNumber = null;
        target.orderCreateTime = null;
        target.payMethod = null;
        target.orderButton = null;

        // Detaching the listener drops the anonymous listener's reference to target that the
        // button would otherwise keep.
        view7f08022d.setOnClickListener(null);
        view7f08022d = null;
    }
}
