/*
 * Butter Knife binding for BuyAllOrderFragment. The constructor copies two views found under
 * source into the fragment's fields, and unbind sets them back to null; each binding can be
 * unbound only once.
 */
package com.example.jiuapp.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuapp.R;
import com.example.quickdev.util.recycleview.WRecyclerView;

/**
 * Binds the order list and its pull-to-refresh layout of BuyAllOrderFragment.
 */
public class BuyAllOrderFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private BuyAllOrderFragment target;

  @UiThread
  public BuyAllOrderFragment_ViewBinding(BuyAllOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.daiYouJiList = Utils.findRequiredViewAsType(source, R.id.daiYouJiList, "field 'daiYouJiList'", WRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyAllOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daiYouJiList = null;
    target.refresh = null;
  }
}
