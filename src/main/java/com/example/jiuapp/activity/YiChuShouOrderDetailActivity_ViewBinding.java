/*
 * Binds YiChuShouOrderDetailActivity's saleList as a WRecyclerView and tuiHuiParent as a plain
 * View, both required and looked up under the window decor view. A missing id, or a saleList view
 * that is not a WRecyclerView, throws during binding. unbind clears both fields and throws
 * IllegalStateException on a second call.
 */
package com.example.jiuapp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuapp.R;
import com.example.quickdev.util.recycleview.WRecyclerView;

public class YiChuShouOrderDetailActivity_ViewBinding implements Unbinder {
  private YiChuShouOrderDetailActivity target;

  @UiThread
  public YiChuShouOrderDetailActivity_ViewBinding(YiChuShouOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiChuShouOrderDetailActivity_ViewBinding(YiChuShouOrderDetailActivity target, View source) {
    this.target = target;

    target.saleList = Utils.findRequiredViewAsType(source, R.id.saleList, "field 'saleList'", WRecyclerView.class);
    target.tuiHuiParent = Utils.findRequiredView(source, R.id.tuiHuiParent, "field 'tuiHuiParent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    YiChuShouOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saleList = null;
    target.tuiHuiParent = null;
  }
}
