/*
 * Implements Unbinder for an activity that has no bound views or listeners.
 */
package com.example.jiuapp.activity;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class DaiShenHeOrderDetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public DaiShenHeOrderDetailActivity_ViewBinding(DaiShenHeOrderDetailActivity target) {
    // Passes the activity itself as the Context, which leads to the constructor that binds
    // nothing.
    this(target, target);
  }

  @Deprecated
  @UiThread
  public DaiShenHeOrderDetailActivity_ViewBinding(DaiShenHeOrderDetailActivity target,
      View source) {
    // Only the view's context is used; the view itself is not searched.
    this(target, source.getContext());
  }

  @UiThread
  public DaiShenHeOrderDetailActivity_ViewBinding(DaiShenHeOrderDetailActivity target,
      Context context) {
  }

  /**
   * There is nothing to release, so calling it repeatedly has no effect.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
