/*
 * Binds DaiYouJiFragment's daiYouJiList to the view with that id in the source, and throws if the
 * view is absent. Unbind nulls the field. Because target is set to null on the first unbind, a
 * repeated call fails with IllegalStateException.
 */
package com.example.jiuapp.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuapp.R;
import com.example.quickdev.util.recycleview.WRecyclerView;

public class DaiYouJiFragment_ViewBinding implements Unbinder {
  private DaiYouJiFragment target;

  @UiThread
  public DaiYouJiFragment_ViewBinding(DaiYouJiFragment target, View source) {
    this.target = target;

    target.daiYouJiList = Utils.findRequiredViewAsType(source, R.id.daiYouJiList, "field 'daiYouJiList'", WRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaiYouJiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daiYouJiList = null;
  }
}
