/*
 * Binds XiaJiaTuiHuiOrderDetailActivity's rootView to the required view with that id under the
 * window decor view, so binding throws if the layout lacks it. unbind nulls the field and the
 * target reference, and a second call throws IllegalStateException.
 */
package com.example.jiuapp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuapp.R;

public class XiaJiaTuiHuiOrderDetailActivity_ViewBinding implements Unbinder {
  private XiaJiaTuiHuiOrderDetailActivity target;

  @UiThread
  public XiaJiaTuiHuiOrderDetailActivity_ViewBinding(XiaJiaTuiHuiOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaJiaTuiHuiOrderDetailActivity_ViewBinding(XiaJiaTuiHuiOrderDetailActivity target,
      View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaJiaTuiHuiOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
  }
}
