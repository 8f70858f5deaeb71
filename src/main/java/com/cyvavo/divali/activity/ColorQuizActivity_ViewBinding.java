/*
 * Connects a ColorQuizActivity to the views of its inflated layout and routes taps on seventeen
 * image views to the activity's handlers. The constructor looks up every required id under source
 * and stores each view in the matching target field. For the clickable views it also keeps its own
 * reference and installs a debounced listener. unbind undoes this: it nulls the target's fields,
 * detaches every listener it set, and finally drops the target. It must therefore be called at
 * most once per binding object, and only after the constructor has finished.
 */
package com.cyvavo.divali.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvavo.divali.R;

/**
 * Generic over T so a binding for a ColorQuizActivity subclass can still set the inherited fields
 * and call the inherited handlers; the fields and handlers it touches are accessed directly, so
 * they cannot be private in the activity.
 */
public class ColorQuizActivity_ViewBinding<T extends ColorQuizActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value here is what marks the
   * binding as already cleared.
   */
  protected T target;

  /**
   * Each of these fields keeps a clickable view apart from the target's field, so unbind can still
   * remove its listener after it has set the target's field to null.
   */
  private View viewImgBackList;

  private View viewBtnAqua;

  private View viewBtnPink;

  private View viewBtnNaviBlue;

  private View viewBtnRed;

  private View viewBtnSilver;

  private View viewBtnOlive;

  private View viewBtnPurple;

  private View viewBtnTeal;

  private View viewBtnGreen;

  private View viewBtnMaroon;

  private View viewBtnGrey;

  private View viewBtnLime;

  private View viewBtnBlue;

  private View viewBtnYellow;

  private View viewBtnBlack;

  private View viewBtnPeatch;

  /**
   * Must run on the main thread because it reads and modifies views; source is the root under
   * which every id is searched.
   */
  @UiThread
  public ColorQuizActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view, which is looked up, cast into the target field,
    // saved in a private field and then given its listener.
    View view;
    // Throws when the id is not under source or the view is not a TextView, with the quoted
    // description in the message, so a layout change that drops or retypes this view fails here
    // rather than later as a null field.
    target.textQuestion = Utils.findRequiredViewAsType(source, R.id.textQuestion, "field 'textQuestion'", TextView.class);
    target.chooseBtn = Utils.findRequiredViewAsType(source, R.id.chooseBtn, "field 'chooseBtn'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
    // Looked up as a plain View first because the same object both fills the field and receives
    // the listener; the description names both uses so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.imgBackList, "field 'imgBackList' and method 'onclickBack'");
    // Casting as a separate step means an imgBackList that is not an ImageView fails here, after
    // the lookup itself succeeded.
    target.imgBackList = Utils.castView(view, R.id.imgBackList, "field 'imgBackList'", ImageView.class);
    viewImgBackList = view;
    // The debouncing listener ignores clicks that arrive before it re-enables on the next
    // main-thread pass, so a fast double tap calls onclickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclickBack();
      }
    });
    target.layoutSlide = Utils.findRequiredViewAsType(source, R.id.layoutSlide, "field 'layoutSlide'", LinearLayout.class);
    target.layoutQuestion = Utils.findRequiredViewAsType(source, R.id.layoutQuestion, "field 'layoutQuestion'", LinearLayout.class);
    target.txtRightAns = Utils.findRequiredViewAsType(source, R.id.txtRightAns, "field 'txtRightAns'", TextView.class);
    // Each of the sixteen colour buttons below goes through the same four steps as imgBackList:
    // lookup, cast to ImageView, saved reference, and a debounced listener that calls the target
    // method named in the description.
    view = Utils.findRequiredView(source, R.id.btnAqua, "field 'btnAqua' and method 'onclickAqa'");
    target.btnAqua = Utils.castView(view, R.id.btnAqua, "field 'btnAqua'", ImageView.class);
    viewBtnAqua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls onclickAqa exactly as spelled, so renaming that handler in the activity means
        // changing this call and its description too.
        target.onclickAqa();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPink, "field 'btnPink' and method 'onclickPink'");
    target.btnPink = Utils.castView(view, R.id.btnPink, "field 'btnPink'", ImageView.class);
    viewBtnPink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclickPink();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNaviBlue, "field 'btnNaviBlue' and method 'onclickbtnNaviBlue'");
    target.btnNaviBlue = Utils.castView(view, R.id.btnNaviBlue, "field 'btnNaviBlue'", ImageView.class);
    viewBtnNaviBlue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclickbtnNaviBlue();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRed, "field 'btnRed' and method 'onclickbtnRed'");
    target.btnRed = Utils.castView(view, R.id.btnRed, "field 'btnRed'", ImageView.class);
    viewBtnRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclickbtnRed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSilver, "field 'btnSilver' and method 'onclickbtnSilver'");
    target.btnSilver = Utils.castView(view, R.id.btnSilver, "field 'btnSilver'", ImageView.class);
    viewBtnSilver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclickbtnSilver();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOlive, "field 'btnOlive' and method 'onclickbtnOlive'");
    target.btnOlive = Utils.castView(view, R.id.btnOlive, "field 'btnOlive'", ImageView.class);
    viewBtnOlive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclickbtnOlive();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPurple, "field 'btnPurple' and method 'onclickbtnPurple'");
    target.btnPurple = Utils.castView(view, R.id.btnPurple, "field 'btnPurple'", ImageView.class);
    viewBtnPurple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclickbtnPurple();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTeal, "field 'btnTeal' and method 'onclickbtnTeal'");
    target.btnTeal = Utils.castView(view, R.id.btnTeal, "field 'btnTeal'", ImageView.class);
    viewBtnTeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclickbtnTeal();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGreen, "field 'btnGreen' and method 'onclickbtnGreen'");
    target.btnGreen = Utils.castView(view, R.id.btnGreen, "field 'btnGreen'", ImageView.class);
    viewBtnGreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclickbtnGreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMaroon, "field 'btnMaroon' and method 'onclickbtnMaroon'");
    target.btnMaroon = Utils.castView(view, R.id.btnMaroon, "field 'btnMaroon'", ImageView.class);
    viewBtnMaroon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclickbtnMaroon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGrey, "field 'btnGrey' and method 'onclickbtnGrey'");
    target.btnGrey = Utils.castView(view, R.id.btnGrey, "field 'btnGrey'", ImageView.class);
    viewBtnGrey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclickbtnGrey();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLime, "field 'btnLime' and method 'onclickbtnLime'");
    target.btnLime = Utils.castView(view, R.id.btnLime, "field 'btnLime'", ImageView.class);
    viewBtnLime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclickbtnLime();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBlue, "field 'btnBlue' and method 'onclickbtnBlue'");
    target.btnBlue = Utils.castView(view, R.id.btnBlue, "field 'btnBlue'", ImageView.class);
    viewBtnBlue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclickbtnBlue();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYellow, "field 'btnYellow' and method 'onclickbtnYellow'");
    target.btnYellow = Utils.castView(view, R.id.btnYellow, "field 'btnYellow'", ImageView.class);
    viewBtnYellow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclickbtnYellow();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBlack, "field 'btnBlack' and method 'onclickbtnBlack'");
    target.btnBlack = Utils.castView(view, R.id.btnBlack, "field 'btnBlack'", ImageView.class);
    viewBtnBlack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclickbtnBlack();
      }
    });
    // Last binding; a new clickable view needs a private field, a block like this one, and
    // matching null and listener lines in unbind.
    view = Utils.findRequiredView(source, R.id.btnPeatch, "field 'btnPeatch' and method 'onclickbtnPeatch'");
    target.btnPeatch = Utils.castView(view, R.id.btnPeatch, "field 'btnPeatch'", ImageView.class);
    viewBtnPeatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclickbtnPeatch();
      }
    });
  }

  /**
   * CallSuper makes any subclass override of unbind call this version, which is what detaches the
   * fields and listeners set here.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and every field write below use the same reference.
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these lets the activity drop its view references; any later access to them in the
    // activity gets null.
    target.textQuestion = null;
    target.chooseBtn = null;
    target.layoutMain = null;
    target.txtAppbarList = null;
    target.imgBackList = null;
    target.layoutSlide = null;
    target.layoutQuestion = null;
    target.txtRightAns = null;
    target.btnAqua = null;
    target.btnPink = null;
    target.btnNaviBlue = null;
    target.btnRed = null;
    target.btnSilver = null;
    target.btnOlive = null;
    target.btnPurple = null;
    target.btnTeal = null;
    target.btnGreen = null;
    target.btnMaroon = null;
    target.btnGrey = null;
    target.btnLime = null;
    target.btnBlue = null;
    target.btnYellow = null;
    target.btnBlack = null;
    target.btnPeatch = null;

    // Listener removal matters because each anonymous listener captures target, and a listener
    // left on a view that outlives the activity would keep the activity reachable.
    viewImgBackList.setOnClickListener(null);
    viewImgBackList = null;
    viewBtnAqua.setOnClickListener(null);
    viewBtnAqua = null;
    viewBtnPink.setOnClickListener(null);
    viewBtnPink = null;
    viewBtnNaviBlue.setOnClickListener(null);
    viewBtnNaviBlue = null;
    viewBtnRed.setOnClickListener(null);
    viewBtnRed = null;
    viewBtnSilver.setOnClickListener(null);
    viewBtnSilver = null;
    viewBtnOlive.setOnClickListener(null);
    viewBtnOlive = null;
    viewBtnPurple.setOnClickListener(null);
    viewBtnPurple = null;
    viewBtnTeal.setOnClickListener(null);
    viewBtnTeal = null;
    viewBtnGreen.setOnClickListener(null);
    viewBtnGreen = null;
    viewBtnMaroon.setOnClickListener(null);
    viewBtnMaroon = null;
    viewBtnGrey.setOnClickListener(null);
    viewBtnGrey = null;
    viewBtnLime.setOnClickListener(null);
    viewBtnLime = null;
    viewBtnBlue.setOnClickListener(null);
    viewBtnBlue = null;
    viewBtnYellow.setOnClickListener(null);
    viewBtnYellow = null;
    viewBtnBlack.setOnClickListener(null);
    viewBtnBlack = null;
    viewBtnPeatch.setOnClickListener(null);
    viewBtnPeatch = null;

    // Cleared last; this null is the marker the check at the top of unbind tests.
    this.target = null;
  }
}
