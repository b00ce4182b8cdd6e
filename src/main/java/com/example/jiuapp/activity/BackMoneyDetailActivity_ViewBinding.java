/*
 * Connects the thirteen view fields of BackMoneyDetailActivity to views in a layout, and clears
 * them again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument constructor fills each field with Utils.findRequiredViewAsType, which throws if an
 * id is missing or has the wrong view type. unbind nulls every field and the stored target, so it
 * works only once; a second call throws IllegalStateException.
 */
package com.example.jiuapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuapp.R;

public class BackMoneyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity, and nulled there to mark the binding as used.
   */
  private BackMoneyDetailActivity target;

  @UiThread
  public BackMoneyDetailActivity_ViewBinding(BackMoneyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackMoneyDetailActivity_ViewBinding(BackMoneyDetailActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the exception thrown when the view with this id is
    // absent or not a TextView.
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.orderCreateTime, "field 'orderCreateTime'", TextView.class);
    target.payMethod = Utils.findRequiredViewAsType(source, R.id.payMethod, "field 'payMethod'", TextView.class);
    target.currentStateInfo = Utils.findRequiredViewAsType(source, R.id.currentStateInfo, "field 'currentStateInfo'", TextView.class);
    target.goodsLogo = Utils.findRequiredViewAsType(source, R.id.goodsLogo, "field 'goodsLogo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.titleInfo, "field 'titleInfo'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.allPay = Utils.findRequiredViewAsType(source, R.id.allPay, "field 'allPay'", TextView.class);
    target.willPay = Utils.findRequiredViewAsType(source, R.id.willPay, "field 'willPay'", TextView.class);
    target.realPay = Utils.findRequiredViewAsType(source, R.id.realPay, "field 'realPay'", TextView.class);
    target.backMoney = Utils.findRequiredViewAsType(source, R.id.backMoney, "field 'backMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackMoneyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeat call fails at the check above instead of
    // touching the activity again.
    this.target = null;

    target.orderNumber = null;
    target.orderCreateTime = null;
    target.payMethod = null;
    target.currentStateInfo = null;
    target.goodsLogo = null;
    target.title = null;
    target.titleInfo = null;
    target.price = null;
    target.count = null;
    target.allPay = null;
    target.willPay = null;
    target.realPay = null;
    target.backMoney = null;
  }
}
