/*
 * Binds MainActivity's txtSetting view and routes its clicks to onclickSetting. The constructor
 * looks up the required view, casts it into the activity field and attaches a debounced click
 * listener. unbind reverses all three steps, and it may run only once.
 */
package com.cyvavo.divali;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View viewTxtSetting;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks txtSetting.
    view = Utils.findRequiredView(source, R.id.txtSetting, "field 'txtSetting' and method 'onclickSetting'");
    target.txtSetting = Utils.castView(view, R.id.txtSetting, "field 'txtSetting'", LinearLayout.class);
    viewTxtSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSetting();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtSetting = null;

    // Removing the listener drops its reference to the activity.
    viewTxtSetting.setOnClickListener(null);
    viewTxtSetting = null;

    this.target = null;
  }
}
