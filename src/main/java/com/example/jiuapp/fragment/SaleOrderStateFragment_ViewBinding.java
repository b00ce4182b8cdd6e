/*
 * Butter Knife binding for SaleOrderStateFragment. The constructor puts the list and the refresh
 * layout found under source into the fragment, and unbind clears both; each binding can be unbound
 * only once.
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
 * Binds the list and the pull-to-refresh of SaleOrderStateFragment.
 */
public class SaleOrderStateFragment_ViewBinding implements Unbinder {
  private SaleOrderStateFragment target;

  @UiThread
  public SaleOrderStateFragment_ViewBinding(SaleOrderStateFragment target, View source) {
    this.target = target;

    target.daiYouJiList = Utils.findRequiredViewAsType(source, R.id.daiYouJiList, "field 'daiYouJiList'", WRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrderStateFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds references to these views.
    target.daiYouJiList = null;
    target.refresh = null;
  }
}
