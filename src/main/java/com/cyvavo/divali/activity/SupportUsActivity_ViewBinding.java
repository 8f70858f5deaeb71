/*
 * Binds SupportUsActivity's title and five tappable views from the source view: the back image
 * calls backClick, and the FAQ, feedback, about-us and privacy rows call faqClick, feedbackClick,
 * termsClick and privacyClick. Every tappable view is remembered in its own field so unbind can
 * take its listener off after the target's fields are cleared. Binding throws on the first id
 * missing from the layout or holding another view type.
 */
package com.cyvavo.divali.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvavo.divali.R;

public class SupportUsActivity_ViewBinding<T extends SupportUsActivity> implements Unbinder {
  protected T target;

  private View viewImgBackList;

  private View viewLayoutfaq;

  private View viewLayoutfeedback;

  private View viewLayoutaboutus;

  private View viewLayoutprivacy;

  @UiThread
  public SupportUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
    // The back image calls backClick here, not onclickBack as on the list screens.
    view = Utils.findRequiredView(source, R.id.imgBackList, "field 'imgBackList' and method 'backClick'");
    target.imgBackList = Utils.castView(view, R.id.imgBackList, "field 'imgBackList'", ImageView.class);
    viewImgBackList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    // Each row goes through the same steps: find it untyped, cast it into the target's
    // RelativeLayout field, then remember it and attach a debounced click.
    view = Utils.findRequiredView(source, R.id.layoutfaq, "field 'layoutfaq' and method 'faqClick'");
    target.layoutfaq = Utils.castView(view, R.id.layoutfaq, "field 'layoutfaq'", RelativeLayout.class);
    viewLayoutfaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.faqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutfeedback, "field 'layoutfeedback' and method 'feedbackClick'");
    target.layoutfeedback = Utils.castView(view, R.id.layoutfeedback, "field 'layoutfeedback'", RelativeLayout.class);
    viewLayoutfeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedbackClick();
      }
    });
    // The about-us row fills layoutaboutus, and its taps call termsClick.
    view = Utils.findRequiredView(source, R.id.layoutaboutus, "field 'layoutaboutus' and method 'termsClick'");
    target.layoutaboutus = Utils.castView(view, R.id.layoutaboutus, "field 'layoutaboutus'", RelativeLayout.class);
    viewLayoutaboutus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.termsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutprivacy, "field 'layoutprivacy' and method 'privacyClick'");
    target.layoutprivacy = Utils.castView(view, R.id.layoutprivacy, "field 'layoutprivacy'", RelativeLayout.class);
    viewLayoutprivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // With target already null the fields are gone, so a second unbind throws instead of clearing
    // them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtAppbarList = null;
    target.imgBackList = null;
    target.layoutfaq = null;
    target.layoutfeedback = null;
    target.layoutaboutus = null;
    target.layoutprivacy = null;

    // Each stored view is independent, so the order of these removals has no effect.
    viewImgBackList.setOnClickListener(null);
    viewImgBackList = null;
    viewLayoutfaq.setOnClickListener(null);
    viewLayoutfaq = null;
    viewLayoutfeedback.setOnClickListener(null);
    viewLayoutfeedback = null;
    viewLayoutaboutus.setOnClickListener(null);
    viewLayoutaboutus = null;
    viewLayoutprivacy.setOnClickListener(null);
    viewLayoutprivacy = null;

    this.target = null;
  }
}
