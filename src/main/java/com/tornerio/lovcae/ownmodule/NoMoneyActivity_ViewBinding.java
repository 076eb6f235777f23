/*
 * Binds NoMoneyActivity's btnCopyUrl button from a view tree and sends its clicks to the
 * activity's onViewClicked through a debouncing listener. The constructor sets up the field and
 * listener, and unbind clears both. unbind can run only once per binding.
 */
package com.tornerio.lovcae.ownmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerio.lovcae.R;

public class NoMoneyActivity_ViewBinding implements Unbinder {
  private NoMoneyActivity target;

  private View view7f090061;

  @UiThread
  public NoMoneyActivity_ViewBinding(NoMoneyActivity target) {
    // With no root view given, the window's decor view is used, so the button is looked up
    // anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoMoneyActivity_ViewBinding(final NoMoneyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnCopyUrl, "field 'btnCopyUrl' and method 'onViewClicked'");
    target.btnCopyUrl = Utils.castView(view, R.id.btnCopyUrl, "field 'btnCopyUrl'", Button.class);
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoMoneyActivity target = this.target;
    // A second unbind hits the null target cleared by the first call and fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCopyUrl = null;

    // The listener is removed before the view reference is dropped, so a later click on the button
    // can no longer reach the activity.
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
  }
}
