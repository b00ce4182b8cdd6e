/*
 * Binds DaiShangJiaOrderDetailActivity's three view fields by id; no click listeners are attached.
 */
package com.example.jiuapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuapp.R;

public class DaiShangJiaOrderDetailActivity_ViewBinding implements Unbinder {
  private DaiShangJiaOrderDetailActivity target;

  @UiThread
  public DaiShangJiaOrderDetailActivity_ViewBinding(DaiShangJiaOrderDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaiShangJiaOrderDetailActivity_ViewBinding(DaiShangJiaOrderDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the layout, and findRequiredViewAsType also
    // checks the class.
    target.tuiHuiParent = Utils.findRequiredView(source, R.id.tuiHuiParent, "field 'tuiHuiParent'");
    target.tongGuoCount = Utils.findRequiredViewAsType(source, R.id.tongGuoCount, "field 'tongGuoCount'", TextView.class);
    target.orignInfo = Utils.findRequiredViewAsType(source, R.id.orignInfo, "field 'orignInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws IllegalStateException. Otherwise it nulls the three
    // fields so the activity no longer holds the views.
    DaiShangJiaOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tuiHuiParent = null;
    target.tongGuoCount = null;
    target.orignInfo = null;
  }
}
