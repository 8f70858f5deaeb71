/*
 * Binds GiftCardHistoryFragmnet's list, its background layout and the gift-card message text from
 * the source view. It sets no listeners, so unbind only nulls the three fields and forgets the
 * target; calling it twice throws.
 */
package com.cyvavo.divali.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvavo.divali.R;

public class GiftCardHistoryFragmnet_ViewBinding<T extends GiftCardHistoryFragmnet> implements Unbinder {
  protected T target;

  @UiThread
  public GiftCardHistoryFragmnet_ViewBinding(final T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // The background must be a LinearLayout and the message a TextView; another type in the layout
    // makes binding throw.
    target.layoutbg = Utils.findRequiredViewAsType(source, R.id.layoutbg, "field 'layoutbg'", LinearLayout.class);
    target.txtGiftCardMessage = Utils.findRequiredViewAsType(source, R.id.txtGiftCardMessage, "field 'txtGiftCardMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.layoutbg = null;
    target.txtGiftCardMessage = null;

    this.target = null;
  }
}
