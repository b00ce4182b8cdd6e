/*
 * Wires the two clickable views of DaiYouJiOrderDetailActivity, editSendNumber and iv_keFu, to its
 * onClick method through ButterKnife, and detaches them again in unbind. Both listeners pass on
 * the clicked view, so the activity must tell them apart by id.
 */
package com.example.jiuapp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuapp.R;

public class DaiYouJiOrderDetailActivity_ViewBinding implements Unbinder {
  private DaiYouJiOrderDetailActivity target;

  /**
   * Held only so unbind can remove the listener; the activity gets no field for this view.
   */
  private View editSendNumberView;

  private View ivKeFuView;

  @UiThread
  public DaiYouJiOrderDetailActivity_ViewBinding(DaiYouJiOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so both ids must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaiYouJiOrderDetailActivity_ViewBinding(final DaiYouJiOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.editSendNumber, "method 'onClick'");
    editSendNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_keFu, "method 'onClick'");
    ivKeFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws; clearing target first marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    editSendNumberView.setOnClickListener(null);
    editSendNumberView = null;
    ivKeFuView.setOnClickListener(null);
    ivKeFuView = null;
  }
}
