/*
 * Butter Knife binding for BeiTuiHuiFragment. The constructor looks up the required daiYouJiList
 * in the given view and stores it on the fragment. unbind clears that field and drops the
 * fragment, so calling unbind a second time throws IllegalStateException.
 */
package com.example.jiuapp.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuapp.R;
import com.example.quickdev.util.recycleview.WRecyclerView;

public class BeiTuiHuiFragment_ViewBinding implements Unbinder {
  private BeiTuiHuiFragment target;

  @UiThread
  public BeiTuiHuiFragment_ViewBinding(BeiTuiHuiFragment target, View source) {
    this.target = target;

    target.daiYouJiList = Utils.findRequiredViewAsType(source, R.id.daiYouJiList, "field 'daiYouJiList'", WRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeiTuiHuiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daiYouJiList = null;
  }
}
