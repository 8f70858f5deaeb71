/*
 * Binds the four views a ListScreenActivity uses, the title, back image, list and the message
 * shown in place of rows, and routes back-image taps to onclickBack. T accepts any subclass, so
 * the same binding fills the inherited fields of a subclass instance. unbind nulls the fields,
 * removes the listener and forgets the target.
 */
package com.cyvavo.divali.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvavo.divali.R;

public class ListScreenActivity_ViewBinding<T extends ListScreenActivity> implements Unbinder {
  protected T target;

  private View viewImgBackList;

  @UiThread
  public ListScreenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBackList, "field 'imgBackList' and method 'onclickBack'");
    target.imgBackList = Utils.castView(view, R.id.imgBackList, "field 'imgBackList'", ImageView.class);
    viewImgBackList = view;
    // DebouncingOnClickListener drops a second tap that lands before the first has been handled,
    // so a double tap gives one onclickBack call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBack();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and running it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtAppbarList = null;
    target.imgBackList = null;
    target.listView = null;
    target.txtMessage = null;

    viewImgBackList.setOnClickListener(null);
    viewImgBackList = null;

    this.target = null;
  }
}
