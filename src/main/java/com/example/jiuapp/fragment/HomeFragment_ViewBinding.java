/*
 * ButterKnife binder for HomeFragment: the constructor looks up the banner, brand row and
 * recommendation list in the given root view and stores them in the fragment's fields, and unbind
 * clears those fields again. unbind may run only once per binder, because it drops its target
 * reference the first time.
 */
package com.example.jiuapp.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuapp.R;
import com.example.quickdev.util.banner.BannerViewPager;
import com.example.quickdev.util.recycleview.WRecyclerView;
import com.example.quickdev.view.AvarageLayoutTab;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, with the quoted field name in the message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    target.liquorCategory = Utils.findRequiredViewAsType(source, R.id.liquorCategory, "field 'liquorCategory'", AvarageLayoutTab.class);
    target.recommendList = Utils.findRequiredViewAsType(source, R.id.recommendList, "field 'recommendList'", WRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.liquorCategory = null;
    target.recommendList = null;
  }
}
