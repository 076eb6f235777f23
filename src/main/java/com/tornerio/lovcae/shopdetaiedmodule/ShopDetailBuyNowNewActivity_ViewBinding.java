/*
 * Binds the views of the ShopDetailBuyNowNewActivity screen to that activity's fields and sends
 * clicks on the buy button, the address row and the coupon row to its single onClick method.
 * Compared with the older buy-now binding it also fills a checkbox field and two fields for a row
 * and a text in the jinbi area, none of which get click handling. Construction must happen after
 * the layout is inflated, because each lookup is required and throws when its id is missing or of
 * the wrong type. unbind nulls every activity field, detaches the three listeners and works only
 * once.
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

public class ShopDetailBuyNowNewActivity_ViewBinding implements Unbinder {
  private ShopDetailBuyNowNewActivity target;

  /**
   * Second reference to the buy button, owned by the binding so its listener can be cleared in
   * unbind independently of the activity field.
   */
  private View view2131231527;

  private View view2131231285;

  private View view2131231286;

  @UiThread
  public ShopDetailBuyNowNewActivity_ViewBinding(ShopDetailBuyNowNewActivity target) {
    // Searches from the decor view, so the content view must be set before this constructor runs
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailBuyNowNewActivity_ViewBinding(final ShopDetailBuyNowNewActivity target, View source) {
    // Remembered for unbind; a null value later means the binding was already cleared.
    this.target = target;

    View view;
    // For a view that is both a field and a click target, the view is looked up once and then
    // cast, so the same instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.tvShopDetailBuyNowBottomBuy, "field 'tvShopDetailBuyNowBottomBuy' and method 'onClick'");
    target.tvShopDetailBuyNowBottomBuy = Utils.castView(view, R.id.tvShopDetailBuyNowBottomBuy, "field 'tvShopDetailBuyNowBottomBuy'", TextView.class);
    view2131231527 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, which keeps a fast double tap from sending two purchase clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One onClick serves all three views, so the activity has to branch on p0's id.
        target.onClick(p0);
      }
    });
    target.tvShopDetailBuyNowPrice = Utils.findRequiredViewAsType(source, R.id.tvShopDetailBuyNowPrice, "field 'tvShopDetailBuyNowPrice'", TextView.class);
    target.tvShopDetailBuyNowSumInfo = Utils.findRequiredViewAsType(source, R.id.tvShopDetailBuyNowSumInfo, "field 'tvShopDetailBuyNowSumInfo'", TextView.class);
    target.tvShopDetailBuyNowPriceYouHuiQuan = Utils.findRequiredViewAsType(source, R.id.tvShopDetailBuyNowPriceYouHuiQuan, "field 'tvShopDetailBuyNowPriceYouHuiQuan'", TextView.class);
    target.tvShopDetailBuyNowPricePingTai = Utils.findRequiredViewAsType(source, R.id.tvShopDetailBuyNowPricePingTai, "field 'tvShopDetailBuyNowPricePingTai'", TextView.class);
    target.tvShopDetailBuyNowPriceYunFei = Utils.findRequiredViewAsType(source, R.id.tvShopDetailBuyNowPriceYunFei, "field 'tvShopDetailBuyNowPriceYunFei'", TextView.class);
    target.etShopDetailBuyNowRemark = Utils.findRequiredViewAsType(source, R.id.etShopDetailBuyNowRemark, "field 'etShopDetailBuyNowRemark'", EditText.class);
    // This checkbox is bound as a field only; any change to its checked state reaches the activity
    // only if the activity reads or listens to it itself.
    target.cbQfterSailBox = Utils.findRequiredViewAsType(source, R.id.cbQfterSailBox, "field 'cbQfterSailBox'", CheckBox.class);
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
    // Row and text for the jinbi area are plain fields with no listener here, so showing, hiding
    // or filling them is up to the activity.
    target.rlLayoutJinbi = Utils.findRequiredViewAsType(source, R.id.rlLayoutJinbi, "field 'rlLayoutJinbi'", RelativeLayout.class);
    target.tvShopDetailBuyNowJb = Utils.findRequiredViewAsType(source, R.id.tvShopDetailBuyNowJb, "field 'tvShopDetailBuyNowJb'", TextView.class);
    target.tvShopDetailBuyNowMoneyInfo = Utils.findRequiredViewAsType(source, R.id.tvShopDetailBuyNowMoneyInfo, "field 'tvShopDetailBuyNowMoneyInfo'", TextView.class);
    target.tvShopDetailBuyNowBottomMoney = Utils.findRequiredViewAsType(source, R.id.tvShopDetailBuyNowBottomMoney, "field 'tvShopDetailBuyNowBottomMoney'", TextView.class);
    target.rcShopDetailBuyNow = Utils.findRequiredViewAsType(source, R.id.rcShopDetailBuyNow, "field 'rcShopDetailBuyNow'", RecyclerView.class);
    // The coupon row has no activity field; only the listener and this binding's field refer to
    // it.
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
    ShopDetailBuyNowNewActivity target = this.target;
    // Reading and nulling target up front makes a repeated unbind fail loudly instead of running
    // on an activity that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopDetailBuyNowBottomBuy = null;
    target.tvShopDetailBuyNowPrice = null;
    target.tvShopDetailBuyNowSumInfo = null;
    target.tvShopDetailBuyNowPriceYouHuiQuan = null;
    target.tvShopDetailBuyNowPricePingTai = null;
    target.tvShopDetailBuyNowPriceYunFei = null;
    target.etShopDetailBuyNowRemark = null;
    target.cbQfterSailBox = null;
    target.ivShopDetailBuyNowPosition = null;
    target.tvBuyNowAddressNameAndPhone = null;
    target.tvBuyNowAddressInfo = null;
    target.llBuyNowAddress = null;
    target.rlShopBuyAddress = null;
    target.rlLayoutJinbi = null;
    target.tvShopDetailBuyNowJb = null;
    target.tvShopDetailBuyNowMoneyInfo = null;
    target.tvShopDetailBuyNowBottomMoney = null;
    target.rcShopDetailBuyNow = null;

    // Clearing the listeners matters because each anonymous listener captures the activity, and a
    // view that outlives the screen would otherwise keep it in memory.
    view2131231527.setOnClickListener(null);
    view2131231527 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
  }
}
