/*
 * Connects ConfirmOrderActivity's annotated fields and its click handler to layout views through
 * ButterKnife. The constructor looks up each required view and assigns it into the activity's
 * fields. It attaches debouncing click listeners to goPay, buyerProtocol and addressParent, and
 * all three call target.onClick. unbind reverses this: it nulls every bound field and removes the
 * three listeners, and it can run only once.
 */
package com.example.jiuapp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuapp.R;
import com.example.jiuapp.view.LotteryTimeView;
import com.example.quickdev.util.recycleview.WRecyclerView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View goPayListenerView;
  private View buyerProtocolListenerView;
  private View addressParentListenerView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail when the id is missing, and the AsType form
    // also checks the view class.
    target.buyList = Utils.findRequiredViewAsType(source, R.id.buyList, "field 'buyList'", WRecyclerView.class);
    target.checkAgree = Utils.findRequiredViewAsType(source, R.id.checkAgree, "field 'checkAgree'", CheckBox.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.goPay, "field 'goPay' and method 'onClick'");
    target.goPay = view;
    // The view is kept separately so that unbind can remove its listener after the field is
    // nulled.
    goPayListenerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.selectCount = Utils.findRequiredViewAsType(source, R.id.selectCount, "field 'selectCount'", TextView.class);
    target.sellerParent = Utils.findRequiredView(source, R.id.sellerParent, "field 'sellerParent'");
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", LotteryTimeView.class);
    target.selectPrice = Utils.findRequiredViewAsType(source, R.id.selectPrice, "field 'selectPrice'", TextView.class);
    target.override = Utils.findRequiredView(source, R.id.override, "field 'override'");
    view = Utils.findRequiredView(source, R.id.buyerProtocol, "field 'buyerProtocol' and method 'onClick'");
    target.buyerProtocol = view;
    buyerProtocolListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_noAddress = Utils.findRequiredViewAsType(source, R.id.tv_noAddress, "field 'tv_noAddress'", TextView.class);
    target.li_hasAddress = Utils.findRequiredView(source, R.id.li_hasAddress, "field 'li_hasAddress'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.addressDetail, "field 'addressDetail'", TextView.class);
    // addressParent gets only a listener and no field, which is why just the listener view is
    // stored.
    view = Utils.findRequiredView(source, R.id.addressParent, "method 'onClick'");
    addressParentListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyList = null;
    target.checkAgree = null;
    target.scrollView = null;
    target.goPay = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.desc = null;
    target.selectCount = null;
    target.sellerParent = null;
    target.time = null;
    target.selectPrice = null;
    target.override = null;
    target.buyerProtocol = null;
    target.tv_noAddress = null;
    target.li_hasAddress = null;
    target.name = null;
    target.phone = null;
    target.addressDetail = null;

    // Clearing the listeners removes the views' references to the activity held through the
    // anonymous listeners.
    goPayListenerView.setOnClickListener(null);
    goPayListenerView = null;
    buyerProtocolListenerView.setOnClickListener(null);
    buyerProtocolListenerView = null;
    addressParentListenerView.setOnClickListener(null);
    addressParentListenerView = null;
  }
}
