/*
 * Connects PaySuccessActivity's fields and its click handler to views in the inflated layout. The
 * constructor looks up three views under the source view, stores them in the activity's fields,
 * and gives the two clickable ones listeners that forward to onViewClicked. It keeps those two
 * views so that unbind can detach their listeners later. unbind also clears the activity fields,
 * and it may run only once.
 */
package com.tornerio.lovcae.shopdetaiedmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerio.lovcae.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View ivBackClick;

  private View goOrderClick;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // The default source is the window's decor view, so the activity's content has to be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the id is missing or the view has the wrong type, and the message names the
    // field.
    target.tvPaySuccess = Utils.findRequiredViewAsType(source, R.id.tvPaySuccess, "field 'tvPaySuccess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // The debouncing listener ignores a click that comes straight after another, so double taps
    // don't finish or navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvtvPaySuccessGoOrder, "field 'tvtvPaySuccessGoOrder' and method 'onViewClicked'");
    target.tvtvPaySuccessGoOrder = Utils.castView(view, R.id.tvtvPaySuccessGoOrder, "field 'tvtvPaySuccessGoOrder'", TextView.class);
    goOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaySuccess = null;
    target.ivBack = null;
    target.tvtvPaySuccessGoOrder = null;

    // Detaching the listeners stops the views from keeping references to the activity.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    goOrderClick.setOnClickListener(null);
    goOrderClick = null;
  }
}
