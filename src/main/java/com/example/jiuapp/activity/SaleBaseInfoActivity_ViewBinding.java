/*
 * Connects SaleBaseInfoActivity to its layout. Each annotated field is looked up by id under a
 * root view, required to exist and cast to its declared type, then assigned to the activity. The
 * commit and agreement-link views route clicks to the activity's onClick through a debouncing
 * listener. unbind clears every field and listener and may run only once.
 */
package com.example.jiuapp.activity;

import android.view.View;
import android.widget.CheckBox;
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
import com.example.jiuapp.uiutil.AttrUtilView;

public class SaleBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call sees null and throws.
   */
  private SaleBaseInfoActivity target;

  /**
   * Kept so unbind can remove the listeners it set, since agreeUrl has no field on the activity.
   */
  private View commitView;

  private View agreeUrlView;

  @UiThread
  public SaleBaseInfoActivity_ViewBinding(SaleBaseInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleBaseInfoActivity_ViewBinding(final SaleBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.checkAgree = Utils.findRequiredViewAsType(source, R.id.checkAgree, "field 'checkAgree'", CheckBox.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.optionSelect = Utils.findRequiredViewAsType(source, R.id.optionSelect, "field 'optionSelect'", AttrUtilView.class);
    target.goodsLogo = Utils.findRequiredViewAsType(source, R.id.goodsLogo, "field 'goodsLogo'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.feeView = Utils.findRequiredViewAsType(source, R.id.fee, "field 'feeView'", TextView.class);
    target.toAccountPrice = Utils.findRequiredViewAsType(source, R.id.toAccountPrice, "field 'toAccountPrice'", TextView.class);
    target.inputPrice = Utils.findRequiredViewAsType(source, R.id.inputPrice, "field 'inputPrice'", EditText.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
    target.sub = Utils.findRequiredViewAsType(source, R.id.sub, "field 'sub'", ImageView.class);
    target.saleCount = Utils.findRequiredViewAsType(source, R.id.buyCount, "field 'saleCount'", TextView.class);
    // One lookup serves both the commit field and its click handler, so the view is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    // The debouncing listener drops a repeat click that arrives before its reset runs, so a quick
    // double tap on commit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.inputNumber, "field 'inputNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.agreeUrl, "method 'onClick'");
    agreeUrlView = view;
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
    SaleBaseInfoActivity target = this.target;
    // Reading and clearing target first makes a second call fail here, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkAgree = null;
    target.scrollView = null;
    target.optionSelect = null;
    target.goodsLogo = null;
    target.goodsName = null;
    target.feeView = null;
    target.toAccountPrice = null;
    target.inputPrice = null;
    target.add = null;
    target.sub = null;
    target.saleCount = null;
    target.commit = null;
    target.inputNumber = null;

    // Removing the listeners stops them from calling onClick on the activity after unbind.
    commitView.setOnClickListener(null);
    commitView = null;
    agreeUrlView.setOnClickListener(null);
    agreeUrlView = null;
  }
}
