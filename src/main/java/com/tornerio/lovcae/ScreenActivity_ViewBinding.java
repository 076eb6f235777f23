/*
 * Binds ScreenActivity's background image and countdown text view from a view tree, and routes
 * taps on the text to onViewClicked through a debouncing listener. unbind clears those fields and
 * the listener, and can succeed only once per binding.
 */
package com.tornerio.lovcae;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScreenActivity_ViewBinding implements Unbinder {
  private ScreenActivity target;

  private View tvScreencdvView;

  @UiThread
  public ScreenActivity_ViewBinding(ScreenActivity target) {
    // The activity window's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
    this.target = target;

    target.ivScreenBG = Utils.findRequiredViewAsType(source, R.id.ivScreenBG, "field 'ivScreenBG'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvScreencdv, "field 'tvScreencdv' and method 'onViewClicked'");
    target.tvScreencdv = Utils.castView(view, R.id.tvScreencdv, "field 'tvScreencdv'", TextView.class);
    // The view is kept so unbind can later detach its click listener.
    tvScreencdvView = view;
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
    ScreenActivity target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScreenBG = null;
    target.tvScreencdv = null;

    tvScreencdvView.setOnClickListener(null);
    tvScreencdvView = null;
  }
}
