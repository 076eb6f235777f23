/*
 * Wires AferSailMainActivity to its layout. The constructor stores the three display views and the
 * two option rows in the activity's fields. It also attaches debounced click listeners that
 * forward both rows to onViewClicked. unbind nulls those fields and detaches the listeners, and it
 * throws if called again.
 */
package com.tornerio.lovcae.aftersalemodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.widget.roundimage.RoundedImageView;

public class AferSailMainActivity_ViewBinding implements Unbinder {
  private AferSailMainActivity target;

  private View rlAfterSailTuiKuanView;
  private View rlAfterSailTuiKuanTuiHuoView;

  @UiThread
  public AferSailMainActivity_ViewBinding(AferSailMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AferSailMainActivity_ViewBinding(final AferSailMainActivity target, View source) {
    this.target = target;

    View view;
    target.imgGood = Utils.findRequiredViewAsType(source, R.id.imgGood, "field 'imgGood'", RoundedImageView.class);
    target.tvGoodname = Utils.findRequiredViewAsType(source, R.id.tv_goodname, "field 'tvGoodname'", TextView.class);
    target.tvGoodsize = Utils.findRequiredViewAsType(source, R.id.tv_goodsize, "field 'tvGoodsize'", TextView.class);
    // The option rows are both fields and click targets, so one lookup serves both:
    // findRequiredView gets the view and castView checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlAfterSailTuiKuan, "field 'rlAfterSailTuiKuan' and method 'onViewClicked'");
    target.rlAfterSailTuiKuan = Utils.castView(view, R.id.rlAfterSailTuiKuan, "field 'rlAfterSailTuiKuan'", RelativeLayout.class);
    this.rlAfterSailTuiKuanView = view;
    // Taps arriving before the debouncing listener re-enables are ignored, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAfterSailTuiKuanTuiHuo, "field 'rlAfterSailTuiKuanTuiHuo' and method 'onViewClicked'");
    target.rlAfterSailTuiKuanTuiHuo = Utils.castView(view, R.id.rlAfterSailTuiKuanTuiHuo, "field 'rlAfterSailTuiKuanTuiHuo'", RelativeLayout.class);
    this.rlAfterSailTuiKuanTuiHuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AferSailMainActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGood = null;
    target.tvGoodname = null;
    target.tvGoodsize = null;
    target.rlAfterSailTuiKuan = null;
    target.rlAfterSailTuiKuanTuiHuo = null;

    // Detaching the listeners drops the references they hold back to the activity through the
    // anonymous classes.
    this.rlAfterSailTuiKuanView.setOnClickListener(null);
    this.rlAfterSailTuiKuanView = null;
    this.rlAfterSailTuiKuanTuiHuoView.setOnClickListener(null);
    this.rlAfterSailTuiKuanTuiHuoView = null;
  }
}
