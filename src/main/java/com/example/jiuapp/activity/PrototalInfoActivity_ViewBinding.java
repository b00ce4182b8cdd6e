/*
 * Connects PrototalInfoActivity to its layout: rootView is bound as a plain field, and the two
 * protocol entries are bound only for clicks, both forwarded to the activity's onClick. The
 * entries are kept here rather than on the activity, so unbind() can still reach them to detach
 * their listeners.
 */
package com.example.jiuapp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuapp.R;

public class PrototalInfoActivity_ViewBinding implements Unbinder {
  private PrototalInfoActivity target;

  private View privateProtocolView;

  private View useProtocolView;

  @UiThread
  public PrototalInfoActivity_ViewBinding(PrototalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrototalInfoActivity_ViewBinding(final PrototalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if rootView is absent; no cast is needed because the field is a
    // plain View.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    view = Utils.findRequiredView(source, R.id.privateProtocol, "method 'onClick'");
    privateProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.useProtocol, "method 'onClick'");
    useProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrototalInfoActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;

    privateProtocolView.setOnClickListener(null);
    privateProtocolView = null;
    useProtocolView.setOnClickListener(null);
    useProtocolView = null;
  }
}
