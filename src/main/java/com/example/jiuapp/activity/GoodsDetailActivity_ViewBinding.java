/*
 * Binds GoodsDetailActivity's annotated fields to views found under a root view, and routes taps
 * on goBuy and goSend to its onClick. unbind nulls those fields and removes both listeners, and it
 * may run only once for each binding object.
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
import com.example.quickdev.util.ImageViewList;
import com.example.quickdev.util.banner.BannerViewPager;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private GoodsDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener from the goBuy view.
   */
  private View view7f0800e0;

  /**
   * Kept so that unbind can remove the click listener from the goSend view.
   */
  private View view7f0800e2;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    target.goodsDetailImg = Utils.findRequiredViewAsType(source, R.id.goodsDetailImg, "field 'goodsDetailImg'", ImageViewList.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.buyPrice = Utils.findRequiredViewAsType(source, R.id.buyPrice, "field 'buyPrice'", TextView.class);
    target.override = Utils.findRequiredView(source, R.id.override, "field 'override'");
    view = Utils.findRequiredView(source, R.id.goBuy, "method 'onClick'");
    view7f0800e0 = view;
    // The debouncing listener guards against repeated rapid taps before passing the click to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goSend, "method 'onClick'");
    view7f0800e2 = view;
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
    GoodsDetailActivity target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.banner = null;
    target.goodsDetailImg = null;
    target.title = null;
    target.price = null;
    target.count = null;
    target.buyPrice = null;
    target.override = null;

    // Clearing the listeners means the views no longer hold a reference back to the activity.
    view7f0800e0.setOnClickListener(null);
    view7f0800e0 = null;
    view7f0800e2.setOnClickListener(null);
    view7f0800e2 = null;
  }
}
