/*
 * Binds nine views of SearchShopIntroduceActivity's layout to the activity's @BindView fields and
 * clears them again in unbind. No listeners are attached, so the binding keeps no view references
 * of its own, only the target.
 */
package com.tornerio.lovcae.searchmodule;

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
import com.tornerio.lovcae.widget.roundimage.RoundedImageView;

public class SearchShopIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. unbind sets it to null, and a second unbind then throws.
   */
  private SearchShopIntroduceActivity target;

  @UiThread
  public SearchShopIntroduceActivity_ViewBinding(SearchShopIntroduceActivity target) {
    // Using the decor view as the root lets every view in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShopIntroduceActivity_ViewBinding(SearchShopIntroduceActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so the layout
    // must contain all nine views with these types.
    target.ivShopSearchIntroduceMainImg = Utils.findRequiredViewAsType(source, R.id.ivShopSearchIntroduceMainImg, "field 'ivShopSearchIntroduceMainImg'", RoundedImageView.class);
    target.ivShopSearchIntroduceShopName = Utils.findRequiredViewAsType(source, R.id.ivShopSearchIntroduceShopName, "field 'ivShopSearchIntroduceShopName'", TextView.class);
    target.ivShopSearchIntroduceShopInfo = Utils.findRequiredViewAsType(source, R.id.ivShopSearchIntroduceShopInfo, "field 'ivShopSearchIntroduceShopInfo'", TextView.class);
    target.ivShopSearchIntroduceShopInfoStateTxt = Utils.findRequiredViewAsType(source, R.id.ivShopSearchIntroduceShopInfoStateTxt, "field 'ivShopSearchIntroduceShopInfoStateTxt'", TextView.class);
    target.ivShopSearchIntroduceShopInfoStateImg = Utils.findRequiredViewAsType(source, R.id.ivShopSearchIntroduceShopInfoStateImg, "field 'ivShopSearchIntroduceShopInfoStateImg'", ImageView.class);
    target.rcSearchMainShopIntroduceList = Utils.findRequiredViewAsType(source, R.id.rcSearchMainShopIntroduceList, "field 'rcSearchMainShopIntroduceList'", RecyclerView.class);
    target.llShopSearchIntroduceShopInfoStateLinerlay = Utils.findRequiredViewAsType(source, R.id.llShopSearchIntroduceShopInfoStateLinerlay, "field 'llShopSearchIntroduceShopInfoStateLinerlay'", LinearLayout.class);
    target.rlTopView = Utils.findRequiredViewAsType(source, R.id.rlTopView, "field 'rlTopView'", RelativeLayout.class);
    target.ivShopSearchIntroduceMainTopBg = Utils.findRequiredViewAsType(source, R.id.ivShopSearchIntroduceMainTopBg, "field 'ivShopSearchIntroduceMainTopBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable while this.target is cleared first.
    SearchShopIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. The fields stay null until
    // bound again.
    target.ivShopSearchIntroduceMainImg = null;
    target.ivShopSearchIntroduceShopName = null;
    target.ivShopSearchIntroduceShopInfo = null;
    target.ivShopSearchIntroduceShopInfoStateTxt = null;
    target.ivShopSearchIntroduceShopInfoStateImg = null;
    target.rcSearchMainShopIntroduceList = null;
    target.llShopSearchIntroduceShopInfoStateLinerlay = null;
    target.rlTopView = null;
    target.ivShopSearchIntroduceMainTopBg = null;
  }
}
