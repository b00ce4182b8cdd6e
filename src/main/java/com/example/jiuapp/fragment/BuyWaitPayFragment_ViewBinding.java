/*
 * Copies the WRecyclerView with id daiYouJiList out of the source view into the target fragment's
 * field, and nulls that field on unbind. The constructor runs first. Unbind works only once: it
 * clears target, so a second call throws IllegalStateException.
 */
package com.example.jiuapp.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuapp.R;
import com.example.quickdev.util.recycleview.WRecyclerView;

public class BuyWaitPayFragment_ViewBinding implements Unbinder {
  private BuyWaitPayFragment target;

  @UiThread
  public BuyWaitPayFragment_ViewBinding(BuyWaitPayFragment target, View source) {
    this.target = target;

    target.daiYouJiList = Utils.findRequiredViewAsType(source, R.id.daiYouJiList, "field 'daiYouJiList'", WRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyWaitPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daiYouJiList = null;
  }
}
