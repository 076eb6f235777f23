/*
 * Looks up the views of the ShopDetailBuyNowActivity screen by id, stores them in the activity's
 * fields, and routes clicks on three of them to the activity's single onClick method. The
 * one-argument constructor searches the window's decor view, and the two-argument constructor
 * searches any given root, so views must already be inflated when either runs. The three clickable
 * views are also kept in this object's own fields so that unbind can later detach their listeners.
 * unbind clears every field it set and may be called only once per binding.
 */
package com.tornerio.lovcae.shopdetaiedmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerio.lovcae.R;

public class ShopDetailBuyNowActivity_ViewBinding implements Unbinder {
  private ShopDetailBuyNowActivity target;

  /**
   * Holds the buy button a second time, apart from the activity field, so unbind can remove its
   * listener even after it has nulled the activity's reference.
   */
  private View view2131231527;

  private View view2131231285;

  private View view2131231286;

  @UiThread
  public ShopDetailBuyNowActivity_ViewBinding(ShopDetailBuyNowActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run;
    // otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailBuyNowActivity_ViewBinding(final ShopDetailBuyNowActivity target, View source) {
    // Kept so unbind knows which activity to clear; becoming null is how a second unbind is
    // detected.
    this.target = target;

    View view;
    // The description string only goes into the exception message Utils builds when the id is
    // absent from the layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tvShopDetailBuyNowBottomBuy, "field 'tvShopDetailBuyNowBottomBuy' and method 'onClick'");
    target.tvShopDetailBuyNowBottomBuy = Utils.castView(view, R.id.tvShopDetailBuyNowBottomBuy, "field 'tvShopDetailBuyNowBottomBuy'", TextView.class);
    view2131231527 = view;
    // A debouncing listener drops a repeat click that arrives before the previous one has finished
    // being handled, so a quick double tap on buy does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, so the activity must tell the buy button, the
        // address row and the coupon row apart by the id of p0.
        target.onClick(p0);
      }
    });
    target.tvShopDetailBuyNowPrice = Utils.findRequiredViewAsType(source, R.id.tvShopDetailBuyNowPrice, "field 'tvShopDetailBuyNowPrice'", TextView.class);
    target.tvShopDetailBuyNowSumInfo = Utils.findRequiredViewAsType(source, R.id.tvShopDetailBuyNowSumInfo, "field 'tvShopDetailBuyNowSumInfo'", TextView.class);
    target.tvShopDetailBuyNowPriceYouHuiQuan = Utils.findRequiredViewAsType(source, R.id.tvShopDetailBuyNowPriceYouHuiQuan, "field 'tvShopDetailBuyNowPriceYouHuiQuan'", TextView.class);
    target.tvShopDetailBuyNowPricePingTai = Utils.findRequiredViewAsType(source, R.id.tvShopDetailBuyNowPricePingTai, "field 'tvShopDetailBuyNowPricePingTai'", TextView.class);
    target.tvShopDetailBuyNowPriceYunFei = Utils.findRequiredViewAsType(source, R.id.tvShopDetailBuyNowPriceYunFei, "field 'tvShopDetailBuyNowPriceYunFei'", TextView.class);
    target.etShopDetailBuyNowRemark = Utils.findRequiredViewAsType(source, R.id.etShopDetailBuyNowRemark, "field 'etShopDetailBuyNowRemark'", EditText.class);
    target.ivShopDetailBuyNowPosition = Utils.findRequiredViewAsType(source, R.id.ivShopDetailBuyNowPosition, "field 'ivShopDetailBuyNowPosition'", ImageView.class);
    target.tvBuyNowAddressNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tvBuyNowAddressNameAndPhone, "field 'tvBuyNowAddressNameAndPhone'", TextView.class);
    target.tvBuyNowAddressInfo = Utils.findRequiredViewAsType(source, R.id.tvBuyNowAddressInfo, "field 'tvBuyNowAddressInfo'", TextView.class);
    target.llBuyNowAddress = Utils.findRequiredViewAsType(source, R.id.llBuyNowAddress, "field 'llBuyNowAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlShopBuyAddress, "field 'rlShopBuyAddress' and method 'onClick'");
    target.rlShopBuyAddress = Utils.castView(view, R.id.rlShopBuyAddress, "field 'rlShopBuyAddress'", RelativeLayout.class);
    view2131231285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.boxShopname = Utils.findRequiredViewAsType(source, R.id.box_shopname, "field 'boxShopname'", CheckBox.class);
    target.tvShopDetailBuyNowMoneyInfo = Utils.findRequiredViewAsType(source, R.id.tvShopDetailBuyNowMoneyInfo, "field 'tvShopDetailBuyNowMoneyInfo'", TextView.class);
    target.tvShopDetailBuyNowBottomMoney = Utils.findRequiredViewAsType(source, R.id.tvShopDetailBuyNowBottomMoney, "field 'tvShopDetailBuyNowBottomMoney'", TextView.class);
    target.rcShopDetailBuyNow = Utils.findRequiredViewAsType(source, R.id.rcShopDetailBuyNow, "field 'rcShopDetailBuyNow'", RecyclerView.class);
    // This row gets only a listener and no activity field, so the binding's own field is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.rlShopDetailBuyNowYouHuiQuan, "method 'onClick'");
    view2131231286 = view;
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
    // Reads the target first and then nulls the field, so a second unbind throws instead of
    // clearing fields that are already gone.
    ShopDetailBuyNowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopDetailBuyNowBottomBuy = null;
    target.tvShopDetailBuyNowPrice = null;
    target.tvShopDetailBuyNowSumInfo = null;
    target.tvShopDetailBuyNowPriceYouHuiQuan = null;
    target.tvShopDetailBuyNowPricePingTai = null;
    target.tvShopDetailBuyNowPriceYunFei = null;
    target.etShopDetailBuyNowRemark = null;
    target.ivShopDetailBuyNowPosition = null;
    target.tvBuyNowAddressNameAndPhone = null;
    target.tvBuyNowAddressInfo = null;
    target.llBuyNowAddress = null;
    target.rlShopBuyAddress = null;
    target.boxShopname = null;
    target.tvShopDetailBuyNowMoneyInfo = null;
    target.tvShopDetailBuyNowBottomMoney = null;
    target.rcShopDetailBuyNow = null;

    // Listeners are removed as well as references, because the anonymous listeners hold the
    // activity and would otherwise keep it reachable from the views.
    view2131231527.setOnClickListener(null);
    view2131231527 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
  }
}
