/*
 * Robolectric tests of the "my" tab of MainActivity and the profile, message, point, shop-opening
 * and link screens they open, run against the test server. myTab logs user 1 in, builds
 * MainActivity through an ActivityController, selects the tab and waits for the nickname. The
 * controller lets tests pause, resume or destroy the screen around the answers. Results are
 * checked in views, toasts, started intents and records or uploaded files in server.state.
 */
package com.tornerio.lovcae;

import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.google.gson.JsonObject;
import com.tornerio.lovcae.bean.UserInfoBean;
import com.tornerio.lovcae.ownmodule.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.ZoneId;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The "my" tab, the profile, messages, points and opening a shop. */
public class MineTest extends MineTestBase {

    /** MainActivity on the "my" tab of user 1, once the user has come in. */
    private ActivityController<MainActivity> myTab() {
        // Uses a controller instead of start so callers can move the screen through its lifecycle.
        loginAs("13800000001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rbt_own2).performClick();
        waitUntil("the user on the my tab", () -> "小乐".equals(text(main.get(), R.id.tv_username)));
        return main;
    }

    @Test
    public void myTabLeftBeforeTheUserArrivesDropsTheAnswer() {
        ActivityController<MainActivity> main = myTab();
        OwnFragment own = main.get().getOwnFragment();
        main.pause().stop().destroy();
        // The fragment has been detached. The user answer delivered below must not throw, and the
        // test passes only if it doesn't.
        assertNull(own.getContext());
        // the user's answer, come after the screen has gone
        own.getResult().onSuccess("getUser", new UserInfoBean());
    }

    @Test
    public void myTabShowsTheUserAndOpensEachEntry() {
        // Set before the screen starts, so the point count appears as 1500.
        server.state.find("users", 1).addProperty("point", 1500);
        MainActivity main = myTab().get();
        assertEquals("爱生活，爱购物", text(main, R.id.tv_usersign));
        assertEquals("1 2 1500 0", text(main, R.id.tv_coupon) + " " + text(main, R.id.tv_collection) + " "
                + text(main, R.id.tv_jinbi) + " " + text(main, R.id.tv_footprint));
        // views and opens are paired by index and must keep the same length, nine each.
        int[] views = {R.id.img_voice, R.id.rl_header, R.id.ll_jinbi, R.id.ll_collection, R.id.ll_coupcon,
                R.id.ll_foot, R.id.img_setting, R.id.tv_toreceive, R.id.tv_sh};
        Class<?>[] opens = {MsgListActivity.class, EditDataActivity.class, CoinListActivity.class,
                CollectionsListActivity.class, CouponListActivity.class, CollectionListNewActivity.class,
                SettingActivity.class, OrderListActivity.class, AfterSaleListActivity.class};
        for (int i = 0; i < views.length; i++) {
            main.findViewById(views[i]).performClick();
            assertEquals(opens[i].getName(), startedClass(nextStarted(main)));
        }
        // The service grid rows are clicked in order, and each row position maps to the class at
        // that index.
        Class<?>[] grid = {NoMoneyActivity.class, AlladdressListActivity.class, ProblemListActivity.class,
                KefuCenterActivity.class, FeedBackActivity.class, SettingActivity.class};
        View root = main.getWindow().getDecorView();
        for (int i = 0; i < grid.length; i++) {
            row(root, R.id.rc_myfwu, i).findViewById(R.id.rl_item).performClick();
            assertEquals(grid[i].getName(), startedClass(nextStarted(main)));
        }
    }

    @Test
    public void profileEditedShowsOnMyTabAndStandsInServer() throws Exception {
        ActivityController<MainActivity> main = myTab();
        main.get().findViewById(R.id.rl_header).performClick();
        // Pausing main lets the later resume trigger a fresh user load.
        main.pause();
        // The edit screen is started with the exact intent the header click produced.
        EditDataActivity edit = start(EditDataActivity.class, nextStarted(main.get()));
        assertEquals("小乐 女 1990-05-01", text(edit, R.id.tv_name) + " " + text(edit, R.id.tv_sex) + " "
                + text(edit, R.id.tv_birth));
        pickImage(edit, R.id.img_head);
        type(edit, R.id.tv_name, "乐乐");
        edit.findViewById(R.id.rl_sex).performClick();
        // The first row of the sex dialog picks 男.
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rc_type, 0)
                .findViewById(R.id.tv_type).performClick();
        edit.findViewById(R.id.rl_birth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 5 is June and the screen shows 1995-06-20.
        picker.updateDate(1995, 5, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("男 1995-06-20", text(edit, R.id.tv_sex) + " " + text(edit, R.id.tv_birth));
        type(edit, R.id.edit_sign, "天天开心");
        edit.findViewById(R.id.tv_sure).performClick();
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());

        JsonObject user = server.state.find("users", 1);
        // The birthday is stored as epoch seconds for the chosen date.
        assertEquals("乐乐 男 天天开心 803620800", user.get("nickname").getAsString() + " "
                + user.get("sex").getAsString() + " " + user.get("sign").getAsString() + " " + user.get("birthday"));
        String head = user.get("head").getAsString();
        // The head URL is cut from "/upload/" on to look up the stored file, which must equal the
        // bytes that were picked.
        assertArrayEquals(PNG, server.state.file(head.substring(head.indexOf("/upload/"))));
        main.resume();
        // The nickname only changes on the tab after resume reloads the user.
        waitUntil("the new nickname on the my tab", () -> "乐乐".equals(text(main.get(), R.id.tv_username)));
        assertEquals("天天开心", text(main.get(), R.id.tv_usersign));
    }

    @Test
    public void profileNeedsANickname() {
        myTab();
        EditDataActivity edit = start(EditDataActivity.class);
        // An empty nickname is refused locally with a toast before any request.
        type(edit, R.id.tv_name, "");
        edit.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入昵称", latestToast());
        type(edit, R.id.tv_name, "阿乐");
        edit.findViewById(R.id.tv_sure).performClick();
        waitForToast("修改成功");
        JsonObject user = server.state.find("users", 1);
        // Only the nickname changed, so the stored birthday keeps its earlier value.
        assertEquals("阿乐 641534400", user.get("nickname").getAsString() + " " + user.get("birthday"));
    }

    @Test
    public void messagesAndPointsListTheUsersRecordsNewestFirst() {
        loginAs("13800000001");
        View msgs = start(MsgListActivity.class).getWindow().getDecorView();
        assertEquals("售后消息", text(row(msgs, R.id.rcProblemx, 0), R.id.user_name));
        assertEquals("系统通知", text(row(msgs, R.id.rcProblemx, 2), R.id.user_name));
        // This point record gets a fixed local time so that it sorts first and shows as "12-02
        // 17:06" in the default zone.
        server.state.find("points", 3).addProperty("time", LocalDateTime.of(2025, 12, 2, 17, 6).atZone(ZoneId.systemDefault()).toEpochSecond());
        View coins = start(CoinListActivity.class).getWindow().getDecorView();
        View first = row(coins, R.id.rcProblemx, 0);
        assertEquals("下单抵扣 -100 12-02 17:06", text(first, R.id.tvCoinInfoTitle) + " " + text(first, R.id.tvCoinInfoNums)
                + " " + text(first, R.id.tvCoinInfoTime));
        View last = row(coins, R.id.rcProblemx, 2);
        assertEquals("新人注册奖励 +1000", text(last, R.id.tvCoinInfoTitle) + " " + text(last, R.id.tvCoinInfoNums));

        // The second user has no messages, so the list shows its empty view.
        loginAs("13900000002");
        MsgListActivity none = start(MsgListActivity.class);
        waitUntil("no messages", () -> none.findViewById(R.id.rlSearchNoResult).getVisibility() == View.VISIBLE);
        assertEquals("您还没有任何记录哦！", text(none, R.id.tvSearchNoResult));
    }

    @Test
    public void openShopUploadsTheImagesAndSendsTheForm() throws Exception {
        loginAs("13800000001");
        OpenShopActivity shop = start(OpenShopActivity.class);
        type(shop, R.id.edit_phone, "13800000001");
        shop.findViewById(R.id.tv_getcode).performClick();
        waitForToast("验证码发送成功");
        type(shop, R.id.edit_code, server.state.codeOf("13800000001"));
        type(shop, R.id.ed_name, "乐乐小铺");
        // The ed_tel field holds the business type, saved as businessType.
        type(shop, R.id.ed_tel, "服饰");
        // Saving before any image is picked is refused with the licence prompt.
        shop.findViewById(R.id.btn_save).performClick();
        assertEquals("请上传营业执照", latestToast());
        pickImage(shop, R.id.img_yyzz);
        pickImage(shop, R.id.img_card1);
        pickImage(shop, R.id.img_card2);
        shop.findViewById(R.id.btn_save).performClick();
        waitForToast("提交成功");
        assertTrue(screenText(shop).contains("您的开店申请已提交"));
        JsonObject open = server.state.table("openshops").get(0);
        assertEquals("13800000001 乐乐小铺 服饰 0", open.get("phone").getAsString() + " " + open.get("name").getAsString()
                + " " + open.get("businessType").getAsString() + " " + open.get("state"));
        // The three uploaded paths are joined by commas, and each must hold the picked image's
        // bytes.
        String[] imgs = open.get("imgs").getAsString().split(",");
        assertEquals(3, imgs.length);
        for (String img : imgs) {
            assertArrayEquals(PNG, server.state.file(img.substring(img.indexOf("/upload/"))));
        }
    }

    @Test
    public void oneClickShopCopiesTheShopLink() {
        // No login is needed; the copy puts the shop link on the clipboard as a URI item.
        NoMoneyActivity noMoney = start(NoMoneyActivity.class);
        noMoney.findViewById(R.id.btnCopyUrl).performClick();
        assertEquals("复制成功", latestToast());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://store.shop.example/shop/verificationCodeLogin.do",
                clip.getPrimaryClip().getItemAt(0).getUri().toString());
    }
}
