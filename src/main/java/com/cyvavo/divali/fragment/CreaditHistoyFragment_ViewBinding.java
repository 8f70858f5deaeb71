/*
 * Binds CreaditHistoyFragment's list view from the source view; there are no tap targets, so
 * unbind only nulls that field and forgets the target, and throws if called again.
 */
package com.cyvavo.divali.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvavo.divali.R;

public class CreaditHistoyFragment_ViewBinding<T extends CreaditHistoyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CreaditHistoyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no ListView under this id.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
