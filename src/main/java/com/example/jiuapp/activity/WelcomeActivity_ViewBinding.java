/*
 * Binds welcome1 and welcome2 of WelcomeActivity to required views found under the window decor
 * view, so binding throws if either id is missing. unbind clears both fields and throws
 * IllegalStateException if called a second time.
 */
package com.example.jiuapp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuapp.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.welcome1 = Utils.findRequiredView(source, R.id.welcome1, "field 'welcome1'");
    target.welcome2 = Utils.findRequiredView(source, R.id.welcome2, "field 'welcome2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcome1 = null;
    target.welcome2 = null;
  }
}
