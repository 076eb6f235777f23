/*
 * Drives the goods detail page against the shop server. open starts the page with a goodId extra,
 * as the lists do, and waits with settle. The tests then read the shown fields, press the collect,
 * cart, buy-now, coupon and tab controls, and compare the server's rows. The static text, json and
 * dialog helpers are shared with the cart and checkout tests. The asserts fix the prices: goods
 * 1's specs range over 159-169, its blue M spec costs 169, and spec 5 of goods 2 costs 129.
 */
package com.tornerio.lovcae;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornerio.lovcae.bean.BuyGoodListBean;
import com.tornerio.lovcae.bean.ShopDetailMainBean;
import com.tornerio.lovcae.searchmodule.SearchShopIntroduceActivity;
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailBuyNowNewActivity;
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailGradeActivity;
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailMainActivity;
import com.tornerio.lovcae.tools.FileHelper;
import com.tornerio.lovcae.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods detail page (ShopDetailMainActivity) against the shop server. */
public class GoodsDetailTest extends ShopTestBase {

    /** Opens the detail page of a goods item as the lists do and waits for all its answers. */
    ShopDetailMainActivity open(int goodId) {
        // The user is logged in before the page is created.
        loginAs("13800000001");
        // The id is passed as a string, built by concatenating it with an empty string.
        ShopDetailMainActivity page = start(ShopDetailMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopDetailMainActivity.class).putExtra("goodId", "" + goodId));
        settle();
        return page;
    }

    static String text(Activity page, int id) {
        return text(page.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not found under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static JsonObject json(String text) {
        // Gson's JsonParser reads leniently, so the tests can write unquoted names and
        // single-quoted strings.
        return new JsonParser().parse(text).getAsJsonObject();
    }

    static View dialog(int id) {
        // Reads from the most recent dialog, and throws NullPointerException when no dialog has
        // been shown.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void detailShowsTheGoodsAndWritesTheFootprint() {
        // Adds a 2-star review of goods 1 beside the seeded one.
        server.state.insert("comments", json("{userId: 1, goodsId: 1, satisfaction: 2, time: 1765100000, content: '尺码偏小'}"));
        ShopDetailMainActivity page = open(1);
        assertEquals("花漾碎花连衣裙 夏季新款", text(page, R.id.tvShopDetailShopTitle));
        assertEquals("￥159", text(page, R.id.tvShopDetailShopPrice));
        assertEquals(" ￥259", text(page, R.id.tvShopDetailShopOriginPrice));
        assertEquals("花漾碎花连衣裙，品质之选，限时优惠。", text(page, R.id.tvShopDetailShopIntro));
        // one review of 4 stars, one of 2: half are good
        assertEquals("好评50%", text(page, R.id.shopDetaileInfoPingLun));
        // Both reviews are listed.
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rcShopDetailGradeList)).getAdapter().getItemCount());
        assertEquals(2, ((ViewPager) ((ViewGroup) page.findViewById(R.id.bnShopDetailBanner)).getChildAt(0)).getAdapter().getCount());
        assertEquals(" 正品保证 ", text(page, R.id.tvShopDetailLabs1));
        assertEquals(" 满199元减30元 ", text(page, R.id.ShopDetailCoupon1));
        assertEquals(" 满0元减10元 ", text(page, R.id.ShopDetailCoupon2));
        assertEquals("花漾针织开衫 百搭外套", text(page, R.id.ivShopDetailRecommoendTitle3));
        assertEquals("收货地址：浙江省 杭州市 西湖区 文三路100号", text(page, R.id.tvtvBuyNowAddressNote));
        // The description is loaded into the WebView as data with a base URL, so the shadow's last
        // loadDataWithBaseURL holds it.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.wvShopDetailWebInfo)).getLastLoadDataWithBaseURL().data.contains("商品详情：精选材质"));
        List<?> footprints = (List<?>) FileHelper.readAnyArray("/sdcard/lovcae/SHOPTEMP");
        // The footprint file holds the viewed details, with the newest last.
        assertEquals("花漾碎花连衣裙 夏季新款", ((ShopDetailMainBean) footprints.get(footprints.size() - 1)).getData().getGoods().getTitle());
    }

    @Test
    public void goodsTheServerDoesNotHaveIsReported() {
        // Goods 99 is not on the server, so the page only reports it with a toast.
        open(99);
        assertTrue(ShadowToast.showedToast("该商品已下架或失效"));

        // goods without specs open no spec dialog
        server.state.table("specs").removeIf(s -> s.get("goodsId").getAsInt() == 1);
        ShopDetailMainActivity page = open(1);
        page.findViewById(R.id.tvShopDetailBuyNow).performClick();
        // Either no dialog opened, or the one that opened has no spec list.
        assertTrue(ShadowDialog.getLatestDialog() == null || dialog(R.id.lsvShopDetailGrade) == null);
    }

    @Test
    public void collectingFollowsTheServer() {
        ShopDetailMainActivity page = open(3);
        // the page stays where the user has scrolled it
        View scroll = page.findViewById(R.id.svShopDetailMainScroll);
        scroll.scrollTo(0, 200);
        ImageView icon = page.findViewById(R.id.ivShopDetailCollection);
        // Goods 3 starts out collected, so the selected icon shows.
        assertEquals(R.mipmap.icon_collection_select, shadowOf(icon.getBackground()).getCreatedFromResId());
        icon.performClick();
        waitForToast("取消收藏成功");
        assertEquals(R.mipmap.icon_collection_normal, shadowOf(icon.getBackground()).getCreatedFromResId());
        assertTrue(server.state.select("collections", c -> c.get("goodsId").getAsInt() == 3).isEmpty());
        // Toggling the collection must not move the page.
        assertEquals(200, scroll.getScrollY());
        // the 收藏 label under the icon collects as the icon does
        page.findViewById(R.id.llShopDetailCollection).performClick();
        waitForToast("收藏成功");
        // There is exactly one collection row for user 1 and goods 3.
        assertEquals(1, server.state.select("collections", c -> c.get("goodsId").getAsInt() == 3 && c.get("userId").getAsInt() == 1).size());
    }

    @Test
    public void addedToTheCartItShowsInTheCartTab() {
        ShopDetailMainActivity page = open(1);
        page.findViewById(R.id.tvShopDetailAddCar).performClick();
        dialog(R.id.tvShopDetailDialogBuyNow).performClick();
        // Confirming before a spec is chosen is refused.
        assertEquals("请选择规格", latestToast());
        // With no spec chosen, the price shows the range over the goods' specs.
        assertEquals("￥159-169", ((TextView) dialog(R.id.tvShopDetailPrice)).getText().toString());
        ((ViewGroup) dialog(R.id.lsvShopDetailGrade)).getChildAt(2).performClick();
        // Child 2 of the spec list is the blue M spec, which is spec 3 on the server.
        assertEquals("已选蓝色 M", ((TextView) dialog(R.id.tvShopDetailSkuInfo)).getText().toString());
        dialog(R.id.text_add).performClick();
        // Plus raises the count from 1 to 2.
        assertEquals("2", ((TextView) dialog(R.id.tv_num)).getText().toString());
        dialog(R.id.tvShopDetailDialogBuyNow).performClick();
        waitForToast("添加购物车成功");
        // The chosen spec name is carried back to the page.
        assertEquals("蓝色 M", text(page, R.id.tvShopDetailStopType));
        JsonObject line = server.state.select("cart", c -> c.get("userId").getAsInt() == 1).get(0);
        assertEquals(3, line.get("specId").getAsInt());
        assertEquals(2, line.get("number").getAsInt());

        page.findViewById(R.id.ivShopDetailBottomGouWuChe).performClick();
        Intent toCart = nextStarted(page);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The cart icon's intent is delivered to a separately created MainActivity through
        // newIntent, which must bring up the cart tab.
        main.newIntent(toCart);
        settle();
        RecyclerView list = main.get().findViewById(R.id.rc_buycar);
        waitUntil("the cart", () -> list.getAdapter().getItemCount() == 1);
        View store = row(list, 0);
        assertEquals("花漾旗舰店", text(store, R.id.tv_shopname));
        assertEquals("花漾碎花连衣裙 夏季新款", text(store, R.id.tv_goodname));
        assertEquals("2", text(store, R.id.tv_num));
        main.get().findViewById(R.id.box_selectall).performClick();
        // 2 × 169 for the blue M spec = 338.
        assertEquals("338", text(main.get(), R.id.tv_price));
    }

    @Test
    public void buyNowOpensTheConfirmationWithTheChosenGoods() {
        // Spec 5 gets a stock of 1 before the page loads.
        server.state.find("specs", 5).addProperty("stock", 1);
        ShopDetailMainActivity page = open(2);
        page.findViewById(R.id.tvShopDetailBuyNow).performClick();
        ((ViewGroup) dialog(R.id.lsvShopDetailGrade)).getChildAt(0).performClick();
        // Child 0 is raised to 2, and child 1 is spec 5.
        dialog(R.id.text_add).performClick();
        // a spec with less stock brings the count down to it
        ((ViewGroup) dialog(R.id.lsvShopDetailGrade)).getChildAt(1).performClick();
        // The count drops from 2 to spec 5's stock of 1.
        assertEquals("1", ((TextView) dialog(R.id.tv_num)).getText().toString());
        dialog(R.id.tvShopDetailDialogBuyNow).performClick();
        Intent next = nextStarted(page);
        assertEquals(ShopDetailBuyNowNewActivity.class.getName(), next.getComponent().getClassName());
        // isShopDetails marks a buy started from the detail page.
        assertTrue(next.getBooleanExtra("isShopDetails", false));
        assertEquals("浅灰 均码", next.getStringExtra("skuName"));
        BuyGoodListBean bean = (BuyGoodListBean) next.getSerializableExtra("buyGoodlistBeans");
        assertEquals(1, bean.getStoreid());
        assertEquals(5, bean.getGoodsCartMap().get(0).getProid());
        assertEquals(1, bean.getGoodsCartMap().get(0).getNumber());
        // skuPrice is in hundredths, so 12900 is 129.
        assertEquals(12900, bean.getGoodsCartMap().get(0).getSkuPrice());
    }

    @Test
    public void aShopCouponIsClaimedFromThePromotions() {
        ShopDetailMainActivity page = open(1);
        page.findViewById(R.id.lvShopDetailOnSailLayout).performClick();
        RecyclerView coupons = (RecyclerView) dialog(R.id.rcShopDetailBottomSailList);
        // Row 1 is store 1's 10-off coupon, which is coupon 2 on the server.
        View second = row(coupons, 1);
        assertEquals("花漾无门槛10元", text(second, R.id.tvVouponRemarks));
        second.findViewById(R.id.rlVouponBg).performClick();
        waitForToast("领取优惠券成功");
        assertEquals(1, server.state.select("userCoupons", c -> c.get("userId").getAsInt() == 1 && c.get("couponId").getAsInt() == 2).size());
        second.findViewById(R.id.rlVouponBg).performClick();
        // A second claim of the same coupon is refused with a toast.
        waitForToast("您已领取过该优惠券");
    }

    @Test
    public void reviewsShopServiceAndSectionTabs() {
        ShopDetailMainActivity page = open(1);
        page.findViewById(R.id.llShopDetailGradeLayout).performClick();
        // The grade page is created from the intent that the detail page sent.
        ShopDetailGradeActivity grades = start(ShopDetailGradeActivity.class, nextStarted(page));
        assertEquals("颜色和图片一样，很喜欢。", text(row(grades.findViewById(R.id.rcShopDetailGradeList), 0), R.id.tvShopDetailGradleCommend));
        page.findViewById(R.id.ivShopDetailBottomDianPu).performClick();
        Intent shop = nextStarted(page);
        assertEquals(SearchShopIntroduceActivity.class.getName(), shop.getComponent().getClassName());
        // The store id is passed as a string extra.
        assertEquals("1", shop.getStringExtra("storeID"));
        idle();
        page.findViewById(R.id.ivShopDetailBottomKefu).performClick();
        Intent service = nextStarted(page);
        assertEquals(WebViewActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("在线客服", service.getStringExtra("title"));
        idle();
        page.findViewById(R.id.llShopDetailTitle3).performClick();
        // Tab 3's marker shows, while tab 1's marker is hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ivShopDetailTitleDes3).getVisibility());
        assertFalse(page.findViewById(R.id.ivShopDetailTitleDes1).isShown());
    }
}
