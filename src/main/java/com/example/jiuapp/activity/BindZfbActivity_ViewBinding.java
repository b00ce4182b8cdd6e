/*
 * ButterKnife binding for BindZfbActivity. It assigns the three EditText fields and the two
 * TextView fields from the view tree, throwing if any id is missing. Clicks on getCode and bindZfb
 * both go to the activity's single onClick, which tells them apart by the view passed. The binding
 * keeps its own references to the two clickable views so unbind can remove their listeners.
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

/**
 * Binds the three inputs of BindZfbActivity and routes the code and bind clicks to its onClick.
 */
public class BindZfbActivity_ViewBinding implements Unbinder {
  private BindZfbActivity target;

  /**
   * Held apart from the target's field so the listener can still be removed after that field is
   * nulled.
   */
  private View getCodeView;

  private View bindZfbView;

  @UiThread
  public BindZfbActivity_ViewBinding(BindZfbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindZfbActivity_ViewBinding(final BindZfbActivity target, View source) {
    this.target = target;

    View view;
    target.inputZfbAccount = Utils.findRequiredViewAsType(source, R.id.inputZfbAccount, "field 'inputZfbAccount'", EditText.class);
    target.inputRealName = Utils.findRequiredViewAsType(source, R.id.inputRealName, "field 'inputRealName'", EditText.class);
    target.inputVeriCode = Utils.findRequiredViewAsType(source, R.id.inputVeriCode, "field 'inputVeriCode'", EditText.class);
    // The description names both the field and the method, so a missing view's error says what
    // needed it.
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeView = view;
    // DebouncingOnClickListener ignores clicks that come too quickly after one it handled, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindZfb, "field 'bindZfb' and method 'onClick'");
    target.bindZfb = Utils.castView(view, R.id.bindZfb, "field 'bindZfb'", TextView.class);
    bindZfbView = view;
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
    BindZfbActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputZfbAccount = null;
    target.inputRealName = null;
    target.inputVeriCode = null;
    target.getCode = null;
    target.bindZfb = null;

    // Removing the listeners stops these anonymous listeners, which hold the activity, from
    // staying on the views.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    bindZfbView.setOnClickListener(null);
    bindZfbView = null;
  }
}
