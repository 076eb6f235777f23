/*
 * Finds the three views CoinListActivity uses by id under a root view and assigns them to its
 * fields; unbind sets those fields back to null. The one-argument constructor uses the window's
 * decor view as the root. findRequiredViewAsType throws if a view is missing or has the wrong
 * type.
 */
package com.tornerio.lovcae.ownmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornerio.lovcae.R;

public class CoinListActivity_ViewBinding implements Unbinder {
  private CoinListActivity target;

  @UiThread
  public CoinListActivity_ViewBinding(CoinListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinListActivity_ViewBinding(CoinListActivity target, View source) {
    this.target = target;

    target.rcProblemx = Utils.findRequiredViewAsType(source, R.id.rcProblemx, "field 'rcProblemx'", RecyclerView.class);
    target.tvSearchNoResult = Utils.findRequiredViewAsType(source, R.id.tvSearchNoResult, "field 'tvSearchNoResult'", TextView.class);
    target.rlSearchNoResult = Utils.findRequiredViewAsType(source, R.id.rlSearchNoResult, "field 'rlSearchNoResult'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinListActivity target = this.target;
    // Unbinding is allowed once: target is cleared right after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcProblemx = null;
    target.tvSearchNoResult = null;
    target.rlSearchNoResult = null;
  }
}
