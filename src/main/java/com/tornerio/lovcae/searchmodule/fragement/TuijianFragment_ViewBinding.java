package com.tornerio.lovcae.searchmodule.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornerio.lovcae.R;

public class TuijianFragment_ViewBinding implements Unbinder {
  private TuijianFragment target;

  @UiThread
  public TuijianFragment_ViewBinding(TuijianFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.rvSearchMainFragmentTuijian = Utils.findRequiredViewAsType(source, R.id.rvSearchMainFragmentTuijian, "field 'rvSearchMainFragmentTuijian'", RecyclerView.class);
    target.rlSearchNoResult = Utils.findRequiredViewAsType(source, R.id.rlSearchNoResult, "field 'rlSearchNoResult'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuijianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws; the nulled fields are what
    // TuijianFragment's callback checks before using its views.
    this.target = null;

    target.rvSearchMainFragmentTuijian = null;
    target.rlSearchNoResult = null;
  }
}
