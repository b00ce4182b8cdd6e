/*
 * Binds ShouHouOrderDetailActivity's fields to views in its layout and routes clicks on the phone
 * field, the content field and the submit button to its onClick. The one-argument constructor uses
 * the activity's window decor view as the lookup root. Every lookup is required, so a missing id
 * or a wrong view type throws during binding. The three click views are kept so that unbind can
 * detach their listeners; unbind then clears all bound fields and works only once.
 */
package com.example.jiuapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuapp.R;
import com.example.jiuapp.view.PhotoImg;

public class ShouHouOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already cleared.
   */
  private ShouHouOrderDetailActivity target;

  private View editPhoneClickView;
  private View editContentClickView;
  private View toCommitClickView;

  @UiThread
  public ShouHouOrderDetailActivity_ViewBinding(ShouHouOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouHouOrderDetailActivity_ViewBinding(final ShouHouOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.iv_selectPhoto = Utils.findRequiredViewAsType(source, R.id.iv_selectPhoto, "field 'iv_selectPhoto'", PhotoImg.class);
    // Each clickable view is found once, cast to its field type, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.editPhone, "field 'editPhone' and method 'onClick'");
    target.editPhone = Utils.castView(view, R.id.editPhone, "field 'editPhone'", EditText.class);
    editPhoneClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_content, "field 'edit_content' and method 'onClick'");
    target.edit_content = Utils.castView(view, R.id.edit_content, "field 'edit_content'", EditText.class);
    editContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.goodsLogo = Utils.findRequiredViewAsType(source, R.id.goodsLogo, "field 'goodsLogo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.titleInfo, "field 'titleInfo'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.allPay = Utils.findRequiredViewAsType(source, R.id.allPay, "field 'allPay'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.orderCreateTime, "field 'orderCreateTime'", TextView.class);
    target.payMethod = Utils.findRequiredViewAsType(source, R.id.payMethod, "field 'payMethod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toCommit, "field 'toCommit' and method 'onClick'");
    target.toCommit = Utils.castView(view, R.id.toCommit, "field 'toCommit'", TextView.class);
    toCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // toCommitParent and override are bound as plain Views because the activity only changes their
    // visibility.
    target.toCommitParent = Utils.findRequiredView(source, R.id.toCommitParent, "field 'toCommitParent'");
    target.override = Utils.findRequiredView(source, R.id.override, "field 'override'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouHouOrderDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_selectPhoto = null;
    target.editPhone = null;
    target.edit_content = null;
    target.scrollView = null;
    target.goodsLogo = null;
    target.title = null;
    target.titleInfo = null;
    target.price = null;
    target.count = null;
    target.allPay = null;
    target.orderNumber = null;
    target.orderCreateTime = null;
    target.payMethod = null;
    target.toCommit = null;
    target.toCommitParent = null;
    target.override = null;

    // Listeners are removed through the stored views rather than through the target fields, which
    // were just set to null.
    editPhoneClickView.setOnClickListener(null);
    editPhoneClickView = null;
    editContentClickView.setOnClickListener(null);
    editContentClickView = null;
    toCommitClickView.setOnClickListener(null);
    toCommitClickView = null;
  }
}
