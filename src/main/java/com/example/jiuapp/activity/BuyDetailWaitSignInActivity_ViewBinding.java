/*
 * Generated ButterKnife binding for the sign-in-waiting order detail screen. The constructor
 * resolves each annotated view under a root view and stores it in the activity's fields, including
 * the logistics description and time views. It gives the logistics row and the sign-in button
 * debounced listeners, and both call the activity's one onClick. unbind nulls every field, removes
 * both listeners and marks the binding as cleared, and a repeated unbind throws.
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
import com.example.quickdev.util.recycleview.WRecyclerView;

public class BuyDetailWaitSignInActivity_ViewBinding implements Unbinder {
  /**
   * A null value after unbind marks the bindings as cleared.
   */
  private BuyDetailWaitSignInActivity target;

  /**
   * Both click views are kept so their listeners can be detached in unbind.
   */
  private View logisticsParentView;

  private View toSignInView;

  @UiThread
  public BuyDetailWaitSignInActivity_ViewBinding(BuyDetailWaitSignInActivity target) {
    // The decor view is the root, so the activity's layout must be set before this constructor is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyDetailWaitSignInActivity_ViewBinding(final BuyDetailWaitSignInActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted description, when the id is missing from the
    // layout.
    target.li_hasAddress = Utils.findRequiredView(source, R.id.li_hasAddress, "field 'li_hasAddress'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.addressDetail, "field 'addressDetail'", TextView.class);
    target.goodsLogo = Utils.findRequiredViewAsType(source, R.id.goodsLogo, "field 'goodsLogo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.titleInfo, "field 'titleInfo'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.allPay = Utils.findRequiredViewAsType(source, R.id.allPay, "field 'allPay'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.orderCreateTime, "field 'orderCreateTime'", TextView.class);
    target.orderProgressList = Utils.findRequiredViewAsType(source, R.id.orderProgressList, "field 'orderProgressList'", WRecyclerView.class);
    target.orderTypeImg = Utils.findRequiredViewAsType(source, R.id.orderTypeImg, "field 'orderTypeImg'", ImageView.class);
    // The logistics views are bound here because the activity writes to them when the first
    // logistics entry is shown.
    target.logisticsDesc = Utils.findRequiredViewAsType(source, R.id.logisticsDesc, "field 'logisticsDesc'", TextView.class);
    target.logisticsTime = Utils.findRequiredViewAsType(source, R.id.logisticsTime, "field 'logisticsTime'", TextView.class);
    target.override = Utils.findRequiredView(source, R.id.override, "field 'override'");
    target.payMethod = Utils.findRequiredViewAsType(source, R.id.payMethod, "field 'payMethod'", TextView.class);
    // Two views share the one onClick, and the activity switches on the view id to choose between
    // the logistics list and sign-in.
    view = Utils.findRequiredView(source, R.id.logisticsParent, "method 'onClick'");
    logisticsParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toSignIn, "method 'onClick'");
    toSignInView = view;
    // The debounced listener suppresses rapid repeat taps, so a double tap on sign-in does not
    // start the process twice.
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
    BuyDetailWaitSignInActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.li_hasAddress = null;
    target.name = null;
    target.phone = null;
    target.addressDetail = null;
    target.goodsLogo = null;
    target.title = null;
    target.titleInfo = null;
    target.price = null;
    target.count = null;
    target.allPay = null;
    target.orderNumber = null;
    target.orderCreateTime = null;
    target.orderProgressList = null;
    target.orderTypeImg = null;
    target.logisticsDesc = null;
    target.logisticsTime = null;
    target.override = null;
    target.payMethod = null;

    // Each listener is cleared before its reference is dropped, so neither view keeps the activity
    // reachable.
    logisticsParentView.setOnClickListener(null);
    logisticsParentView = null;
    toSignInView.setOnClickListener(null);
    toSignInView = null;
  }
}
