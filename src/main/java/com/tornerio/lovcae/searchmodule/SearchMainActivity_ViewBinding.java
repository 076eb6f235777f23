/*
 * Binds views of SearchMainActivity's layout to its fields, and sends clicks on eight of them to
 * target.onClick. The constructor looks up each view under the source view, casts it to the
 * field's type and assigns it on the target. Views that also get a click listener are kept in this
 * class's own view fields so that unbind can detach those listeners. The layout must already be in
 * place when the constructor runs, since a missing id throws. unbind may run only once.
 */
package com.tornerio.lovcae.searchmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerio.lovcae.R;
import com.donkingliang.labels.LabelsView;

public class SearchMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SearchMainActivity target;

  /**
   * Each of the eight view fields below holds one view that was given a click listener, so unbind
   * can remove it. They are written only in the constructor.
   */
  private View view2131230999;

  private View view2131231395;

  private View view2131231000;

  private View view2131230905;

  private View view2131230904;

  private View view2131231095;

  private View view2131231096;

  private View view2131231097;

  @UiThread
  public SearchMainActivity_ViewBinding(SearchMainActivity target) {
    // Searching from the window's decor view lets the lookup reach any view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMainActivity_ViewBinding(final SearchMainActivity target, View source) {
    // target is declared final so the anonymous listeners below can capture it and call
    // target.onClick.
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id. The description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.ivSearchMainTitleBack, "field 'ivSearchMainTitleBack' and method 'onClick'");
    // castView throws if the view found is not an ImageView, naming the field in the message.
    target.ivSearchMainTitleBack = Utils.castView(view, R.id.ivSearchMainTitleBack, "field 'ivSearchMainTitleBack'", ImageView.class);
    view2131230999 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a fast
    // double tap reaches onClick once. All eight listeners call the same target.onClick, which
    // must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.svMainSearchEdit, "field 'svMainSearchEdit' and method 'onClick'");
    // The SearchView gets an ordinary click listener like the image views.
    target.svMainSearchEdit = Utils.castView(view, R.id.svMainSearchEdit, "field 'svMainSearchEdit'", SearchView.class);
    view2131231395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so no view field is kept for them.
    target.tlMainSearchtab = Utils.findRequiredViewAsType(source, R.id.tlMainSearchtab, "field 'tlMainSearchtab'", TabLayout.class);
    target.vpMainSearchViewPager = Utils.findRequiredViewAsType(source, R.id.vpMainSearchViewPager, "field 'vpMainSearchViewPager'", ViewPager.class);
    target.dlRightLayout = Utils.findRequiredViewAsType(source, R.id.dlRightLayout, "field 'dlRightLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSearchMainTitleType, "field 'ivSearchMainTitleType' and method 'onClick'");
    target.ivSearchMainTitleType = Utils.castView(view, R.id.ivSearchMainTitleType, "field 'ivSearchMainTitleType'", ImageView.class);
    view2131231000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field name and id differ here: etSearchMainLowestPriceDi is filled from the id
    // etSearchMainLowestPrice.
    target.etSearchMainLowestPriceDi = Utils.findRequiredViewAsType(source, R.id.etSearchMainLowestPrice, "field 'etSearchMainLowestPriceDi'", EditText.class);
    target.etSearchMainHighestPrice = Utils.findRequiredViewAsType(source, R.id.etSearchMainHighestPrice, "field 'etSearchMainHighestPrice'", EditText.class);
    target.tvSearchMainPriceScope1 = Utils.findRequiredViewAsType(source, R.id.tvSearchMainPriceScope1, "field 'tvSearchMainPriceScope1'", TextView.class);
    target.tvSearchMainPriceTag1 = Utils.findRequiredViewAsType(source, R.id.tvSearchMainPriceTag1, "field 'tvSearchMainPriceTag1'", TextView.class);
    target.tvSearchMainPriceScope2 = Utils.findRequiredViewAsType(source, R.id.tvSearchMainPriceScope2, "field 'tvSearchMainPriceScope2'", TextView.class);
    target.tvSearchMainPriceTag2 = Utils.findRequiredViewAsType(source, R.id.tvSearchMainPriceTag2, "field 'tvSearchMainPriceTag2'", TextView.class);
    target.tvSearchMainPriceScope3 = Utils.findRequiredViewAsType(source, R.id.tvSearchMainPriceScope3, "field 'tvSearchMainPriceScope3'", TextView.class);
    target.tvSearchMainPriceTag3 = Utils.findRequiredViewAsType(source, R.id.tvSearchMainPriceTag3, "field 'tvSearchMainPriceTag3'", TextView.class);
    // Both footer buttons also route their clicks to target.onClick.
    view = Utils.findRequiredView(source, R.id.footer_item_setting, "field 'footerItemSetting' and method 'onClick'");
    target.footerItemSetting = Utils.castView(view, R.id.footer_item_setting, "field 'footerItemSetting'", Button.class);
    view2131230905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.footer_item_out, "field 'footerItemOut' and method 'onClick'");
    target.footerItemOut = Utils.castView(view, R.id.footer_item_out, "field 'footerItemOut'", Button.class);
    view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lsvMainSearchType = Utils.findRequiredViewAsType(source, R.id.lsvMainSearchType, "field 'lsvMainSearchType'", LabelsView.class);
    // The three price-scope LinearLayouts, not the TextViews inside them, receive the clicks.
    view = Utils.findRequiredView(source, R.id.lltvSearchMainPriceScope1, "field 'lltvSearchMainPriceScope1' and method 'onClick'");
    target.lltvSearchMainPriceScope1 = Utils.castView(view, R.id.lltvSearchMainPriceScope1, "field 'lltvSearchMainPriceScope1'", LinearLayout.class);
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lltvSearchMainPriceScope2, "field 'lltvSearchMainPriceScope2' and method 'onClick'");
    target.lltvSearchMainPriceScope2 = Utils.castView(view, R.id.lltvSearchMainPriceScope2, "field 'lltvSearchMainPriceScope2'", LinearLayout.class);
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lltvSearchMainPriceScope3, "field 'lltvSearchMainPriceScope3' and method 'onClick'");
    target.lltvSearchMainPriceScope3 = Utils.castView(view, R.id.lltvSearchMainPriceScope3, "field 'lltvSearchMainPriceScope3'", LinearLayout.class);
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the method keep clearing fields after this.target is already
    // null.
    SearchMainActivity target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views.
    target.ivSearchMainTitleBack = null;
    target.svMainSearchEdit = null;
    target.tlMainSearchtab = null;
    target.vpMainSearchViewPager = null;
    target.dlRightLayout = null;
    target.ivSearchMainTitleType = null;
    target.etSearchMainLowestPriceDi = null;
    target.etSearchMainHighestPrice = null;
    target.tvSearchMainPriceScope1 = null;
    target.tvSearchMainPriceTag1 = null;
    target.tvSearchMainPriceScope2 = null;
    target.tvSearchMainPriceTag2 = null;
    target.tvSearchMainPriceScope3 = null;
    target.tvSearchMainPriceTag3 = null;
    target.footerItemSetting = null;
    target.footerItemOut = null;
    target.lsvMainSearchType = null;
    target.lltvSearchMainPriceScope1 = null;
    target.lltvSearchMainPriceScope2 = null;
    target.lltvSearchMainPriceScope3 = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    // Otherwise a later click would call onClick on an activity whose fields are now null.
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
    view2131231395.setOnClickListener(null);
    view2131231395 = null;
    view2131231000.setOnClickListener(null);
    view2131231000 = null;
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
  }
}
