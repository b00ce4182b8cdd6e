/*
 * Binds SaleOrderStateDetailActivity's eighteen view fields by id and wires three buttons to the
 * activity's onClick. The first constructor searches the window's decor view, and the second
 * searches a given root. Each lookup throws if the id is absent or the view's type does not match,
 * and the quoted text names the field or method in the error. The three click views are kept in
 * this object, so unbind can remove their listeners after it clears the activity's fields.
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

public class SaleOrderStateDetailActivity_ViewBinding implements Unbinder {
  private SaleOrderStateDetailActivity target;

  /**
   * Held here rather than on the activity, so their listeners can be removed in unbind even after
   * the target's fields are nulled.
   */
  private View closeOrderView;
  private View backView;
  private View keFuView;

  @UiThread
  public SaleOrderStateDetailActivity_ViewBinding(SaleOrderStateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleOrderStateDetailActivity_ViewBinding(final SaleOrderStateDetailActivity target,
                                                  View source) {
    this.target = target;

    // rootView, saleDetailParent, closeOrderParent and override are looked up as plain View, so
    // they need no type check.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.orderType = Utils.findRequiredViewAsType(source, R.id.orderType, "field 'orderType'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.commitCount = Utils.findRequiredViewAsType(source, R.id.commitCount, "field 'commitCount'", TextView.class);
    target.goodsTotalCount = Utils.findRequiredViewAsType(source, R.id.goodsTotalCount, "field 'goodsTotalCount'", TextView.class);
    target.surPlus = Utils.findRequiredViewAsType(source, R.id.surPlus, "field 'surPlus'", TextView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goodsTitle, "field 'goodsTitle'", TextView.class);
    target.goodsDesc = Utils.findRequiredViewAsType(source, R.id.goodsDesc, "field 'goodsDesc'", TextView.class);
    target.saleDetail = Utils.findRequiredViewAsType(source, R.id.saleDetail, "field 'saleDetail'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.orderCreateTime, "field 'orderCreateTime'", TextView.class);
    target.goodsLogo = Utils.findRequiredViewAsType(source, R.id.goodsLogo, "field 'goodsLogo'", ImageView.class);
    target.saleDetailParent = Utils.findRequiredView(source, R.id.saleDetailParent, "field 'saleDetailParent'");
    target.buyerLit = Utils.findRequiredViewAsType(source, R.id.buyerLit, "field 'buyerLit'", WRecyclerView.class);
    target.closeOrderParent = Utils.findRequiredView(source, R.id.closeOrderParent, "field 'closeOrderParent'");
    target.override = Utils.findRequiredView(source, R.id.override, "field 'override'");
    // One local variable is reused for each of the three button lookups, and each result is also
    // saved to its own field.
    View view;
    // The close, back and customer-service buttons have no field on the activity; they are found
    // only so a listener can be attached.
    view = Utils.findRequiredView(source, R.id.closeOrder, "method 'onClick'");
    closeOrderView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, then forwards the click to the
    // activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share this one handler, so the view id decides which action runs.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_keFu, "method 'onClick'");
    keFuView = view;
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
    SaleOrderStateDetailActivity target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views.
    target.rootView = null;
    target.orderType = null;
    target.title = null;
    target.desc = null;
    target.goodsPrice = null;
    target.commitCount = null;
    target.goodsTotalCount = null;
    target.surPlus = null;
    target.goodsTitle = null;
    target.goodsDesc = null;
    target.saleDetail = null;
    target.orderNumber = null;
    target.orderCreateTime = null;
    target.goodsLogo = null;
    target.saleDetailParent = null;
    target.buyerLit = null;
    target.closeOrderParent = null;
    target.override = null;

    // Removing the listeners breaks the link from each view back to the activity held by the
    // listener.
    closeOrderView.setOnClickListener(null);
    closeOrderView = null;
    backView.setOnClickListener(null);
    backView = null;
    keFuView.setOnClickListener(null);
    keFuView = null;
  }
}
