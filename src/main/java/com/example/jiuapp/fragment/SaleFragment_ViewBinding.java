/*
 * Attaches debouncing click listeners to commitGoods and iv_keFu that both call
 * SaleFragment.onClick, which tells them apart by view id. Both views must exist under source, or
 * the constructor throws. The views are held only so unbind can detach the listeners, and unbind
 * may succeed once per binding.
 */
package com.example.jiuapp.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuapp.R;

public class SaleFragment_ViewBinding implements Unbinder {
  private SaleFragment target;

  private View commitGoodsClickView;

  private View keFuClickView;

  @UiThread
  public SaleFragment_ViewBinding(final SaleFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.commitGoods, "method 'onClick'");
    commitGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_keFu, "method 'onClick'");
    keFuClickView = view;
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
    SaleFragment target = this.target;
    // Because target is nulled right after this check, a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching drops the listeners' captured reference to the fragment.
    commitGoodsClickView.setOnClickListener(null);
    commitGoodsClickView = null;
    keFuClickView.setOnClickListener(null);
    keFuClickView = null;
  }
}
