/*
 * Binds the five view fields of BindPhoneActivity, and routes clicks on deletePhone and getCode to
 * target.onClick through DebouncingOnClickListener. The two clickable views are also kept in
 * private fields, so unbind can remove their listeners after it nulls the target's fields. unbind
 * works only once; a second call throws IllegalStateException.
 */
package com.example.jiuapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuapp.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Kept apart from target.deletePhone, which unbind nulls, so the listener can still be detached
   * afterwards.
   */
  private View deletePhoneView;

  private View getCodeView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    // findRequiredView is used without a type, because the field is declared as a plain View.
    view = Utils.findRequiredView(source, R.id.deletePhone, "field 'deletePhone' and method 'onClick'");
    target.deletePhone = view;
    deletePhoneView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not send
    // two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    target.getCode = view;
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.deletePhone = null;
    target.getCode = null;
    target.iv_avatar = null;
    target.tv_nickName = null;

    // Removes the listeners, because the anonymous classes hold a reference to the activity.
    deletePhoneView.setOnClickListener(null);
    deletePhoneView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
  }
}
