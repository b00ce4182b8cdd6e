/*
 * Connects LoginActivity to its layout: the constructor looks up each view by id under the source
 * view, stores it in the activity's fields, and attaches click listeners that forward to
 * target.onClick. unbind reverses all of it and may run only once. Both constructors are annotated
 * to run on the UI thread.
 */
package com.example.jiuapp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuapp.R;
import com.example.quickdev.view.DividerView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private LoginActivity target;

  /**
   * Click-bound views are kept here separately so unbind can detach listeners, including from
   * views the activity has no field for.
   */
  private View deletePhoneView;

  private View getCodeView;

  private View loginView;

  private View wxLoginView;

  private View zfbLoginView;

  private View userProtocolView;

  private View privateProtocolView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's find helpers throw with the quoted description when the id is missing or the
    // view has the wrong type, so a layout lacking any of these views fails at bind time.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.phoneNumberLine = Utils.findRequiredViewAsType(source, R.id.phoneNumberLine, "field 'phoneNumberLine'", DividerView.class);
    target.veriCodeLine = Utils.findRequiredViewAsType(source, R.id.veriCodeLine, "field 'veriCodeLine'", DividerView.class);
    view = Utils.findRequiredView(source, R.id.deletePhone, "field 'deletePhone' and method 'onClick'");
    target.deletePhone = view;
    deletePhoneView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before forwarding to
    // onClick, which dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkAgree = Utils.findRequiredViewAsType(source, R.id.checkAgree, "field 'checkAgree'", CheckBox.class);
    // The WeChat, Alipay and two protocol views are bound for clicks only and are not stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.wxLogin, "method 'onClick'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfbLogin, "method 'onClick'");
    zfbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userProtocol, "method 'onClick'");
    userProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privateProtocol, "method 'onClick'");
    privateProtocolView = view;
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
    LoginActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references and then each listener means no view keeps the
    // activity reachable.
    target.etPhoneNumber = null;
    target.etCode = null;
    target.phoneNumberLine = null;
    target.veriCodeLine = null;
    target.deletePhone = null;
    target.getCode = null;
    target.login = null;
    target.checkAgree = null;

    deletePhoneView.setOnClickListener(null);
    deletePhoneView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    zfbLoginView.setOnClickListener(null);
    zfbLoginView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    privateProtocolView.setOnClickListener(null);
    privateProtocolView = null;
  }
}
