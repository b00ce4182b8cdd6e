/*
 * Wires a MyFragment instance to its inflated layout. The constructor looks up each view by id,
 * casts it to the field's type where needed, and stores it on the fragment. It also attaches
 * debouncing click listeners that all forward to target.onClick. Every lookup is required, so a
 * layout lacking any of these ids fails in the constructor instead of leaving a null field. The
 * four clicked views are also kept here so unbind can detach their listeners.
 */
package com.example.jiuapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuapp.R;
import com.example.quickdev.view.AvarageLayoutTab;
import com.google.android.material.tabs.TabLayout;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View myBuyClickView;

  private View mySaleClickView;

  private View goSettingClickView;

  private View lookAllOrderClickView;

  /**
   * Runs on the main thread once the layout exists; source is the root searched for each id, and
   * each description string only appears in the error raised when a view is missing or has the
   * wrong type.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.navTab = Utils.findRequiredViewAsType(source, R.id.navTab, "field 'navTab'", AvarageLayoutTab.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // myBuy is both a field and a click source, so the view is found once, cast for the field, and
    // kept in myBuyClickView for unbind.
    view = Utils.findRequiredView(source, R.id.myBuy, "field 'myBuy' and method 'onClick'");
    target.myBuy = Utils.castView(view, R.id.myBuy, "field 'myBuy'", TextView.class);
    myBuyClickView = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mySale, "field 'mySale' and method 'onClick'");
    target.mySale = Utils.castView(view, R.id.mySale, "field 'mySale'", TextView.class);
    mySaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headPhoto = Utils.findRequiredViewAsType(source, R.id.headPhoto, "field 'headPhoto'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.buyViewPager = Utils.findRequiredViewAsType(source, R.id.buyViewPager, "field 'buyViewPager'", ViewPager.class);
    target.buyTabLayout = Utils.findRequiredViewAsType(source, R.id.buyTabLayout, "field 'buyTabLayout'", TabLayout.class);
    target.saleParent = Utils.findRequiredView(source, R.id.saleParent, "field 'saleParent'");
    target.buyParent = Utils.findRequiredView(source, R.id.buyParent, "field 'buyParent'");
    target.buy_line = Utils.findRequiredView(source, R.id.buy_line, "field 'buy_line'");
    target.sale_line = Utils.findRequiredView(source, R.id.sale_line, "field 'sale_line'");
    // goSetting and lookAllOrder have no field on the fragment; this class holds the only
    // reference used to remove their listeners.
    view = Utils.findRequiredView(source, R.id.goSetting, "method 'onClick'");
    goSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lookAllOrder, "method 'onClick'");
    lookAllOrderClickView = view;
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
    MyFragment target = this.target;
    // target is cleared before anything else, so a second unbind finds null and throws instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTab = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.myBuy = null;
    target.mySale = null;
    target.headPhoto = null;
    target.nickName = null;
    target.buyViewPager = null;
    target.buyTabLayout = null;
    target.saleParent = null;
    target.buyParent = null;
    target.buy_line = null;
    target.sale_line = null;

    // Each anonymous listener captures the fragment, so removing the listeners stops these views
    // from keeping it reachable.
    myBuyClickView.setOnClickListener(null);
    myBuyClickView = null;
    mySaleClickView.setOnClickListener(null);
    mySaleClickView = null;
    goSettingClickView.setOnClickListener(null);
    goSettingClickView = null;
    lookAllOrderClickView.setOnClickListener(null);
    lookAllOrderClickView = null;
  }
}
