/*
 * Wires AferSailInfoActivity's annotated fields and click handlers to views in its window, and
 * undoes that wiring on unbind. The constructor looks up each required view, assigns the typed
 * fields, and keeps the four clickable views so their listeners can be removed later. unbind
 * clears both the fields and the listeners, and it may be called only once.
 */
package com.tornerio.lovcae.aftersalemodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.widget.roundimage.RoundedImageView;

public class AferSailInfoActivity_ViewBinding implements Unbinder {
  private AferSailInfoActivity target;

  private View rlAfterSailInfoPicView;
  private View rlAfterSailInfoReasonView;
  private View rlAfterSailInfoMoneyView;
  private View tvAfterSailInfoConfirmView;

  @UiThread
  public AferSailInfoActivity_ViewBinding(AferSailInfoActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AferSailInfoActivity_ViewBinding(final AferSailInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. A layout change therefore fails here rather than showing up later as a null.
    target.imgGood = Utils.findRequiredViewAsType(source, R.id.imgGood, "field 'imgGood'", RoundedImageView.class);
    target.tvGoodname = Utils.findRequiredViewAsType(source, R.id.tv_goodname, "field 'tvGoodname'", TextView.class);
    target.tvGoodsize = Utils.findRequiredViewAsType(source, R.id.tv_goodsize, "field 'tvGoodsize'", TextView.class);
    target.llAfterSailInfoPic = Utils.findRequiredViewAsType(source, R.id.llAfterSailInfoPic, "field 'llAfterSailInfoPic'", LinearLayout.class);
    target.etAfterSailShuo = Utils.findRequiredViewAsType(source, R.id.etAfterSailShuo, "field 'etAfterSailShuo'", EditText.class);
    // This view is both a field and a click target. It is found once, cast for the field, and kept
    // so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.rlAfterSailInfoPic, "field 'rlAfterSailInfoPic' and method 'onViewClicked'");
    target.rlAfterSailInfoPic = Utils.castView(view, R.id.rlAfterSailInfoPic, "field 'rlAfterSailInfoPic'", RelativeLayout.class);
    rlAfterSailInfoPicView = view;
    // DebouncingOnClickListener passes clicks to doClick while filtering rapid repeat taps. Each
    // handler forwards to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivAfterSailInfoImg = Utils.findRequiredViewAsType(source, R.id.ivAfterSailInfoImg, "field 'ivAfterSailInfoImg'", ImageView.class);
    target.tvAfterSailInfoReason = Utils.findRequiredViewAsType(source, R.id.tvAfterSailInfoReason, "field 'tvAfterSailInfoReason'", TextView.class);
    // The reason, money and confirm areas are click targets only, with no field, so only the view
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.rlAfterSailInfoReason, "method 'onViewClicked'");
    rlAfterSailInfoReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAfterSailInfoMoney, "method 'onViewClicked'");
    rlAfterSailInfoMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAfterSailInfoConfirm, "method 'onViewClicked'");
    tvAfterSailInfoConfirmView = view;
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
    AferSailInfoActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGood = null;
    target.tvGoodname = null;
    target.tvGoodsize = null;
    target.llAfterSailInfoPic = null;
    target.etAfterSailShuo = null;
    target.rlAfterSailInfoPic = null;
    target.ivAfterSailInfoImg = null;
    target.tvAfterSailInfoReason = null;

    // Removing the listeners drops the anonymous click handlers and the activity references they
    // hold.
    rlAfterSailInfoPicView.setOnClickListener(null);
    rlAfterSailInfoPicView = null;
    rlAfterSailInfoReasonView.setOnClickListener(null);
    rlAfterSailInfoReasonView = null;
    rlAfterSailInfoMoneyView.setOnClickListener(null);
    rlAfterSailInfoMoneyView = null;
    tvAfterSailInfoConfirmView.setOnClickListener(null);
    tvAfterSailInfoConfirmView = null;
  }
}
