/*
 * Connects SettingActivity's @BindView fields and @OnClick methods to the views in its layout. The
 * constructor looks up each required view by id and casts it to the field's type. For each
 * clickable view it also keeps the view in a field and attaches a DebouncingOnClickListener that
 * forwards the click to the matching activity method. unbind reverses all of this: it nulls the
 * activity's fields, detaches every listener and drops its own target, so it can succeed only
 * once. The field assignments and method calls must match the activity's member names and types
 * exactly.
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

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  protected T target;

  /**
   * Each of these fields holds one view that was given a click listener, so unbind can detach that
   * listener later.
   */
  private View viewTxtShare;

  private View viewTxtSupport;

  private View viewTxtRateUs;

  private View viewTxtCreditHistory;

  private View viewTxtFriendList;

  private View viewTxtLogout;

  private View viewTxtRiseATicket;

  private View viewTxtGiftcardHistory;

  private View viewImgBackList;

  private View viewTxtWhatsUp;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.txtSupport, "field 'txtSupport' and method 'onclickSupport'");
    // castView checks that the view is a TextView and fails with the given description if it is
    // not.
    target.txtSupport = Utils.castView(view, R.id.txtSupport, "field 'txtSupport'", TextView.class);
    viewTxtSupport = view;
    // The debouncing listener ignores a further click that arrives before the first one is
    // handled, so a quick double tap does not start the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwarding through target means the click runs the activity's current onclickSupport,
        // which opens SupportUsActivity.
        target.onclickSupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtRateUs, "field 'txtRateUs' and method 'onclickRateUs'");
    target.txtRateUs = Utils.castView(view, R.id.txtRateUs, "field 'txtRateUs'", TextView.class);
    viewTxtRateUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickRateUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtShare, "field 'txtShare' and method 'onclickShare'");
    target.txtShare = Utils.castView(view, R.id.txtShare, "field 'txtShare'", TextView.class);
    viewTxtShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCreditHistory, "field 'txtCreditHistory' and method 'onclickCreditHistoryt'");
    target.txtCreditHistory = Utils.castView(view, R.id.txtCreditHistory, "field 'txtCreditHistory'", TextView.class);
    viewTxtCreditHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickCreditHistoryt();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtFriendList, "field 'txtFriendList' and method 'onclickFriendList'");
    target.txtFriendList = Utils.castView(view, R.id.txtFriendList, "field 'txtFriendList'", TextView.class);
    viewTxtFriendList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickFriendList();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtLogout, "field 'txtLogout' and method 'onclickLogout'");
    target.txtLogout = Utils.castView(view, R.id.txtLogout, "field 'txtLogout'", TextView.class);
    viewTxtLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtRiseATicket, "field 'txtRiseATicket' and method 'onclickRiseTicket'");
    target.txtRiseATicket = Utils.castView(view, R.id.txtRiseATicket, "field 'txtRiseATicket'", TextView.class);
    viewTxtRiseATicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickRiseTicket();
      }
    });
    // These views only display text and have no click handler, so findRequiredViewAsType does the
    // lookup and the cast in one step and no view field is kept.
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.textEmail, "field 'textEmail'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txtPoint, "field 'txtPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtGiftcardHistory, "field 'txtGiftcardHistory' and method 'onclickGiftCardHistory'");
    target.txtGiftcardHistory = Utils.castView(view, R.id.txtGiftcardHistory, "field 'txtGiftcardHistory'", TextView.class);
    viewTxtGiftcardHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickGiftCardHistory();
      }
    });
    // The back image is bound as an ImageView, unlike the rows, so castView checks it against
    // ImageView.class.
    view = Utils.findRequiredView(source, R.id.imgBackList, "field 'imgBackList' and method 'onclickBack'");
    target.imgBackList = Utils.castView(view, R.id.imgBackList, "field 'imgBackList'", ImageView.class);
    viewImgBackList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBack();
      }
    });
    // The app bar title is display only, so it needs no listener and no kept view.
    target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtWhatsUp, "field 'txtWhatsUp' and method 'onclickWhatsup'");
    target.txtWhatsUp = Utils.castView(view, R.id.txtWhatsUp, "field 'txtWhatsUp'", TextView.class);
    viewTxtWhatsUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickWhatsup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method check target and clear the activity's fields before
    // this.target is reset at the end.
    T target = this.target;
    // A second call finds target already null and throws, so unbind must be called at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its view references; activity code that reads these
    // fields after unbind gets null.
    target.txtSupport = null;
    target.txtRateUs = null;
    target.txtShare = null;
    target.txtCreditHistory = null;
    target.txtFriendList = null;
    target.txtLogout = null;
    target.txtRiseATicket = null;
    target.textEmail = null;
    target.txtName = null;
    target.txtPoint = null;
    target.txtGiftcardHistory = null;
    target.imgBackList = null;
    target.txtAppbarList = null;
    target.txtWhatsUp = null;

    // Removing each listener frees the anonymous listeners, which hold target, from the views that
    // kept them.
    viewTxtSupport.setOnClickListener(null);
    viewTxtSupport = null;
    viewTxtRateUs.setOnClickListener(null);
    viewTxtRateUs = null;
    viewTxtShare.setOnClickListener(null);
    viewTxtShare = null;
    viewTxtCreditHistory.setOnClickListener(null);
    viewTxtCreditHistory = null;
    viewTxtFriendList.setOnClickListener(null);
    viewTxtFriendList = null;
    viewTxtLogout.setOnClickListener(null);
    viewTxtLogout = null;
    viewTxtRiseATicket.setOnClickListener(null);
    viewTxtRiseATicket = null;
    viewTxtGiftcardHistory.setOnClickListener(null);
    viewTxtGiftcardHistory = null;
    viewImgBackList.setOnClickListener(null);
    viewImgBackList = null;
    viewTxtWhatsUp.setOnClickListener(null);
    viewTxtWhatsUp = null;

    // Clearing target last marks the binding as released, which is what the check at the top
    // relies on.
    this.target = null;
  }
}
