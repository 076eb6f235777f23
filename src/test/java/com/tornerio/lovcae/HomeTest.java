/*
 * Robolectric tests that drive MainActivity and its home and category tabs against the test shop
 * server that ShopTestBase exposes as server.state. Each test logs a user in, starts the screen
 * and blocks until the index answer has filled the home fragment. It then clicks views and checks
 * fragment visibility, the next started intent, toasts, or records changed in server.state. The
 * helpers share the main field: startHome sets it and opens reads it, so opens only works after
 * startHome.
 */
package com.tornerio.lovcae;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tornerio.lovcae.bean.ClassicBean;
import com.tornerio.lovcae.homemodule.ClassicFragment;
import com.tornerio.lovcae.homemodule.GoodsListFragment;
import com.tornerio.lovcae.homemodule.HomeFragment;
import com.tornerio.lovcae.login.LoginNewActivity;
import com.tornerio.lovcae.searchmodule.SearchMainActivity;
import com.tornerio.lovcae.tools.SharePresTools;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen (its tabs, the permission dialog, the first-login overlay, new intents), the home tab (index, goods
 * lists of its category tabs) and the category tab (getList).
 */
public class HomeTest extends ShopTestBase {
    /**
     * Assigned only by startHome. The opens helper reads the last activity stored here, not the
     * local MainActivity that several tests keep.
     */
    private MainActivity main;

    /**
     * Blocks until getCatagrolist holds four entries, which is when the index answer has been
     * applied. Tests that read banner, strip or store rows depend on that wait.
     */
    private MainActivity startMain(Intent intent) {
        loginAs("13800000001");
        MainActivity main = start(MainActivity.class, intent);
        waitUntil("the home page", () -> main.getHomeFragment().getCatagrolist().size() == 4);
        return main;
    }

    private MainActivity startMain() {
        // Carries no extras, so the first-login overlay and the cart redirect stay off.
        return startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private View startHome() {
        main = startMain();
        return main.getHomeFragment().getView();
    }

    /**
     * The idle lets the show/hide transaction started by the click run before the caller asserts
     * on visibility.
     */
    private void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        idle();
    }

    /**
     * The id must name a TextView, or the cast throws ClassCastException.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Clicks the view and returns the name of the activity it started, and the extra's value if one is named. */
    private String opens(View v, String extra) {
        v.performClick();
        Intent next = nextStarted(main);
        // Keeps only the simple class name; for example "com.tornerio.lovcae.X" becomes "X".
        String name = next.getComponent().getClassName().replaceAll(".*\\.", "");
        // The click must have started an activity, or getComponent fails on null; with extra
        // "goodId" set to "1" the result is "ShopDetailMainActivity 1".
        return extra == null ? name : name + " " + next.getStringExtra(extra);
    }

    @Test
    public void eachTabIsAddedOnceThenShownAndHidden() {
        MainActivity main = startMain();
        HomeFragment home = main.getHomeFragment();
        assertTrue(home.isVisible());
        tab(main, R.id.rbt_mall);
        assertTrue(main.getMallFragment().isVisible() && home.isHidden());
        tab(main, R.id.rbt_mall2);
        assertTrue(main.getBuyCarFragment().isVisible() && main.getMallFragment().isHidden());
        tab(main, R.id.rbt_own2);
        assertTrue(main.getOwnFragment().isVisible() && main.getBuyCarFragment().isHidden());
        tab(main, R.id.rbt_own);
        assertSame(home, main.getHomeFragment());
        assertTrue(home.isVisible() && main.getOwnFragment().isHidden());
        // Four fragments sit in rl_content after visiting every tab, so each tab is added once and
        // later only shown or hidden.
        assertEquals(4, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.rl_content).count());

        // recreated (a rotation), the restored fragments are the tabs', with no second one on top
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        // The mall tab is selected before recreation, so the restored state must keep mall shown
        // and home hidden.
        tab(again.get(), R.id.rbt_mall);
        settle();
        HomeFragment before = again.get().getHomeFragment();
        // The goods lists are captured before recreation so the test can later check that the
        // destroyed instances left EventBus.
        List<GoodsListFragment> goodsLists = again.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoodsListFragment).map(f -> (GoodsListFragment) f).collect(Collectors.toList());
        // There is one goods list per home category tab, and the index has four.
        assertEquals(4, goodsLists.size());
        again.recreate();
        settle();
        // Only the two tabs added before recreation come back, and no fresh home fragment is
        // stacked over them.
        assertEquals(2, again.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.rl_content).count());
        assertTrue(again.get().getMallFragment().isVisible() && again.get().getHomeFragment().isHidden());
        // A destroyed fragment still registered with EventBus would keep receiving events.
        assertFalse(EventBus.getDefault().isRegistered(before));
        assertTrue(goodsLists.stream().noneMatch(EventBus.getDefault()::isRegistered));
    }

    @Test
    public void permissionDialogListsTheMissingOnesAndAsksForThemOnDismiss() {
        // Only the camera is granted, so the dialog must show the location and storage rows and
        // hide the camera row.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = startMain();
        // The permission dialog is told apart from other dialogs by its img_close view; get()
        // throws if it never appeared.
        Dialog dialog = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.img_close) != null).findFirst().get();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_position).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_camera).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cunchu).getVisibility());
        // Dismissing the dialog is what triggers the permission requests.
        dialog.findViewById(R.id.img_close).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // each missing permission is asked for on its own, the last one is the storage write
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void noPermissionDialogWhenAllAreGranted() {
        // With all four permissions held, the dialog must not appear at all.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        startMain();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.img_close) != null));
    }

    @Test
    public void firstLoginShowsTheOverlayAndCancelsTheNewUserOffer() {
        // The server's own user object is changed in place, so the wait below sees the server
        // clear the flag.
        JsonObject user = server.state.userByPhone("13800000001");
        user.addProperty("newUserOffer", true);
        // The flag is the string "1", the same value the SMS login passes.
        MainActivity main = startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("isFirstLogin", "1"));
        View overlay = main.findViewById(R.id.rlFirstJb);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        waitUntil("the offer cancelled", () -> !user.get("newUserOffer").getAsBoolean());
        // The test switches away from home first, so pressing "know" must both hide the overlay
        // and return to the rbt_own tab.
        tab(main, R.id.rbt_mall);
        main.findViewById(R.id.ivJBBottomDialogKnow).performClick();
        idle();
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(((RadioButton) main.findViewById(R.id.rbt_own)).isChecked());
        assertTrue(main.getHomeFragment().isVisible() && main.getMallFragment().isHidden());

        // Starting again with the same first-login intent checks that the close button also hides
        // the overlay, and the plain startMain that follows shows no overlay.
        MainActivity again = start(MainActivity.class, main.getIntent());
        again.findViewById(R.id.ivJBBottomDialogClose).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.rlFirstJb).getVisibility());
        assertEquals(View.GONE, startMain().findViewById(R.id.rlFirstJb).getVisibility());
    }

    @Test
    public void newIntentOpensTheCartOrEndsInTheLoginScreen() {
        MainActivity main = startMain();
        // The goToShopCar extra selects the cart tab without finishing the screen.
        main.onNewIntent(new Intent().putExtra("goToShopCar", "goToShopCar"));
        idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rbt_mall2)).isChecked());
        assertTrue(main.getBuyCarFragment().isVisible() && main.getHomeFragment().isHidden());
        assertFalse(main.isFinishing());
        // An intent without that extra ends the screen and opens the login screen.
        main.onNewIntent(new Intent());
        assertTrue(main.isFinishing());
        assertEquals(LoginNewActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void homeShowsBannerCategoriesAndBrandStoresAndOpensThem() {
        View v = startHome();
        // The banner's first child is its ViewPager, which has three pages.
        ViewPager pages = (ViewPager) ((ViewGroup) v.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("ShopDetailMainActivity 1", opens(pages.getChildAt(0), "goodId"));
        assertEquals("WebViewActivity http://api.shop.example/static/html/user_agreement.html",
                opens(pages.getChildAt(1), "url"));

        RecyclerView strip = v.findViewById(R.id.rc_op);
        assertEquals("食品", text(row(strip, 2), R.id.tv_op));
        // The third strip entry is a top-level category, so isTwoCategoryId is false.
        row(strip, 2).performClick();
        Intent search = nextStarted(main);
        assertEquals("8", search.getStringExtra("categoryId"));
        assertFalse(search.getBooleanExtra("isTwoCategoryId", false));

        // each brand store shows its best sellers first
        RecyclerView store1 = v.findViewById(R.id.rc_pp);
        assertEquals(4, store1.getAdapter().getItemCount());
        assertEquals("花漾丝绒口红 哑光", text(row(store1, 0), R.id.tv_goodsname));
        assertEquals("ShopDetailMainActivity 4", opens(row(store1, 0), "goodId"));
        // The first row of the second store list opens goods 10, and each store image opens its
        // own store id.
        assertEquals("ShopDetailMainActivity 10", opens(row(v.findViewById(R.id.rc_action2), 0), "goodId"));
        assertEquals("SearchShopIntroduceActivity 1", opens(v.findViewById(R.id.img_pp), "storeID"));
        assertEquals("SearchShopIntroduceActivity 3", opens(v.findViewById(R.id.img_action2), "storeID"));
    }

    @Test
    public void categoryTabsLoadTheirGoodsAndTheNextPageOnLoadMore() {
        // 17 goods in 食品: two pages of 15
        for (int i = 0; i < 14; i++) {
            // Copies keep goods 11's category and store, so only the title differs and category 8
            // grows to 17 goods.
            JsonObject copy = server.state.find("goods", 11).deepCopy();
            copy.addProperty("title", "鲜果园果干 " + i);
            server.state.insert("goods", copy);
        }
        View v = startHome();
        SmartTabLayout tabs = v.findViewById(R.id.viewpagertabx);
        assertEquals("食品", ((TextView) tabs.getTabAt(2)).getText().toString());
        tabs.getTabAt(2).performClick();
        idle();
        // The goods list for a tab is matched by getType, which equals that category's id "8".
        GoodsListFragment food = (GoodsListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoodsListFragment && ((GoodsListFragment) f).getType().equals("8"))
                .findFirst().get();
        waitUntil("the first page", () -> food.getGoodLIst().size() == 15);
        RecyclerView rc = food.getView().findViewById(R.id.rc);
        assertEquals("鲜果园每日坚果 30包", text(row(rc, 0), R.id.tv_goodsname));
        assertEquals("￥99", text(row(rc, 0), R.id.tv_goodsprice));
        // three labels: the first two show
        assertEquals("正品保证 七天无理由", text(row(rc, 0), R.id.tv_goodactionlybol1) + " "
                + text(row(rc, 0), R.id.tv_goodactionlybol2));
        assertTrue(row(rc, 0).findViewById(R.id.tv_goodactionlybol2).isShown());

        // pull up at the bottom of the page
        ScrollView scroll = v.findViewById(R.id.svHomeMainsc);
        // Scrolls to the bottom, because the load-more pull is expected to act only there.
        scroll.scrollTo(0, 100000);
        pullUp(v.findViewById(R.id.easylayout));
        // The second page adds the remaining two goods, 15 + 2 = 17, after which getHasNextPage is
        // false.
        waitUntil("the second page", () -> food.getGoodLIst().size() == 17);
        assertFalse(food.getHasNextPage());
        // Row 16 is the last appended good, which shows that the new page was added to the
        // adapter.
        assertEquals("ShopDetailMainActivity " + food.getGoodLIst().get(16).getId(),
                opens(row(rc, 16), "goodId"));
    }

    /**
     * A synthetic upward drag: down at y 400, move to y 200 after 50 ms, then up 10 ms later. That
     * is a 200 px pull, which the test counts on easylayout to treat as load-more.
     */
    private void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    @Test
    public void brandImagesWithoutTheirStoreOpenNothing() {
        // Leaves only store 1 and its goods, so brand images tied to the removed stores have no
        // store to open.
        server.state.table("goods").removeIf(g -> g.get("storeId").getAsInt() != 1);
        server.state.table("stores").removeIf(s -> s.get("id").getAsInt() != 1);
        View v = startHome();
        assertEquals("SearchShopIntroduceActivity 1", opens(v.findViewById(R.id.img_pp), "storeID"));
        v.findViewById(R.id.img_action1).performClick();
        v.findViewById(R.id.img_action2).performClick();
        // Neither click may start an activity; nextStarted returns null when nothing was started.
        assertNull(nextStarted(main));
    }

    @Test
    public void shortcutsCountdownAndTopBar() {
        View v = startHome();
        assertEquals("SearchIndexActivity", opens(v.findViewById(R.id.rlFragementMainSearch), null));
        assertEquals("SearchIndexActivity", opens(v.findViewById(R.id.rlHomeTopView), null));
        assertEquals("MsgListActivity", opens(v.findViewById(R.id.svMainSearchMsg), null));
        assertEquals("GoodSelectionActivity", opens(v.findViewById(R.id.img_bannermotn1), null));
        assertEquals("NewGoodActiviity", opens(v.findViewById(R.id.img_bannermotn2), null));
        assertEquals("WebViewActivity http://api.store.example//shop/api/html/hiv.do",
                opens(v.findViewById(R.id.img_bannermotn3), "url"));
        assertEquals("WholeSealCloumnActivity", opens(v.findViewById(R.id.rl_pifa_title), null));

        // counts down from 24:00:05
        ViewGroup countdown = v.findViewById(R.id.countdownview);
        // Runs every main-looper task queued within the next three seconds, which drives the
        // countdown's ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Children 0, 2 and 4 are read as the hour, minute and second fields.
        assertEquals("24:00:01", text(countdown.getChildAt(0)) + ":" + text(countdown.getChildAt(2)) + ":"
                + text(countdown.getChildAt(4)));

        View topBar = v.findViewById(R.id.rlHomeTopView);
        ScrollView page = v.findViewById(R.id.svHomeMainsc);
        page.scrollTo(0, 0);
        // At the top of the page the top bar is fully transparent, and at 250 px scroll its alpha
        // is checked to be about 0.5.
        assertEquals(0f, topBar.getAlpha(), 0);
        page.scrollTo(0, 250);
        assertEquals(0.5f, topBar.getAlpha(), 0.01);
    }

    /**
     * An overload for views that are themselves TextViews, such as the countdown's children.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void aFailedIndexClearsTheLoginAndOpensTheLoginScreen() {
        // a failed transport (a timeout) keeps the login
        MainActivity shown = startMain();
        // The failure is delivered straight to the fragment's callback; code -1 with "timeout"
        // must only toast the message and keep the screen.
        shown.getHomeFragment().getResult().onFailure(-1, "timeout", "index");
        assertFalse(shown.isFinishing());
        assertEquals("timeout", latestToast());

        SharePresTools prefs = SharePresTools.getInstance(RuntimeEnvironment.getApplication(), "login_msg");
        // Stores a login whose token the server does not know, so the index request fails. The
        // screen must then finish, open login and clear the stored login to "".
        prefs.setStringShare("login_msg", "{\"result\":1,\"data\":{\"token\":\"expired\"}}");
        MainActivity main = start(MainActivity.class);
        waitUntil("the screen to end", main::isFinishing);
        assertEquals(LoginNewActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals("", prefs.getStringShare("login_msg"));
    }

    @Test
    public void categoryTabShowsTheTreeAndOpensTheSearchOfASecondLevel() {
        startHome();
        tab(main, R.id.rbt_mall);
        ClassicFragment classic = main.getMallFragment();
        // Waits for all four top categories; the first is selected by default, so its three
        // children fill the right list.
        waitUntil("the categories", () -> classic.getCatalogList().size() == 4);
        View c = classic.getView();
        RecyclerView left = c.findViewById(R.id.rc_title);
        RecyclerView right = c.findViewById(R.id.rc_content);
        assertEquals("服饰", text(c, R.id.tv_catalogtitle));
        assertEquals("女装 男装 童装", text(row(right, 0), R.id.tv_title) + " " + text(row(right, 1), R.id.tv_title)
                + " " + text(row(right, 2), R.id.tv_title));
        // Selecting the third left row switches the title and the right list to that category's
        // two children and marks the row selected.
        row(left, 2).findViewById(R.id.ll).performClick();
        idle();
        assertEquals("食品", text(c, R.id.tv_catalogtitle));
        assertEquals(2, right.getAdapter().getItemCount());
        assertTrue(row(left, 2).findViewById(R.id.ll).isSelected());
        assertEquals("茶饮", text(row(right, 1), R.id.tv_title));
        row(right, 1).findViewById(R.id.ll).performClick();
        Intent search = nextStarted(main);
        assertEquals(SearchMainActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("10", search.getStringExtra("categoryId"));
        // A second-level category opens the search with isTwoCategoryId true.
        assertTrue(search.getBooleanExtra("isTwoCategoryId", false));

        // an answer that comes after the tab's view has gone
        main.getSupportFragmentManager().beginTransaction().remove(classic).commitNow();
        classic.getResult().onSuccess("getList", new Gson().fromJson("{\"data\":[{\"categoryName\":\"服饰\"}]}", ClassicBean.class));
        assertEquals(5, classic.getCatalogList().size());
    }
}
