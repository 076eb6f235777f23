/*
 * Checks the new-goods page, the goods-selection page and the wholesale column, each started
 * directly. Pages filled from server answers are polled with waitUntil until their lists reach the
 * expected sizes. The wholesale column is read at once, without a login. goodId clicks an item,
 * idles and returns the goodId extra of the screen it started, and every click check goes through
 * it.
 */
package com.tornerio.lovcae;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.tornerio.lovcae.newgood.NewGoodActiviity;
import com.tornerio.lovcae.shopdetaiedmodule.GoodSelectionActivity;
import com.tornerio.lovcae.shopdetaiedmodule.WholeSealCloumnActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static com.tornerio.lovcae.HomeTest.row;
import static com.tornerio.lovcae.HomeTest.text;
import static org.junit.Assert.assertEquals;

/** The columns opened from the home shortcuts: new goods, goods selection (好物推荐) and wholesale. */
public class GoodsColumnsTest extends ShopTestBase {

    private String title(int goodsId) {
        // Titles are read from the server state, so the asserts follow the seed.
        return server.state.find("goods", goodsId).get("title").getAsString();
    }

    private String goodId(Activity activity, View clicked) {
        clicked.performClick();
        idle();
        // The goodId extra of the started intent names the goods that was opened.
        return nextStarted(activity).getStringExtra("goodId");
    }

    private static String tabs(SmartTabLayout strip, int count) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each tab of the strip is cast to TextView, and count must not exceed the number of
            // tabs present.
            out.add(((TextView) strip.getTabAt(i)).getText().toString());
        }
        return String.join(" ", out);
    }

    @Test
    public void newGoodsPageShowsCalendarBannerRecommendationsAndList() {
        loginAs("13800000001");
        NewGoodActiviity page = start(NewGoodActiviity.class);
        RecyclerView list = page.findViewById(R.id.rcNewGoodRewcommonds);
        // The adapter can still be null when the list is first polled, so it is checked before its
        // count.
        waitUntil("the new goods", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        // The recommendation block is polled until its fourth price text is filled.
        waitUntil("the recommendations", () -> text(page.getWindow().getDecorView(), R.id.ivNewGoodRecoomondShopPrice4).length() > 0);
        // the latest new goods first
        assertEquals(title(3), text(row(list, 0), R.id.tv_goodname));
        assertEquals("￥89", text(row(list, 0), R.id.tv_price));
        View v = page.getWindow().getDecorView();
        // The calendar entry shows the latest goods with its month and day in separate views,
        // which are joined here as month-day.
        assertEquals(title(3) + " 12-08", text(v, R.id.tvNewGoodGoodName1) + " " + text(v, R.id.tvNewGoodMonth1)
                + "-" + text(v, R.id.tvNewGoodDay1));
        assertEquals(title(7), text(v, R.id.tvNewGoodGoodName2));
        // recommended: the best selling new goods
        assertEquals("￥99 ￥89 ￥59 ￥159", text(v, R.id.ivNewGoodRecoomondShopPrice1) + " "
                + text(v, R.id.ivNewGoodRecoomondShopPrice2) + " " + text(v, R.id.ivNewGoodRecoomondShopPrice3)
                + " " + text(v, R.id.ivNewGoodRecoomondShopPrice4));
        // The banner view holds its ViewPager as its first child, and two pages are expected.
        ViewPager banner = (ViewPager) ((ViewGroup) v.findViewById(R.id.bnShopDetailBanner)).getChildAt(0);
        waitUntil("the banner", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);

        // Calendar goods 2, recommendation 1 and the last list row each open their goods detail,
        // with ids 7, 10 and 9.
        assertEquals("7", goodId(page, v.findViewById(R.id.ivNewGoodGood2)));
        assertEquals("10", goodId(page, v.findViewById(R.id.ivNewGoodRecoomondShopImg1)));
        assertEquals("9", goodId(page, row(list, 5).findViewById(R.id.llshopNewGoodLay)));
    }

    @Test
    public void goodsSelectionHasATabPerCategoryWithItsSelectedGoods() {
        loginAs("13800000001");
        GoodSelectionActivity selection = start(GoodSelectionActivity.class);
        ViewPager pager = selection.findViewById(R.id.viewpagerx);
        waitUntil("the categories", () -> pager.getAdapter() != null);
        assertEquals("服饰 美妆 食品 家居", tabs(selection.findViewById(R.id.viewpagertabx), 4));
        // Each tab's page is a fragment, and its view is reached through the
        // FragmentPagerItemAdapter.
        RecyclerView clothes = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(0).getView()
                .findViewById(R.id.rc_recommond);
        waitUntil("the goods", () -> clothes.getAdapter().getItemCount() == 3);
        assertEquals(title(6), text(row(clothes, 2), R.id.tv_goodsname));

        ((SmartTabLayout) selection.findViewById(R.id.viewpagertabx)).getTabAt(1).performClick();
        // Selecting tab 1 and idling lets the second page load its goods.
        idle();
        RecyclerView beauty = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(1).getView()
                .findViewById(R.id.rc_recommond);
        waitUntil("the goods", () -> beauty.getAdapter().getItemCount() == 1);
        // goods 3 is in one user's collection
        assertEquals(title(3) + " 1人喜欢", text(row(beauty, 0), R.id.tv_goodsname) + " "
                + text(row(beauty, 0), R.id.tv_likenum));
        assertEquals("3", goodId(selection, row(beauty, 0).findViewById(R.id.rl)));
    }

    @Test
    public void wholesaleColumnHasItsTabsAndPages() {
        // No login is done before this column starts.
        WholeSealCloumnActivity column = start(WholeSealCloumnActivity.class);
        SmartTabLayout strip = column.findViewById(R.id.viewpagertabx);
        assertEquals("推荐 女性用品 男性用品 情趣内衣 延时处理 个人护理", tabs(strip, 6));
        FragmentPagerItemAdapter pages = (FragmentPagerItemAdapter) ((ViewPager) column.findViewById(R.id.viewpagerx))
                .getAdapter();
        View recommend = pages.getPage(0).getView();
        // The recommend page shows 8 entries in rc_op and 100 in rc.
        assertEquals(8, ((RecyclerView) recommend.findViewById(R.id.rc_op)).getAdapter().getItemCount());
        assertEquals(100, ((RecyclerView) recommend.findViewById(R.id.rc)).getAdapter().getItemCount());
        strip.getTabAt(1).performClick();
        idle();
        View goods = pages.getPage(1).getView();
        // The second tab's page has 10 goods rows and 10 indicator children, and the same 8 rc_op
        // entries.
        assertEquals(10, ((RecyclerView) goods.findViewById(R.id.rc_recommond)).getAdapter().getItemCount());
        assertEquals(10, ((ViewGroup) goods.findViewById(R.id.ll_indictor)).getChildCount());
        assertEquals(8, ((RecyclerView) goods.findViewById(R.id.rc_op)).getAdapter().getItemCount());
    }
}
