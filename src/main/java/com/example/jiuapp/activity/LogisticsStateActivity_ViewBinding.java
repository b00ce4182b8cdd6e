/*
 * Connects a LogisticsStateActivity to its layout with ButterKnife. The constructor writes four
 * views into the activity's fields and sends taps on the copy button to its click method, and
 * unbind clears them again. Binding has to happen before the activity uses those fields, and
 * unbind may run only once.
 */
package com.example.jiuapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuapp.R;
import com.example.quickdev.util.recycleview.WRecyclerView;

/**
 * Binds the logistics screen's texts and list, and its copy button.
 */
public class LogisticsStateActivity_ViewBinding implements Unbinder {
  private LogisticsStateActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View toCopyView;

  @UiThread
  public LogisticsStateActivity_ViewBinding(LogisticsStateActivity target) {
    // Without a root view given, views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsStateActivity_ViewBinding(final LogisticsStateActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing, and the message names the field or
    // method that needed it.
    target.logisticsState = Utils.findRequiredViewAsType(source, R.id.logisticsState, "field 'logisticsState'", TextView.class);
    target.logisticsSource = Utils.findRequiredViewAsType(source, R.id.logisticsSource, "field 'logisticsSource'", TextView.class);
    target.logisticsNumber = Utils.findRequiredViewAsType(source, R.id.logisticsNumber, "field 'logisticsNumber'", TextView.class);
    target.logisticsList = Utils.findRequiredViewAsType(source, R.id.logisticsList, "field 'logisticsList'", WRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toCopy, "method 'click'");
    toCopyView = view;
    // DebouncingOnClickListener ignores repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsStateActivity target = this.target;
    // A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logisticsState = null;
    target.logisticsSource = null;
    target.logisticsNumber = null;
    target.logisticsList = null;

    toCopyView.setOnClickListener(null);
    toCopyView = null;
  }
}
