/*
 * Binds FeddBackFragment's submit text, message field and subject field, and sends taps on the
 * submit text to onclickSubmit. The submit view is stored so unbind can remove its listener after
 * nulling the three fields, and then drop the target.
 */
package com.cyvavo.divali.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvavo.divali.R;

public class FeddBackFragment_ViewBinding<T extends FeddBackFragment> implements Unbinder {
  protected T target;

  private View viewTxtSubmit;

  @UiThread
  public FeddBackFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txtSubmit, "field 'txtSubmit' and method 'onclickSubmit'");
    target.txtSubmit = Utils.castView(view, R.id.txtSubmit, "field 'txtSubmit'", TextView.class);
    viewTxtSubmit = view;
    // Debounced, so a fast double tap on submit calls onclickSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSubmit();
      }
    });
    // The message field is accepted as any TextView, while the subject must be an EditText.
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", TextView.class);
    target.etSubject = Utils.findRequiredViewAsType(source, R.id.etSubject, "field 'etSubject'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtSubmit = null;
    target.etMessage = null;
    target.etSubject = null;

    viewTxtSubmit.setOnClickListener(null);
    viewTxtSubmit = null;

    this.target = null;
  }
}
