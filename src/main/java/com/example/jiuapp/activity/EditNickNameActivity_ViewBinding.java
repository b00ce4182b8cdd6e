/*
 * Binds the inputNickName field of EditNickNameActivity and sends taps on sure and cancel to its
 * onClick through ButterKnife; unbind undoes both and throws if called twice.
 */
package com.example.jiuapp.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuapp.R;

public class EditNickNameActivity_ViewBinding implements Unbinder {
  private EditNickNameActivity target;

  private View sureView;

  private View cancelView;

  @UiThread
  public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
    // Searches from the window's decor view, so both button ids and the input must be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNickNameActivity_ViewBinding(final EditNickNameActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one that is not an EditText, makes this throw during binding, before any
    // click handler is set.
    target.inputNickName = Utils.findRequiredViewAsType(source, R.id.inputNickName, "field 'inputNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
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
    // The local copy lets the activity's field be cleared after this.target is nulled, which marks
    // the binding as spent.
    EditNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputNickName = null;

    sureView.setOnClickListener(null);
    sureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
