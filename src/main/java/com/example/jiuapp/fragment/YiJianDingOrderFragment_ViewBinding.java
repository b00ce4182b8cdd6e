/*
 * Binds the required daiYouJiList view of YiJianDingOrderFragment, throwing in the constructor if
 * the id is missing or the view is not a WRecyclerView. unbind clears the field once; target is
 * nulled first, so a repeated call throws.
 */
package com.example.jiuapp.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuapp.R;
import com.example.quickdev.util.recycleview.WRecyclerView;

public class YiJianDingOrderFragment_ViewBinding implements Unbinder {
  private YiJianDingOrderFragment target;

  @UiThread
  public YiJianDingOrderFragment_ViewBinding(YiJianDingOrderFragment target, View source) {
    this.target = target;

    target.daiYouJiList = Utils.findRequiredViewAsType(source, R.id.daiYouJiList, "field 'daiYouJiList'", WRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiJianDingOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daiYouJiList = null;
  }
}
