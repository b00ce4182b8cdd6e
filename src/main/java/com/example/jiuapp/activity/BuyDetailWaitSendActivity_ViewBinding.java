/*
 * Generated ButterKnife binding for the ship-waiting order detail screen. The constructor finds
 * each annotated view under a root view, casts it where a type is required, and assigns it to the
 * activity's fields. It also connects the remind-to-ship button to the activity's onClick through
 * a debounced listener. unbind clears all of these and marks the binding as spent, so a second
 * call fails.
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

public class BuyDetailWaitSendActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; unbind sets it to null first, to mark the binding as
   * cleared.
   */
  private BuyDetailWaitSendActivity target;

  /**
   * The remind button is kept here so unbind can remove its listener.
   */
  private View toastToSendView;

  @UiThread
  public BuyDetailWaitSendActivity_ViewBinding(BuyDetailWaitSendActivity target) {
    // Delegates with the decor view as the root, so lookups span the window, and the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyDetailWaitSendActivity_ViewBinding(final BuyDetailWaitSendActivity target,
      View source) {
    this.target = target;

    View view;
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
    // findRequiredViewAsType also checks the class, so an id that maps to a view of the wrong type
    // fails here rather than later at use.
    target.orderProgressList = Utils.findRequiredViewAsType(source, R.id.orderProgressList, "field 'orderProgressList'", WRecyclerView.class);
    target.orderTypeImg = Utils.findRequiredViewAsType(source, R.id.orderTypeImg, "field 'orderTypeImg'", ImageView.class);
    target.override = Utils.findRequiredView(source, R.id.override, "field 'override'");
    target.payMethod = Utils.findRequiredViewAsType(source, R.id.payMethod, "field 'payMethod'", TextView.class);
    // The description names the bound method, so a missing id reports which handler could not be
    // wired.
    view = Utils.findRequiredView(source, R.id.toastToSend, "method 'onClick'");
    toastToSendView = view;
    // Debouncing drops quick repeated taps, which keeps one tap from sending two remind requests.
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
    BuyDetailWaitSendActivity target = this.target;
    // A second unbind throws instead of doing nothing.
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
    target.override = null;
    target.payMethod = null;

    // Detaching the listener drops the view's reference to the activity through the anonymous
    // listener.
    toastToSendView.setOnClickListener(null);
    toastToSendView = null;
  }
}
