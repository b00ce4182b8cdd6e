/*
 * Binds EditAddressActivity's five form views into its fields and routes taps on saveAddress, back
 * and selectArea to its click method through ButterKnife. The constructor looks up every id under
 * the given root and fails on the first missing or wrongly typed view. Unbind reverses all of it,
 * so the views stop pointing at the activity.
 */
package com.example.jiuapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuapp.R;
import com.example.quickdev.view.TitleBar;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View saveAddressView;

  private View backView;

  private View selectAreaView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // The decor view is used as the root, so every id is searched for in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the class, so a layout change that swaps an EditText for
    // another widget fails here rather than later.
    target.inputReceiveName = Utils.findRequiredViewAsType(source, R.id.inputReceiveName, "field 'inputReceiveName'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", EditText.class);
    target.selectAreaText = Utils.findRequiredViewAsType(source, R.id.selectAreaText, "field 'selectAreaText'", TextView.class);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.inputAddress, "field 'inputAddress'", EditText.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.saveAddress, "method 'click'");
    saveAddressView = view;
    // All three buttons share one click method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectArea, "method 'click'");
    selectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind throws; the target is read into a local first so its fields can still be
    // cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputReceiveName = null;
    target.inputPhone = null;
    target.selectAreaText = null;
    target.inputAddress = null;
    target.titleBar = null;

    saveAddressView.setOnClickListener(null);
    saveAddressView = null;
    backView.setOnClickListener(null);
    backView = null;
    selectAreaView.setOnClickListener(null);
    selectAreaView = null;
  }
}
