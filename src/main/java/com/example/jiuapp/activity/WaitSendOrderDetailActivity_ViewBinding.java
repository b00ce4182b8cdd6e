/*
 * Binds nothing for WaitSendOrderDetailActivity. The activity constructor passes the activity
 * itself as the Context, the deprecated View constructor forwards the view's context, and the
 * Context constructor is empty. unbind does nothing, so a repeated call does not throw.
 */
package com.example.jiuapp.activity;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class WaitSendOrderDetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public WaitSendOrderDetailActivity_ViewBinding(WaitSendOrderDetailActivity target) {
    this(target, target);
  }

  @Deprecated
  @UiThread
  public WaitSendOrderDetailActivity_ViewBinding(WaitSendOrderDetailActivity target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public WaitSendOrderDetailActivity_ViewBinding(WaitSendOrderDetailActivity target,
      Context context) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
