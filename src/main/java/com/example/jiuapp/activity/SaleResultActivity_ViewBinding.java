/*
 * Binds SaleResultActivity's five view fields by id and sends clicks on the order-detail view to
 * its onClick. unbind clears the fields and removes that listener. Without a source view, the
 * window's decor view is the search root. A lookup throws when an id is absent or the view's type
 * does not match.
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

public class SaleResultActivity_ViewBinding implements Unbinder {
  private SaleResultActivity target;

  private View orderDetailView;

  @UiThread
  public SaleResultActivity_ViewBinding(SaleResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleResultActivity_ViewBinding(final SaleResultActivity target, View source) {
    this.target = target;

    View view;
    // orderDetail is both a field and a click target, so a single lookup serves both, and the
    // message mentions both uses.
    view = Utils.findRequiredView(source, R.id.orderDetail, "field 'orderDetail' and method 'onClick'");
    // castView checks that the view found is a TextView before it is stored on the activity.
    target.orderDetail = Utils.castView(view, R.id.orderDetail, "field 'orderDetail'", TextView.class);
    // Kept here so unbind can remove the listener after the activity's field is cleared.
    orderDetailView = view;
    // Repeated clicks in quick succession are suppressed, then the click reaches the activity's
    // onClick, which opens the order detail.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleResultActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDetail = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.desc = null;
    target.selectCount = null;

    // Removing the listener stops the view from holding a reference to the activity through the
    // listener.
    orderDetailView.setOnClickListener(null);
    orderDetailView = null;
  }
}
