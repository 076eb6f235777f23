/*
 * Tests ShopDetailPayOrderActivity, the pay screen, with the in-process server: payScreen puts an
 * unpaid 159 yuan order in the orders table and opens the screen the way the order confirmation
 * does, through ShopDetailPayOrderActivity.go. No payment ever completes: the WeChat test installs
 * a fake WeChat package and sends back a cancel answer, the Alipay test only waits for the answer
 * dialog, and "paid" is made by writing state 2 into the server's order. After the screen resumes
 * it checks the order: state 1 gives the "订单未支付" toast, while a paid order starts
 * PaySuccessActivity with the price in cents.
 */
package com.tornerio.lovcae;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;

import com.evmeto.bestpay.MyWXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tornerio.lovcae.bean.GoPayBean;
import com.tornerio.lovcae.ownmodule.OrderListActivity;
import com.tornerio.lovcae.shopdetaiedmodule.PaySuccessActivity;
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailPayOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.tornerio.lovcae.GoodsDetailTest.json;
import static com.tornerio.lovcae.GoodsDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an order (ShopDetailPayOrderActivity) and the payment success page. Payment is billing: nothing gets paid. */
public class PayTest extends ShopTestBase {

    /**
     * Used to reach the shadow package manager and the activities the app starts.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /** An unpaid order of 159 元 of user 1 on the server, opened on the pay screen as the confirmation does. */
    ActivityController<ShopDetailPayOrderActivity> payScreen() {
        // Money fields are in cents: 15900 is 159 yuan; the order has no items, only amounts.
        server.state.insert("orders", json("{orderNo: 'LG202601010001', orderAllNo: 'ALG202601010001', userId: 1, storeId: 1,"
                + " state: 1, items: [], totalMoney: 15900, freight: 0, usedAmount: 0, point: 0, payMoney: 15900, payTime: 0}"));
        loginAs("13800000001");
        // Stands for what order creation returns; its orderAllNo ties the screen to the order
        // inserted above.
        GoPayBean created = new Gson().fromJson("{result: 1, data: {orderAllNo: 'ALG202601010001'}}", GoPayBean.class);
        // A plain activity acts as the confirmation screen, so the intent go starts can be taken
        // from it.
        Activity confirm = Robolectric.setupActivity(Activity.class);
        ShopDetailPayOrderActivity.go(created, confirm, 15900);
        ActivityController<ShopDetailPayOrderActivity> pay = Robolectric.buildActivity(ShopDetailPayOrderActivity.class,
                nextStarted(confirm)).setup();
        // idle lets the screen's first loading and the countdown start before the test reads it.
        idle();
        return pay;
    }

    JsonObject order() {
        // Finds the order by its orderAllNo; get(0) throws if it is gone.
        return server.state.select("orders", o -> o.get("orderAllNo").getAsString().equals("ALG202601010001")).get(0);
    }

    @Test
    public void weChatPayReturnsUnpaidAndTheSuccessPageComesOnceTheOrderIsPaid() throws Exception {
        // a WeChat app for the SDK to hand the payment to: the package with WeChat's signing certificate and pay entry
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        // The SDK compares the installed WeChat's signature with a private constant of its own, so
        // the fake package is signed with that value, read by reflection.
        cert.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        // The meta-data names the pay entry class the SDK looks up in the WeChat package.
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.WXPayEntryActivity");
        weChat.signatures = new Signature[]{new Signature((String) cert.get(null))};
        shadowOf(app.getPackageManager()).installPackage(weChat);

        ActivityController<ShopDetailPayOrderActivity> pay = payScreen();
        assertEquals("￥159", text(pay.get(), R.id.tvPayOrderPrice));
        pay.get().findViewById(R.id.tvShopDetailBuyNowBottomBuy).performClick();
        settle();
        // Paying by WeChat hands off to the fake WeChat package.
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        // WeChat comes back: the user cancelled
        pay.pause();
        // Builds the answer WeChat would send: a pay response whose error code says the user
        // cancelled.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        // The checksum is made by the SDK's own helper from the content, SDK version 0 and the
        // package, so the entry activity accepts the intent.
        Intent back = new Intent(app, MyWXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_wxapi_command_type", 5)
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0)
                .putExtra("_mmessage_appPackage", "com.tencent.mm").putExtra("_mmessage_checksum", a.a(content, 0, "com.tencent.mm"));
        // The entry activity reads the answer, toasts the cancel and finishes.
        MyWXPayEntryActivity entry = Robolectric.buildActivity(MyWXPayEntryActivity.class, back).setup().get();
        idle();
        assertTrue(entry.isFinishing());
        assertTrue(ShadowToast.showedToast("用户取消支付"));
        // Back on the pay screen the order is checked; still state 1, so it stays unpaid.
        pay.resume();
        settle();
        assertTrue(ShadowToast.showedToast("订单未支付"));
        assertEquals(1, order().get("state").getAsInt());

        // paid through code among the tests alone (billing can't be had)
        order().addProperty("state", 2);
        // With the order now in state 2, the next resume starts the success page with the price
        // "15900".
        pay.pause().resume();
        settle();
        Intent success = nextStarted(pay.get());
        assertEquals("15900", success.getStringExtra("price"));
        PaySuccessActivity done = start(PaySuccessActivity.class, success);
        // 15900 cents show as "￥159".
        assertEquals("￥159", text(done, R.id.tvPaySuccess));
        done.findViewById(R.id.tvtvPaySuccessGoOrder).performClick();
        assertEquals(OrderListActivity.class.getName(), nextStarted(done).getComponent().getClassName());
        // Going to the orders opens OrderListActivity and closes the success page.
        assertTrue(done.isFinishing());
    }

    @Test
    public void aliPayEndsUnpaidAndTheCountdownRunsOut() {
        ActivityController<ShopDetailPayOrderActivity> pay = payScreen();
        // The countdown starts at 15 minutes, and the first tick has already shown 14:59.
        assertTrue(text(pay.get(), R.id.tvPayOrderTime).startsWith("支付剩余时间  14:59"));
        pay.get().findViewById(R.id.rbShopPayORderBoxZFB).performClick();
        pay.get().findViewById(R.id.tvShopDetailBuyNowBottomBuy).performClick();
        settle();
        // Alipay answers through a SweetAlertDialog; the order is still unpaid after it.
        waitUntil("the Alipay answer", () -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, order().get("state").getAsInt());
        // Advancing the main looper by 16 minutes runs the 15-minute countdown out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));
        assertEquals("订单超时", text(pay.get(), R.id.tvPayOrderTime));
    }

    @Test
    public void anOrderOpenedFromItsDetailIsNotPaidTwiceAndShowsItsOwnAmount() throws Exception {
        // opened from the order detail (no order just created): the created order of an earlier screen is gone
        setStatic(ShopDetailPayOrderActivity.class, "payBean", null);
        // Started only with the order number and payPrice "25800", as the order detail does.
        loginAs("13800000001");
        ActivityController<ShopDetailPayOrderActivity> pay = Robolectric.buildActivity(ShopDetailPayOrderActivity.class,
                new Intent(app, ShopDetailPayOrderActivity.class).putExtra("orderNo", "LG202512030001").putExtra("payPrice", "25800")).setup();
        pay.get().findViewById(R.id.tvShopDetailBuyNowBottomBuy).performClick();
        settle();
        // Order LG202512030001 is already paid on the server, so the pay request is refused with a
        // toast.
        assertTrue(ShadowToast.showedToast("订单已支付或已关闭"));
        pay.pause().resume();
        settle();
        // The resume finds the order paid and shows its own 258 yuan, from the extra.
        assertEquals("￥258", text(start(PaySuccessActivity.class, nextStarted(pay.get())), R.id.tvPaySuccess));
    }
}
