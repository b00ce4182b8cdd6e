/*
 * Butter Knife binding for HasSaleFragment. The constructor fills three fragment fields from views
 * under source, and unbind nulls them so the fragment stops holding those views; a second unbind
 * throws.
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
 * Binds the list, the mailing warning and the pull-to-refresh of HasSaleFragment.
 */
public class HasSaleFragment_ViewBinding implements Unbinder {
  private HasSaleFragment target;

  @UiThread
  public HasSaleFragment_ViewBinding(HasSaleFragment target, View source) {
    this.target = target;

    target.hasSaleList = Utils.findRequiredViewAsType(source, R.id.hasSaleList, "field 'hasSaleList'", WRecyclerView.class);
    // waringInfo is looked up without a type, so the field receives a plain View with no cast.
    target.waringInfo = Utils.findRequiredView(source, R.id.waringInfo, "field 'waringInfo'");
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HasSaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails the null check above.
    this.target = null;

    target.hasSaleList = null;
    target.waringInfo = null;
    target.refresh = null;
  }
}
