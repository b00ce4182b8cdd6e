/*
 * Fills the activity's two @BindView fields with views found by id, and clears them again in
 * unbind.
 */
package com.example.jiuapp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuapp.R;
import com.example.quickdev.util.recycleview.WRecyclerView;

public class ZaiShouZhongOrderDetailActivity_ViewBinding implements Unbinder {
  private ZaiShouZhongOrderDetailActivity target;

  @UiThread
  public ZaiShouZhongOrderDetailActivity_ViewBinding(ZaiShouZhongOrderDetailActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZaiShouZhongOrderDetailActivity_ViewBinding(ZaiShouZhongOrderDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error.
    target.saleList = Utils.findRequiredViewAsType(source, R.id.saleList, "field 'saleList'", WRecyclerView.class);
    target.tuiHuiParent = Utils.findRequiredView(source, R.id.tuiHuiParent, "field 'tuiHuiParent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ZaiShouZhongOrderDetailActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws, because target has already been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saleList = null;
    target.tuiHuiParent = null;
  }
}
