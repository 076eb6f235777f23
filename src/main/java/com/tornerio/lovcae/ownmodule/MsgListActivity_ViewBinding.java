/*
 * Finds the three views MsgListActivity uses by id under a root view and assigns them to its
 * fields; unbind sets them back to null. The one-argument constructor uses the window's decor view
 * as the root, and findRequiredViewAsType throws if an id is absent or the view has the wrong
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

public class MsgListActivity_ViewBinding implements Unbinder {
  private MsgListActivity target;

  @UiThread
  public MsgListActivity_ViewBinding(MsgListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgListActivity_ViewBinding(MsgListActivity target, View source) {
    this.target = target;

    target.rcProblemx = Utils.findRequiredViewAsType(source, R.id.rcProblemx, "field 'rcProblemx'", RecyclerView.class);
    target.tvSearchNoResult = Utils.findRequiredViewAsType(source, R.id.tvSearchNoResult, "field 'tvSearchNoResult'", TextView.class);
    target.rlSearchNoResult = Utils.findRequiredViewAsType(source, R.id.rlSearchNoResult, "field 'rlSearchNoResult'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListActivity target = this.target;
    // unbind may run once only; target is set to null right after, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcProblemx = null;
    target.tvSearchNoResult = null;
    target.rlSearchNoResult = null;
  }
}
