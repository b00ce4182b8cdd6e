/*
 * Binds four views of PersonCenterActivity's layout to its fields and routes their clicks to its
 * single onClick(View) method, which tells them apart by the view passed in. The constructor looks
 * up each view under the given root, casts it to the field's type, stores it on the activity and
 * in a private field here, and attaches a click listener. unbind() reverses this once: it clears
 * the activity's fields, detaches the listeners and drops its own references.
 */
package com.example.jiuapp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuapp.R;
import com.example.quickdev.view.HeadImageView;
import com.example.quickdev.view.MyItemLayout;

public class PersonCenterActivity_ViewBinding implements Unbinder {
  private PersonCenterActivity target;

  private View setNickNameView;

  private View selectSexView;

  private View selectBirthDayView;

  private View headPhotoView;

  @UiThread
  public PersonCenterActivity_ViewBinding(PersonCenterActivity target) {
    // With only the activity given, the search root is its window's decor view, so the layout must
    // already be set on the activity before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCenterActivity_ViewBinding(final PersonCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and castView throws if the found view
    // is not a MyItemLayout, so a layout that lacks or changes this item fails here rather than on
    // first use.
    view = Utils.findRequiredView(source, R.id.setNickName, "field 'setNickName' and method 'onClick'");
    target.setNickName = Utils.castView(view, R.id.setNickName, "field 'setNickName'", MyItemLayout.class);
    setNickNameView = view;
    // The debouncing listener ignores repeat clicks that arrive before the current one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectSex, "field 'selectSex' and method 'onClick'");
    target.selectSex = Utils.castView(view, R.id.selectSex, "field 'selectSex'", MyItemLayout.class);
    selectSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectBirthDay, "field 'selectBirthDay' and method 'onClick'");
    target.selectBirthDay = Utils.castView(view, R.id.selectBirthDay, "field 'selectBirthDay'", MyItemLayout.class);
    selectBirthDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headPhoto, "field 'headPhoto' and method 'onClick'");
    target.headPhoto = Utils.castView(view, R.id.headPhoto, "field 'headPhoto'", HeadImageView.class);
    headPhotoView = view;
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
    PersonCenterActivity target = this.target;
    // A second call finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setNickName = null;
    target.selectSex = null;
    target.selectBirthDay = null;
    target.headPhoto = null;

    setNickNameView.setOnClickListener(null);
    setNickNameView = null;
    selectSexView.setOnClickListener(null);
    selectSexView = null;
    selectBirthDayView.setOnClickListener(null);
    selectBirthDayView = null;
    headPhotoView.setOnClickListener(null);
    headPhotoView = null;
  }
}
