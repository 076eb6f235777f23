/*
 * Follows an order from the confirmation screen to the server. The tests open
 * ShopDetailBuyNowNewActivity either from the cart or the way the detail page's buy-now does. They
 * change the address, coins and coupon, press buy, and then read the server's orders and
 * userCoupons rows and the user's point. Amounts are in yuan on screen and in hundredths on the
 * server, so a shown 345.0 matches payMoney values that add up to 34500. The last test uses
 * ShopDetailBuyNowActivity instead: it fetches the goods detail and the confirmation answer itself
 * through the app's HTTP service and passes them as extras.
 */
package com.tornerio.lovcae;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tornerio.lovcae.bean.AddressListJKBean;
import com.tornerio.lovcae.bean.BuyGoodListBean;
import com.tornerio.lovcae.bean.ConfirmOrderBean;
import com.tornerio.lovcae.bean.ShopDetailMainBean;
import com.tornerio.lovcae.config.BaseApplicaiton;
import com.tornerio.lovcae.ownmodule.AlladdressListActivity;
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailBuyNowActivity;
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailBuyNowNewActivity;
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailPayOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.tornerio.lovcae.GoodsDetailTest.json;
import static com.tornerio.lovcae.GoodsDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order confirmation (ShopDetailBuyNowNewActivity, and the older ShopDetailBuyNowActivity) and order creation. */
public class CheckoutTest extends ShopTestBase {

    static List<JsonObject> orders() {
        // Keeps only orders whose state is 1, and the tests read every created order through this
        // filter.
        return server.state.select("orders", o -> o.get("state").getAsInt() == 1);
    }

    static void giveCoupon(int couponId) {
        // Gives user 1 an unused coupon (state 0). The tests find the first coupon given as
        // userCoupons row 2.
        JsonObject coupon = json("{userId: 1, state: 0, time: 1765000000}");
        coupon.addProperty("couponId", couponId);
        server.state.insert("userCoupons", coupon);
    }

    /** The goods of a "buy now" on the detail page: number of a spec of store 1 (花漾旗舰店). */
    static BuyGoodListBean buyNow(int specId, int price, int number) {
        // Gson reads this JSON leniently, which allows unquoted names and single quotes. proid
        // carries the spec id, and skuPrice is in hundredths, so 15900 is 159.
        return new Gson().fromJson("{storeid: 1, storeName: '花漾旗舰店', goodsCartMap: [{proid: " + specId
                + ", number: " + number + ", skuPrice: " + price + ", skuName: '粉色'}]}", BuyGoodListBean.class);
    }

    /** Opens the confirmation as the detail page's buy-now does, lays out its goods rows and returns it. */
    ShopDetailBuyNowNewActivity confirm(BuyGoodListBean goods) {
        loginAs("13800000001");
        Activity detail = Robolectric.setupActivity(Activity.class);
        // go() starts the confirmation from any Activity, and the intent it sends is then passed
        // to start() to create the page.
        ShopDetailBuyNowNewActivity.go(detail, goods, "花漾碎花连衣裙 夏季新款", "粉色", "");
        return shown(start(ShopDetailBuyNowNewActivity.class, nextStarted(detail)));
    }

    <T extends Activity> T shown(T page) {
        // settle runs before the rows are touched.
        settle();
        RecyclerView goods = page.findViewById(R.id.rcShopDetailBuyNow);
        for (int i = 0; i < goods.getAdapter().getItemCount(); i++) {
            // row() is called for every item so that each goods row exists before the test looks
            // into it or presses buy.
            row(goods, i);
        }
        return page;
    }

    @Test
    public void anOrderConfirmedFromTheCartIsOnThePayScreenAndUnpaid() {
        giveCoupon(1);
        // Spec 2 × 2 comes from store 1 and spec 10 × 1 from store 2, and both are ticked below.
        MainActivity main = CartTest.openCart(this, 2, 2, 10, 1);
        main.findViewById(R.id.box_selectall).performClick();
        main.findViewById(R.id.tv_jiesuan).performClick();
        ShopDetailBuyNowNewActivity page = shown(start(ShopDetailBuyNowNewActivity.class, nextStarted(main)));
        assertEquals("李乐\t    13800000001", text(page, R.id.tvBuyNowAddressNameAndPhone));
        assertEquals("收货地址：浙江省 杭州市 西湖区 文三路100号", text(page, R.id.tvBuyNowAddressInfo));
        // goods 318 + 59, freight 10 (store 2), coupon 30 (store 1), 1200 coins = 12
        assertEquals("可用1200金币抵扣12元", text(page, R.id.tvShopDetailBuyNowJb));
        // 377 + 10 − 30 − 12 = 345.
        assertEquals("共2件  实付金额：￥345.0", text(page, R.id.tvShopDetailBuyNowBottomMoney));
        RecyclerView goods = page.findViewById(R.id.rcShopDetailBuyNow);
        assertEquals("pieces of store 1", "共2件", text(row(goods, 0), R.id.tvShopDetailBuyNowSumInfo));
        assertEquals("pieces of store 2", "共1件", text(row(goods, 1), R.id.tvShopDetailBuyNowSumInfo));
        page.findViewById(R.id.tvShopDetailBuyNowBottomBuy).performClick();
        settle();
        ShopDetailPayOrderActivity pay = start(ShopDetailPayOrderActivity.class, nextStarted(page));
        assertEquals("￥345", text(pay, R.id.tvPayOrderPrice));
        List<JsonObject> orders = orders();
        // There is one order row per store, and both share the same orderAllNo.
        assertEquals(2, orders.size());
        assertEquals(orders.get(0).get("orderAllNo"), orders.get(1).get("orderAllNo"));
        // Store 1's order is 31800 − 3000 coupon − 1200 coins = 27600, so the coins come off store
        // 1's order.
        assertEquals(27600, orders.get(0).get("payMoney").getAsInt());
        assertEquals(3000, orders.get(0).get("usedAmount").getAsInt());
        // Store 2's order is 5900 + 1000 freight = 6900, and 27600 + 6900 = 34500, the 345 shown.
        assertEquals(6900, orders.get(1).get("payMoney").getAsInt());
        // The coupon given above is now used (state 1), all 1200 coins are spent, and the bought
        // lines have left the cart.
        assertEquals(1, server.state.find("userCoupons", 2).get("state").getAsInt());
        assertEquals(0, server.state.find("users", 1).get("point").getAsInt());
        assertTrue(CartTest.cart().isEmpty());
    }

    @Test
    public void anotherAddressAndNoCoinsGoIntoTheOrder() {
        ShopDetailBuyNowNewActivity page = confirm(buyNow(1, 15900, 1));
        // One spec-1 piece at 159 with no coupon given: 159 − 12 coins = 147.
        assertEquals("共1件  实付金额：￥147.0", text(page, R.id.tvShopDetailBuyNowBottomMoney));
        ((CheckBox) page.findViewById(R.id.cbQfterSailBox)).performClick();
        // Unticking the coin box drops the 12 off, so the full 159 shows.
        assertEquals("共1件  实付金额：￥159.0", text(page, R.id.tvShopDetailBuyNowBottomMoney));
        page.findViewById(R.id.rlShopBuyAddress).performClick();
        Intent pick = nextStarted(page);
        assertEquals(AlladdressListActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("isSelectAddress", false));
        AddressListJKBean.AddressListBean other = new Gson().fromJson("{id: 2, username: '王五', phone: '13700000003', "
                + "province: '浙江省', city: '宁波市', region: '鄞州区', address: '天童路8号', latitude: 29.8, longitude: 121.5}",
                AddressListJKBean.AddressListBean.class);
        // receiveResult delivers the picked address as the result for request code 1001, under the
        // addressBean extra.
        shadowOf(page).receiveResult(pick, 1001, new Intent().putExtra("addressBean", other));
        assertEquals("收货地址：浙江省 宁波市 鄞州区 天童路8号", text(page, R.id.tvBuyNowAddressInfo));
        idle();
        page.findViewById(R.id.tvShopDetailBuyNowBottomBuy).performClick();
        settle();
        JsonObject order = orders().get(0);
        assertEquals("王五", order.getAsJsonObject("address").get("username").getAsString());
        // The order carries the picked address, no coins and the full 15900, and the user keeps
        // all 1200 coins.
        assertEquals(0, order.get("point").getAsInt());
        assertEquals(15900, order.get("payMoney").getAsInt());
        assertEquals(1200, server.state.find("users", 1).get("point").getAsInt());
    }

    @Test
    public void anotherCouponOfTheStoreIsChosen() {
        giveCoupon(1);
        giveCoupon(2);
        // Two spec-2 pieces come to 318, and the 30-off coupon is applied: 318 − 30 − 12 = 276.
        ShopDetailBuyNowNewActivity page = confirm(buyNow(2, 15900, 2));
        assertEquals("共1件  实付金额：￥276.0", text(page, R.id.tvShopDetailBuyNowBottomMoney));
        row(page.findViewById(R.id.rcShopDetailBuyNow), 0).findViewById(R.id.rlShopDetailBuyNowYouHuiQuan).performClick();
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.rcShopDetailBottomSailList);
        assertEquals("花漾无门槛10元", text(row(coupons, 1), R.id.tvVouponRemarks));
        // Row 0, the coupon given first, starts ticked. Ticking row 1 switches to the 10-off
        // coupon: 318 − 10 − 12 = 296.
        assertTrue(((CheckBox) row(coupons, 0).findViewById(R.id.box_shopname)).isChecked());
        row(coupons, 1).findViewById(R.id.box_shopname).performClick();
        assertEquals("共1件  实付金额：￥296.0", text(page, R.id.tvShopDetailBuyNowBottomMoney));
        // shown() settles and lays out the goods rows again before buy is pressed.
        shown(page).findViewById(R.id.tvShopDetailBuyNowBottomBuy).performClick();
        settle();
        // A usedAmount of 1000 is the 10-off coupon. The first coupon, row 2, stays unused (state
        // 0).
        assertEquals(1000, orders().get(0).get("usedAmount").getAsInt());
        assertEquals(29600, orders().get(0).get("payMoney").getAsInt());
        assertEquals(0, server.state.find("userCoupons", 2).get("state").getAsInt());
    }

    @Test
    public void closingTheCouponsOrUntickingTheCouponKeepsTotalAndOrderInStep() {
        giveCoupon(1);
        ShopDetailBuyNowNewActivity page = confirm(buyNow(2, 15900, 2));
        RecyclerView goods = page.findViewById(R.id.rcShopDetailBuyNow);
        // closed with its X, the dialog changes nothing
        row(goods, 0).findViewById(R.id.rlShopDetailBuyNowYouHuiQuan).performClick();
        // The dialog is closed here without any choice, and the same coupon row is then opened
        // again.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ivShopDetailBottomDialogClose));
        row(goods, 0).findViewById(R.id.rlShopDetailBuyNowYouHuiQuan).performClick();
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.rcShopDetailBottomSailList);
        // Clicking the ticked coupon unticks it, which leaves 318 − 12 = 306.
        row(coupons, 0).findViewById(R.id.box_shopname).performClick();
        assertEquals("共1件  实付金额：￥306.0", text(page, R.id.tvShopDetailBuyNowBottomMoney));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ivShopDetailBottomDialogClose));
        assertEquals("redrawn, the store still has 2 pieces", "共2件", text(row(shown(page).findViewById(R.id.rcShopDetailBuyNow), 0), R.id.tvShopDetailBuyNowSumInfo));
        page.findViewById(R.id.tvShopDetailBuyNowBottomBuy).performClick();
        settle();
        ShopDetailPayOrderActivity pay = start(ShopDetailPayOrderActivity.class, nextStarted(page));
        assertEquals("￥306", text(pay, R.id.tvPayOrderPrice));
        // With no coupon the order uses 0 and pays 30600, the 306 shown on the pay screen.
        assertEquals(0, orders().get(0).get("usedAmount").getAsInt());
        assertEquals(30600, orders().get(0).get("payMoney").getAsInt());
        assertEquals("the coupon stays unused", 0, server.state.find("userCoupons", 2).get("state").getAsInt());
    }

    @Test
    public void withoutCouponsOrAddressTheCodesRefusalsShow() {
        // With no address rows, the confirmation shows its add-address prompt.
        server.state.table("addresses").clear();
        ShopDetailBuyNowNewActivity page = confirm(buyNow(1, 15900, 1));
        assertEquals("点击此处添加收货地址", text(page, R.id.tvBuyNowAddressNameAndPhone));
        row(page.findViewById(R.id.rcShopDetailBuyNow), 0).findViewById(R.id.rlShopDetailBuyNowYouHuiQuan).performClick();
        // No coupon was given, so the coupon row only shows a toast.
        assertEquals("当前没有合适的优惠券", latestToast());
        page.findViewById(R.id.tvShopDetailBuyNowBottomBuy).performClick();
        // The buy press is refused with a toast, and after settle no order has reached the server.
        assertEquals("请添加收货地址", latestToast());
        settle();
        assertTrue(orders().isEmpty());
    }

    @Test
    public void theOlderConfirmationCreatesTheOrderOfItsExtras() throws Exception {
        // The token from loginAs is sent with both requests, and execute() runs each one
        // synchronously.
        String token = loginAs("13800000001");
        List<BuyGoodListBean> list = new ArrayList<>();
        list.add(buyNow(1, 15900, 1));
        ShopDetailMainBean detail = (ShopDetailMainBean) BaseApplicaiton.getHttpService()
                .getOneShopDetail("http://api.shop.example/mall/api/home/goodDetails.json?goodId=1", token).execute().body();
        ConfirmOrderBean sure = (ConfirmOrderBean) BaseApplicaiton.getHttpService().confirmShopBuy(new Gson().toJson(list), token).execute().body();
        Activity caller = Robolectric.setupActivity(Activity.class);
        // go() takes the detail, the confirmation answer, the goods list and the spec name, and
        // the older page is built from these extras.
        ShopDetailBuyNowActivity.go(caller, detail, sure, list, "粉色 S");
        ShopDetailBuyNowActivity page = shown(start(ShopDetailBuyNowActivity.class, nextStarted(caller)));
        // This page separates name and phone with a bare tab, unlike the newer page's tab and
        // spaces.
        assertEquals("李乐\t13800000001", text(page, R.id.tvBuyNowAddressNameAndPhone));
        // The total is the full 159 of the one piece.
        assertEquals("共1件  实付金额：￥159.0", text(page, R.id.tvShopDetailBuyNowBottomMoney));
        page.findViewById(R.id.tvShopDetailBuyNowBottomBuy).performClick();
        settle();
        assertEquals(15900, orders().get(0).get("payMoney").getAsInt());
        assertEquals("文三路100号", orders().get(0).getAsJsonObject("address").get("address").getAsString());
    }
}
