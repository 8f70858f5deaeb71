/*
 * Connects InputParentCodeActivity's annotated fields to views inside a source view, and routes
 * clicks on the back image and the submit text to onclickBack and onclickSubmit. The constructor
 * looks up each view by id and throws a descriptive exception naming the field if one is missing
 * or has the wrong type. unbind reverses this work and can run only once.
 */
package com.cyvavo.divali.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvavo.divali.R;

public class InputParentCodeActivity_ViewBinding<T extends InputParentCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can remove its listener.
   */
  private View viewImgBackList;

  /**
   * Keeps the submit view so unbind can remove its listener.
   */
  private View viewTxtSubmit;

  @UiThread
  public InputParentCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBackList, "field 'imgBackList' and method 'onclickBack'");
    target.imgBackList = Utils.castView(view, R.id.imgBackList, "field 'imgBackList'", ImageView.class);
    viewImgBackList = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap does
    // not run onclickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSubmit, "field 'txtSubmit' and method 'onclickSubmit'");
    target.txtSubmit = Utils.castView(view, R.id.txtSubmit, "field 'txtSubmit'", TextView.class);
    viewTxtSubmit = view;
    // A rapid double tap on submit would otherwise send two verification requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSubmit();
      }
    });
    target.editYourCode = Utils.findRequiredViewAsType(source, R.id.editYourCode, "field 'editYourCode'", TextView.class);
    target.txtInviteYourFriend = Utils.findRequiredViewAsType(source, R.id.txtInviteYourFriend, "field 'txtInviteYourFriend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtAppbarList = null;
    target.imgBackList = null;
    target.txtSubmit = null;
    target.editYourCode = null;
    target.txtInviteYourFriend = null;

    // Removing the listeners stops the views from holding references to the activity through the
    // anonymous listeners.
    viewImgBackList.setOnClickListener(null);
    viewImgBackList = null;
    viewTxtSubmit.setOnClickListener(null);
    viewTxtSubmit = null;

    this.target = null;
  }
}
