/*
 * Binds GetMoneyActivity's views into its fields and routes taps on toWithDrawa, delete and
 * allWithDrawa to its onClick through ButterKnife. Two of those views are both fields and click
 * targets, so each is found once and stored twice. Unbind clears the fields and the listeners, and
 * throws if called again.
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

public class GetMoneyActivity_ViewBinding implements Unbinder {
  private GetMoneyActivity target;

  private View toWithDrawaClick;

  private View deleteClick;

  private View allWithDrawaClick;

  @UiThread
  public GetMoneyActivity_ViewBinding(GetMoneyActivity target) {
    // Uses the decor view as root, so each id is searched for in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetMoneyActivity_ViewBinding(final GetMoneyActivity target, View source) {
    this.target = target;

    View view;
    // rootView and delete are bound as plain View, so no type check is made for them.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.canUseBalance = Utils.findRequiredViewAsType(source, R.id.canUseBalance, "field 'canUseBalance'", TextView.class);
    target.inputMoney = Utils.findRequiredViewAsType(source, R.id.inputMoney, "field 'inputMoney'", EditText.class);
    // The description string names both uses, so a missing view's error mentions the field and the
    // method; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.toWithDrawa, "field 'toWithDrawa' and method 'onClick'");
    target.toWithDrawa = Utils.castView(view, R.id.toWithDrawa, "field 'toWithDrawa'", TextView.class);
    toWithDrawaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = view;
    deleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.withDrawlAccount = Utils.findRequiredViewAsType(source, R.id.withDrawlAccount, "field 'withDrawlAccount'", TextView.class);
    // allWithDrawa has no field in the activity; the reference here exists only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.allWithDrawa, "method 'onClick'");
    allWithDrawaClick = view;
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
    GetMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.canUseBalance = null;
    target.inputMoney = null;
    target.toWithDrawa = null;
    target.delete = null;
    target.withDrawlAccount = null;

    toWithDrawaClick.setOnClickListener(null);
    toWithDrawaClick = null;
    deleteClick.setOnClickListener(null);
    deleteClick = null;
    allWithDrawaClick.setOnClickListener(null);
    allWithDrawaClick = null;
  }
}
