/*
 * Robolectric tests that drive the search screens against the shop server the base class starts
 * and reseeds before each test, then check what each screen shows and which activity each tap
 * starts. Helpers read the texts of a label group, pick a results page fragment out of the view
 * pager by its tag, poll until a page's list shows given titles, and build the expected titles
 * from the server's catalogue so that assertions follow the seed data. Each tap or tab change is
 * followed by running the main looper, because the server's answers and ButterKnife's posts arrive
 * there.
 */
package com.tornerio.lovcae;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tornerio.lovcae.searchmodule.SearchIndexActivity;
import com.tornerio.lovcae.searchmodule.SearchMainActivity;
import com.tornerio.lovcae.searchmodule.SearchShopIntroduceActivity;
import com.tornerio.lovcae.tools.FileHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static com.tornerio.lovcae.HomeTest.row;
import static com.tornerio.lovcae.HomeTest.text;
import static org.junit.Assert.assertEquals;

/** Search: the start page with hot words and history, the results (sort tabs, filter drawer, shops) and the store page. */
public class SearchTest extends ShopTestBase {

    /**
     * Joins the text of each child with single spaces. Every child must be a TextView or the cast
     * fails, and an empty group gives an empty string.
     */
    private static String labels(ViewGroup labels) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < labels.getChildCount(); i++) {
            out.add(((TextView) labels.getChildAt(i)).getText().toString());
        }
        return String.join(" ", out);
    }

    /**
     * The regex strips everything up to the last dot, leaving the simple class name. For example,
     * a component ending in .searchmodule.SearchMainActivity with keyWord 坚果 gives
     * "SearchMainActivity 坚果", and a missing extra gives "SearchMainActivity null".
     */
    private static String opened(Intent next, String extra) {
        return next.getComponent().getClassName().replaceAll(".*\\.", "") + " " + next.getStringExtra(extra);
    }

    @Test
    public void startPageShowsHotWordsAndSearchesATypedOrSavedKeyword() {
        SearchIndexActivity index = start(SearchIndexActivity.class);
        ViewGroup hot = index.findViewById(R.id.lsvMainSearchDiscovery);
        // The hot words come from the server, so the group is polled until all six seeded words
        // are in.
        waitUntil("the hot words", () -> hot.getChildCount() == 6);
        assertEquals("连衣裙 口红 坚果 T恤 四件套 花茶", labels(hot));
        // The third hot word starts the results screen with that word as its keyword.
        hot.getChildAt(2).performClick();
        assertEquals("SearchMainActivity 坚果", opened(nextStarted(index), "keyWord"));

        SearchView edit = index.findViewById(R.id.svMainSearchEdit);
        // The same word is searched twice so the history check below can show that a repeated
        // keyword is stored only once.
        for (String word : new String[]{"口红", "口红", "T恤"}) {
            edit.setQuery(word, false);
            // click runs the main looper after the tap, because ButterKnife ignores the next tap
            // until the previous one's post has run.
            click(index.findViewById(R.id.tvMainSearchSearch));
            assertEquals("SearchMainActivity " + word, opened(nextStarted(index), "keyWord"));
        }
        // a keyword already in the history is not saved again
        assertEquals(Arrays.asList("口红", "T恤"), FileHelper.readArray("/sdcard/lovcae/SEARCHTA"));

        // A fresh start reads the saved history file, so its list holds the searches just made, in
        // stored order.
        SearchIndexActivity again = start(SearchIndexActivity.class);
        ViewGroup history = again.findViewById(R.id.lsvMainSearchTemp);
        assertEquals("口红 T恤", labels(history));
        history.getChildAt(1).performClick();
        assertEquals("SearchMainActivity T恤", opened(nextStarted(again), "keyWord"));
    }

    /**
     * The extras are copied into an explicit intent, so callers choose between a keyword search
     * and a category search.
     */
    private SearchMainActivity search(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchMainActivity.class).putExtras(extras);
        return start(SearchMainActivity.class, intent);
    }

    private SearchMainActivity search(String keyWord) {
        return search(new Intent().putExtra("keyWord", keyWord));
    }

    /**
     * FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id and the
     * position, so i is the tab index. A page not yet created gives null.
     */
    private static Fragment page(SearchMainActivity activity, int i) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vpMainSearchViewPager + ":" + i);
    }

    /** Waits until a results page shows these goods titles. */
    private void shows(SearchMainActivity activity, int page, String titles) {
        // The list is looked up once. The condition rebuilds the "|"-joined titles on each poll,
        // so the order must match exactly, and a page without an adapter counts as showing
        // nothing.
        RecyclerView list = page(activity, page).getView().findViewById(R.id.rvSearchMainFragmentTuijian);
        waitUntil("the results " + titles, () -> {
            List<String> shown = new ArrayList<>();
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                shown.add(text(row(list, i), R.id.tv_goodsname));
            }
            return String.join("|", shown).equals(titles);
        });
    }

    /** The titles of these goods of the catalogue. */
    private String titles(int... ids) {
        // Titles are read from the server's seed by id, in the order given and joined with "|" as
        // in shows. For example, titles(1, 2) is the title of goods 1, a bar, then the title of
        // goods 2. An unknown id fails on the lookup.
        return Arrays.stream(ids).mapToObj(id -> server.state.find("goods", id).get("title").getAsString())
                .collect(Collectors.joining("|"));
    }

    /**
     * Calling select() on the tab already chosen counts as a reselection, which is how the price
     * test taps that tab again. idle then lets the reload start.
     */
    private void selectTab(SearchMainActivity activity, int i) {
        ((TabLayout) activity.findViewById(R.id.tlMainSearchtab)).getTabAt(i).select();
        idle();
    }

    @Test
    public void resultsOfAKeywordAreSortedByTheChosenTab() {
        // In the seed, 花 matches goods 1, 2, 3, 4 and 12.
        SearchMainActivity activity = search("花");
        // 推荐: the selected goods (好物) first
        shows(activity, 0, titles(1, 2, 3, 12, 4));
        RecyclerView list = page(activity, 0).getView().findViewById(R.id.rvSearchMainFragmentTuijian);
        // Row 0 is goods 1, so its price, sales count and shop name all come from that seed entry.
        assertEquals("￥159", text(row(list, 0), R.id.tv_goodsprice));
        assertEquals("320人购买", text(row(list, 0), R.id.tv_buynum));
        assertEquals("花漾旗舰店", text(row(list, 0), R.id.tv_shopname));
        // Row 4 is goods 4, so the click carries goodId 4.
        row(list, 4).findViewById(R.id.rl).performClick();
        assertEquals("ShopDetailMainActivity 4", opened(nextStarted(activity), "goodId"));

        selectTab(activity, 1);
        shows(activity, 1, titles(4, 3, 12, 1, 2));
        // the price tab starts from the highest price, each tap on it again turns the order round
        selectTab(activity, 2);
        // The first selection of the price tab puts goods 1 first, the highest price.
        shows(activity, 2, titles(1, 2, 3, 4, 12));
        selectTab(activity, 2);
        // Selecting the price tab again reverses the order, lowest price first.
        shows(activity, 2, titles(12, 4, 3, 2, 1));
        selectTab(activity, 2);
        shows(activity, 2, titles(1, 2, 3, 4, 12));

        // recreated (a rotation), the price tab still turns its order round
        ActivityController<SearchMainActivity> again = Robolectric.buildActivity(SearchMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchMainActivity.class).putExtra("keyWord", "花")).setup();
        // One selection before recreating leaves the price page in its highest-first order.
        selectTab(again.get(), 2);
        // recreate destroys the activity and builds it again, as a configuration change does. The
        // page comes back highest first, and the next selection must still reverse it.
        again.recreate();
        shows(again.get(), 2, titles(1, 2, 3, 4, 12));
        selectTab(again.get(), 2);
        shows(again.get(), 2, titles(12, 4, 3, 2, 1));
    }

    /** A click, then the main looper runs (ButterKnife takes one click per frame). */
    @Test
    public void filterDrawerNarrowsTheResultsByBrandAndPrice() {
        SearchMainActivity activity = search("花");
        shows(activity, 0, titles(1, 2, 3, 12, 4));
        // The title icon opens the filter drawer, which loads the brands from the server.
        click(activity.findViewById(R.id.ivSearchMainTitleType));
        ViewGroup brands = activity.findViewById(R.id.lsvMainSearchType);
        waitUntil("the brands", () -> brands.getChildCount() == 4);
        assertEquals("花漾 木棉 鲜果园 暖居", labels(brands));
        // Chooses the first brand, 花漾.
        click(brands.getChildAt(0));
        // 100-200 yuan
        click(activity.findViewById(R.id.lltvSearchMainPriceScope2));
        // The confirm button applies both brand and price range, which leaves goods 1 and 2 of the
        // 花 results.
        click(activity.findViewById(R.id.footer_item_out));
        shows(activity, 0, titles(1, 2));

        // a typed range wins over the preset
        ((EditText) activity.findViewById(R.id.etSearchMainLowestPrice)).setText("60");
        ((EditText) activity.findViewById(R.id.etSearchMainHighestPrice)).setText("100");
        click(activity.findViewById(R.id.footer_item_out));
        // With the same brand and the typed 60 to 100 range, only goods 3 and 4 remain.
        shows(activity, 0, titles(3, 4));

        // With the third brand tapped as well, nothing matches, so the page shows its no-result
        // view instead of rows.
        click(brands.getChildAt(2));
        click(activity.findViewById(R.id.footer_item_out));
        // The no-result view belongs to the page fragment, not to the activity, so it is looked up
        // inside page 0's view.
        View none = page(activity, 0).getView().findViewById(R.id.rlSearchNoResult);
        waitUntil("no result", () -> none.getVisibility() == View.VISIBLE);

        // reset clears brand and price
        click(activity.findViewById(R.id.footer_item_setting));
        click(activity.findViewById(R.id.footer_item_out));
        // After the reset and a new confirm, the no-result view must be hidden again before the
        // full list is compared.
        waitUntil("all results", () -> none.getVisibility() == View.GONE);
        shows(activity, 0, titles(1, 2, 3, 12, 4));
    }

    @Test
    public void shopsTabListsTheShopsOfTheMatchingGoods() {
        // In the seed, all goods matching 木棉 belong to one store.
        SearchMainActivity activity = search("木棉");
        selectTab(activity, 3);
        // The shops page reuses the goods pages' list id, but its rows are shop cards.
        RecyclerView list = page(activity, 3).getView().findViewById(R.id.rvSearchMainFragmentTuijian);
        waitUntil("the shops", () -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        View shop = row(list, 0);
        assertEquals("木棉生活馆", text(shop, R.id.tvSearchMainShopInfoName));
        assertEquals("共5件商品", text(shop, R.id.tvSearchMainShopInfoBuy));
        assertEquals("￥59", text(shop, R.id.tvSearchMainShopInfoPrice1));
        // Each product image on the card opens its goods; the second image is goods 6.
        shop.findViewById(R.id.ivSearchMainShopInfoImg2).performClick();
        assertEquals("ShopDetailMainActivity 6", opened(nextStarted(activity), "goodId"));
        // Tapping the card itself opens the store page, with storeID 2 passed as a string.
        shop.findViewById(R.id.rlShopInfo).performClick();
        assertEquals("SearchShopIntroduceActivity 2", opened(nextStarted(activity), "storeID"));
    }

    @Test
    public void aCategoryIsSearchedAsFirstOrSecondLevel() {
        // With isTwoCategoryId true, categoryId 10 is searched as a second-level category and
        // matches only goods 12.
        SearchMainActivity second = search(new Intent().putExtra("categoryId", "10").putExtra("isTwoCategoryId", true));
        shows(second, 0, titles(12));
        // Without the flag, category 8 is searched as first level and yields goods 10, 12 and 11
        // in that order.
        SearchMainActivity first = search(new Intent().putExtra("categoryId", "8"));
        shows(first, 0, titles(10, 12, 11));
        // an empty keyword goes through unfiltered
        shows(search(""), 0, titles(1, 2, 3, 6, 8, 10, 12, 4, 5, 7, 9, 11));
    }

    @Test
    public void storePageShowsTheStoreItsGoodsAndFoldsTheBrief() {
        SearchShopIntroduceActivity store = start(SearchShopIntroduceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchShopIntroduceActivity.class).putExtra("storeID", "1"));
        TextView name = store.findViewById(R.id.ivShopSearchIntroduceShopName);
        // The name is filled in only when the store's answer arrives, so empty text means it has
        // not loaded yet.
        waitUntil("the store", () -> name.getText().length() > 0);
        assertEquals("花漾旗舰店", name.getText().toString());
        // The title bar is an included layout, so its text is read inside rlTopView.
        assertEquals("店铺", text(store.findViewById(R.id.rlTopView), R.id.tvTitleBarView));
        RecyclerView goods = store.findViewById(R.id.rcSearchMainShopIntroduceList);
        // Store 1 has four goods in the seed; the adapter is null until they arrive.
        waitUntil("the goods", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 4);
        assertEquals(titles(1), text(row(goods, 0), R.id.tv_goodsname));
        // Row 2 is goods 3, opened through the row's root layout.
        row(goods, 2).findViewById(R.id.ll_root).performClick();
        assertEquals("ShopDetailMainActivity 3", opened(nextStarted(store), "goodId"));

        // the five-line brief opens folded to three lines
        TextView brief = store.findViewById(R.id.ivShopSearchIntroduceShopInfo);
        TextView state = store.findViewById(R.id.ivShopSearchIntroduceShopInfoStateTxt);
        // idle lets the posted layout work run, so the line count and the fold label are settled
        // before they are read.
        idle();
        assertEquals("展开", state.getText().toString());
        assertEquals(3, brief.getLineCount());
        // Each tap on the toggle switches between folded and full text and swaps the label.
        click(store.findViewById(R.id.llShopSearchIntroduceShopInfoStateLinerlay));
        assertEquals("合并", state.getText().toString());
        assertEquals(5, brief.getLineCount());
        click(store.findViewById(R.id.llShopSearchIntroduceShopInfoStateLinerlay));
        assertEquals("展开", state.getText().toString());
    }

    @Test
    public void anUnknownStoreIsToldAsTheServerSays() {
        // Store 99 is not in the seed, so the server's error message reaches the user as a toast.
        start(SearchShopIntroduceActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SearchShopIntroduceActivity.class).putExtra("storeID", "99"));
        waitForToast("店铺不存在");
    }
}
