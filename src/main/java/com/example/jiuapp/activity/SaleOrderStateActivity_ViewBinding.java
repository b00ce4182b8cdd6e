/*
 * Looks up SaleOrderStateActivity's root view, tab layout and view pager by id and assigns them to
 * its fields. unbind clears them again. Without a source view, the window's decor view is the
 * search root. A missing id or a view of the wrong type makes the lookup throw, and the message
 * names the field.
 */
package com.example.jiuapp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuapp.R;
import com.google.android.material.tabs.TabLayout;

public class SaleOrderStateActivity_ViewBinding implements Unbinder {
  private SaleOrderStateActivity target;

  @UiThread
  public SaleOrderStateActivity_ViewBinding(SaleOrderStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleOrderStateActivity_ViewBinding(SaleOrderStateActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrderStateActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view references so the activity no longer holds its views.
    target.rootView = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
