/*
 * Binds BuyOrderActivity's rootView, tabLayout and viewPager to their layout views and nulls them
 * on unbind; no click listeners are set. Each lookup throws if its id is missing or the view is of
 * another type.
 */
package com.example.jiuapp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuapp.R;
import com.google.android.material.tabs.TabLayout;

public class BuyOrderActivity_ViewBinding implements Unbinder {  //自定义的购买订单的Viewbinding
  private BuyOrderActivity target;  //封装BuyOrderActivity实体类

    @UiThread
    public BuyOrderActivity_ViewBinding(BuyOrderActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyOrderActivity_ViewBinding(BuyOrderActivity target, View source) {
        this.target = target;  //初始化target

        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'",
                TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'",
                ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyOrderActivity target = this.target;  //初始化target
        if (target == null) throw new IllegalStateException("Bindings already cleared.");  //添加异常处理：表示已经清除
        // Cleared before the fields, so a second unbind call hits the check above.
        this.target = null;

        target.rootView = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
