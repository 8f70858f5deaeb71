/*
 * Connects InviteEarnFragmnet to its inflated layout. The constructor looks up each required view
 * by id, casts it to the field's type, stores it on the target, and attaches click listeners that
 * call onclickInviteCode and onclickInviteYourFriend. unbind reverses this by clearing the
 * target's fields and removing the listeners; a second unbind throws.
 */
package com.cyvavo.divali.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvavo.divali.R;

public class InviteEarnFragmnet_ViewBinding<T extends InviteEarnFragmnet> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can remove the listener after the target's own field has been cleared.
   */
  private View viewTxtInviteCode;

  private View viewBtnInviteYourFriend;

  @UiThread
  public InviteEarnFragmnet_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when source has no view with the id or the view has another type, so
    // every id listed must exist in the layout.
    target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
    target.imgBackList = Utils.findRequiredViewAsType(source, R.id.imgBackList, "field 'imgBackList'", ImageView.class);
    // The description names both the field and the method, so a lookup error says which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.txtInviteCode, "field 'txtInviteCode' and method 'onclickInviteCode'");
    target.txtInviteCode = Utils.castView(view, R.id.txtInviteCode, "field 'txtInviteCode'", TextView.class);
    viewTxtInviteCode = view;
    // The debouncing listener ignores a click that arrives before its reset runs, so a fast double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickInviteCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInviteYourFriend, "field 'btnInviteYourFriend' and method 'onclickInviteYourFriend'");
    target.btnInviteYourFriend = Utils.castView(view, R.id.btnInviteYourFriend, "field 'btnInviteYourFriend'", TextView.class);
    viewBtnInviteYourFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickInviteYourFriend();
      }
    });
    target.txtNotice = Utils.findRequiredViewAsType(source, R.id.txtNotice, "field 'txtNotice'", TextView.class);
    // No type is given, so the view is stored as a plain View, matching the field's declared type.
    target.layoutViewAdd = Utils.findRequiredView(source, R.id.layoutViewAdd, "field 'layoutViewAdd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtAppbarList = null;
    target.imgBackList = null;
    target.txtInviteCode = null;
    target.btnInviteYourFriend = null;
    target.txtNotice = null;
    target.layoutViewAdd = null;

    // The anonymous listeners hold the target, so they are removed to stop the views from keeping
    // the fragment reachable.
    viewTxtInviteCode.setOnClickListener(null);
    viewTxtInviteCode = null;
    viewBtnInviteYourFriend.setOnClickListener(null);
    viewBtnInviteYourFriend = null;

    this.target = null;
  }
}
