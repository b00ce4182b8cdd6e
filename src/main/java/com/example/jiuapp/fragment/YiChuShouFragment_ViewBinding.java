/*
 * Binds YiChuShouFragment.daiYouJiList to the view with that id under source, failing in the
 * constructor if it is absent or not a WRecyclerView. unbind nulls that field and throws on a
 * second call, since target is cleared first.
 */
package com.example.jiuapp.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuapp.R;
import com.example.quickdev.util.recycleview.WRecyclerView;

public class YiChuShouFragment_ViewBinding implements Unbinder {
  private YiChuShouFragment target;

  @UiThread
  public YiChuShouFragment_ViewBinding(YiChuShouFragment target, View source) {
    this.target = target;

    target.daiYouJiList = Utils.findRequiredViewAsType(source, R.id.daiYouJiList, "field 'daiYouJiList'", WRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiChuShouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daiYouJiList = null;
  }
}
