/*
 * Connects SettingFragment's layout to its fields and click handlers. The constructor looks up
 * each required view by id, casts it to TextView, and stores it in the matching field of the
 * target. For nine of these views it also keeps the view and attaches a DebouncingOnClickListener
 * that forwards the click to the target's handler method. The three info views (email, name,
 * point) are stored without listeners. unbind reverses all of this and succeeds only once per
 * binding, because it clears target and throws if target is already null.
 */
package com.cyvavo.divali.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvavo.divali.R;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  /**
   * The fragment whose fields this binding fills; it becomes null once unbind has run.
   */
  protected T target;

  /**
   * Views kept only so that unbind can remove their click listeners, one for each view that has a
   * handler.
   */
  private View viewTxtSupport;

  private View viewTxtRateUs;

  private View viewTxtShare;

  private View viewTxtCreditHistory;

  private View viewTxtFriendList;

  private View viewTxtLogout;

  private View viewTxtRiseATicket;

  private View viewTxtGiftcardHistory;

  private View viewTxtWhatsUp;

  /**
   * Must run on the UI thread with the inflated layout as source. Each lookup throws
   * IllegalStateException, naming the field and method from its description string, if the id is
   * missing from the layout; castView throws the same exception if the view is not a TextView.
   */
  @UiThread
  public SettingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same view object is stored twice: once cast into the target field, and once raw so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.txtSupport, "field 'txtSupport' and method 'onclickSupport'");
    target.txtSupport = Utils.castView(view, R.id.txtSupport, "field 'txtSupport'", TextView.class);
    viewTxtSupport = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap results in one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // These three views have no handler, so they use the combined find-and-cast call and are not
    // kept for unbind.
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

  /**
   * First null-clears the target's view fields so the fragment no longer holds the view tree. Then
   * it removes each listener, since the listeners capture target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.txtWhatsUp = null;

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
    viewTxtWhatsUp.setOnClickListener(null);
    viewTxtWhatsUp = null;

    // Cleared last so that the guard above catches any later call.
    this.target = null;
  }
}
