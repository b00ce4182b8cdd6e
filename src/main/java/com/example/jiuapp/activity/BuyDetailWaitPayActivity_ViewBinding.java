/*
 * Generated ButterKnife binding for the pay-waiting order detail screen. The constructor looks up
 * every annotated view by id under a root view, stores each in the matching activity field, and
 * attaches debounced listeners to two clickable views, both of which forward to the activity's
 * single onClick. unbind reverses this: it nulls the fields, detaches the listeners, and marks the
 * binding as cleared. Construct it once after the content view is set and call unbind once; a
 * second call throws.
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
import com.example.jiuapp.view.LotteryTimeView;
import com.example.quickdev.util.recycleview.WRecyclerView;

public class BuyDetailWaitPayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value is the marker that the bindings are already cleared.
   */
  private BuyDetailWaitPayActivity target;

  /**
   * The click views are kept so that unbind can remove their listeners later.
   */
  private View toPayView;

  private View addressParentView;

  @UiThread
  public BuyDetailWaitPayActivity_ViewBinding(BuyDetailWaitPayActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window, and the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyDetailWaitPayActivity_ViewBinding(final BuyDetailWaitPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent, so a layout
    // missing any of these ids fails here at bind time.
    target.override = Utils.findRequiredView(source, R.id.override, "field 'override'");
    target.tv_noAddress = Utils.findRequiredViewAsType(source, R.id.tv_noAddress, "field 'tv_noAddress'", TextView.class);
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
    target.sellerList = Utils.findRequiredViewAsType(source, R.id.sellerList, "field 'sellerList'", WRecyclerView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.orderCreateTime, "field 'orderCreateTime'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", LotteryTimeView.class);
    // The one local view is reused for each click target, and both targets call the same onClick,
    // which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.toPay, "method 'onClick'");
    toPayView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on pay
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressParent, "method 'onClick'");
    addressParentView = view;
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
    BuyDetailWaitPayActivity target = this.target;
    // Throws on a second unbind instead of ignoring it, which keeps the unbind call balanced with
    // the bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.override = null;
    target.tv_noAddress = null;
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
    target.sellerList = null;
    target.orderNumber = null;
    target.orderCreateTime = null;
    target.time = null;

    // Removing the listener stops the view from holding the anonymous listener, which still refers
    // to the activity.
    toPayView.setOnClickListener(null);
    toPayView = null;
    addressParentView.setOnClickListener(null);
    addressParentView = null;
  }
}
