/*
 * Binds RealNameAuthActivity's two text inputs, submit button and two clear buttons to its fields,
 * and routes clicks on the three buttons to the activity's onClick. Views are found under the
 * given root and type-checked; those with click handling are also kept here so unbind() can detach
 * their listeners later.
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

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  private RealNameAuthActivity target;

  private View quRenZhengView;

  private View deleteView;

  private View deleteSFZView;

  @UiThread
  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    // The decor view is used as the search root, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, throwing if the view is missing or not
    // an EditText; the inputs get no click listener.
    target.inputRealName = Utils.findRequiredViewAsType(source, R.id.inputRealName, "field 'inputRealName'", EditText.class);
    target.inputShenFenZheng = Utils.findRequiredViewAsType(source, R.id.inputShenFenZheng, "field 'inputShenFenZheng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.quRenZheng, "field 'quRenZheng' and method 'onClick'");
    target.quRenZheng = Utils.castView(view, R.id.quRenZheng, "field 'quRenZheng'", TextView.class);
    quRenZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteSFZ, "field 'deleteSFZ' and method 'onClick'");
    target.deleteSFZ = Utils.castView(view, R.id.deleteSFZ, "field 'deleteSFZ'", ImageView.class);
    deleteSFZView = view;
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
    RealNameAuthActivity target = this.target;
    // Once cleared, target is null, so a repeated unbind throws instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputRealName = null;
    target.inputShenFenZheng = null;
    target.quRenZheng = null;
    target.delete = null;
    target.deleteSFZ = null;

    // Listeners are removed through the stored views, since the activity's fields were nulled
    // above and no longer reach them.
    quRenZhengView.setOnClickListener(null);
    quRenZhengView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    deleteSFZView.setOnClickListener(null);
    deleteSFZView = null;
  }
}
