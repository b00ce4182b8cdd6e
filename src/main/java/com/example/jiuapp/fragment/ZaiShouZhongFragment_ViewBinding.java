/*
 * Binds ZaiShouZhongFragment.daiYouJiList to its required WRecyclerView under source; a missing id
 * or wrong type throws in the constructor. unbind nulls the field and then fails on any later
 * call, because target is set to null first.
 */
package com.example.jiuapp.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuapp.R;
import com.example.quickdev.util.recycleview.WRecyclerView;

public class ZaiShouZhongFragment_ViewBinding implements Unbinder {
  private ZaiShouZhongFragment target;

  @UiThread
  public ZaiShouZhongFragment_ViewBinding(ZaiShouZhongFragment target, View source) {
    this.target = target;

    target.daiYouJiList = Utils.findRequiredViewAsType(source, R.id.daiYouJiList, "field 'daiYouJiList'", WRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZaiShouZhongFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daiYouJiList = null;
  }
}
