/*
 * Finds the seven views of the product review screen by id and stores them in
 * ShopDetailGradeActivity's fields. No view here gets a click listener, so unbind only has to null
 * those fields. Each lookup is required and throws if the id is missing or has another type.
 */
package com.tornerio.lovcae.shopdetaiedmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornerio.lovcae.R;
import com.donkingliang.labels.LabelsView;

public class ShopDetailGradeActivity_ViewBinding implements Unbinder {
  private ShopDetailGradeActivity target;

  @UiThread
  public ShopDetailGradeActivity_ViewBinding(ShopDetailGradeActivity target) {
    // Searches the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailGradeActivity_ViewBinding(ShopDetailGradeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitleBarView = Utils.findRequiredViewAsType(source, R.id.tvTitleBarView, "field 'tvTitleBarView'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.rlTopView = Utils.findRequiredViewAsType(source, R.id.rlTopView, "field 'rlTopView'", RelativeLayout.class);
    target.lsvShopDetailGrade = Utils.findRequiredViewAsType(source, R.id.lsvShopDetailGrade, "field 'lsvShopDetailGrade'", LabelsView.class);
    target.rcShopDetailGradeList = Utils.findRequiredViewAsType(source, R.id.rcShopDetailGradeList, "field 'rcShopDetailGradeList'", RecyclerView.class);
    target.lvShopDetailInfoLayout = Utils.findRequiredViewAsType(source, R.id.lvShopDetailInfoLayout, "field 'lvShopDetailInfoLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailGradeActivity target = this.target;
    // Nulling target first means a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleBarView = null;
    target.ivShare = null;
    target.rlTopView = null;
    target.lsvShopDetailGrade = null;
    target.rcShopDetailGradeList = null;
    target.lvShopDetailInfoLayout = null;
  }
}
