/*
 * Butter Knife binding for BuyHasFinishFragment. Construction finds the required daiYouJiList view
 * in the source and assigns it to the fragment. unbind nulls that field and forgets the fragment,
 * so a repeated unbind ends in IllegalStateException.
 */
package com.example.jiuapp.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuapp.R;
import com.example.quickdev.util.recycleview.WRecyclerView;

public class BuyHasFinishFragment_ViewBinding implements Unbinder {
  private BuyHasFinishFragment target;

  @UiThread
  public BuyHasFinishFragment_ViewBinding(BuyHasFinishFragment target, View source) {
    this.target = target;

    target.daiYouJiList = Utils.findRequiredViewAsType(source, R.id.daiYouJiList, "field 'daiYouJiList'", WRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyHasFinishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daiYouJiList = null;
  }
}
