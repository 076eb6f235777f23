/*
 * Runs the after-sale flow for user 1, who is logged in before each test, against the server's
 * orders and refunds tables. AferSailMainActivity offers the service types an order's state allows
 * and starts AfterPageActivity as the refund form. A filed refund then appears in
 * AfterSaleListActivity, whose rows open AfterPageActivity again as the state page. Between steps
 * the tests act as the seller by setting refundStatus and the item's status directly on the server
 * rows. They then check how the screens and rows respond in withdrawal, deletion, modification and
 * the return waybill entered on AferSailInpuExpActivity. AferSailInfoActivity is the older form,
 * with its own reason and picture upload.
 */
package com.tornerio.lovcae;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tornerio.lovcae.afetsalemodule.AfterPageActivity;
import com.tornerio.lovcae.aftersalemodule.AferSailInfoActivity;
import com.tornerio.lovcae.aftersalemodule.AferSailInpuExpActivity;
import com.tornerio.lovcae.aftersalemodule.AferSailMainActivity;
import com.tornerio.lovcae.ownmodule.AfterSaleListActivity;
import com.tornerio.lovcae.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After-sale: choosing the service, filing a refund, its list, state, withdrawal, modification and return waybill. */
public class AfterSaleTest extends OrderTestBase {

    @Before
    public void login() {
        loginAs("13800000001");
    }

    private List<JsonObject> refunds() {
        // Returns the table's rows themselves; the tests set fields on them with addProperty to
        // change server state.
        return server.state.table("refunds");
    }

    private AfterSaleListActivity list(String shown) {
        // Waits until the given text is on screen, since the rows arrive from the server after the
        // activity starts.
        AfterSaleListActivity list = start(AfterSaleListActivity.class);
        waitForText(list, shown);
        return list;
    }

    /** Opens the first refund of the after-sale list, as a tap on its row does. */
    private AfterPageActivity openFirst(String shown) {
        // Waiting for the row button's text means the first row is bound before it is clicked. The
        // tapped row starts AfterPageActivity, which is built here from that Intent and returned
        // once the given text shows.
        AfterSaleListActivity list = list("查看详情");
        ((RecyclerView) list.findViewById(R.id.rc_problemx)).findViewHolderForAdapterPosition(0).itemView.performClick();
        AfterPageActivity page = start(AfterPageActivity.class, nextStarted(list));
        waitForText(page, shown);
        return page;
    }

    @Test
    public void serviceTypeChoiceOpensTheRefundForm() {
        AferSailMainActivity notShipped = afterSaleOf(1, "花漾碎花连衣裙 夏季新款");
        String screen = screenText(notShipped);
        // Order 1 is paid but not shipped, so only refund-only is offered. Choosing it finishes
        // the chooser and starts the form with isAfterMoney true and orderType "1".
        assertTrue(screen, screen.contains("粉色 M") && screen.contains("仅退款") && !screen.contains("退货退款"));
        click(notShipped, "仅退款");
        Intent money = nextStarted(notShipped);
        assertTrue(money.getBooleanExtra("isAfterMoney", false));
        assertEquals("1", money.getStringExtra("orderType"));
        assertTrue(notShipped.isFinishing());

        // Order 3 has been received, so return-and-refund is offered. It starts the form with
        // isAfterMoney false, and the form shows the return method and the item price.
        AferSailMainActivity received = afterSaleOf(3, "鲜果园芒果干 500g");
        click(received, "退货退款");
        Intent goods = nextStarted(received);
        assertFalse(goods.getBooleanExtra("isAfterMoney", true));
        AfterPageActivity form = start(AfterPageActivity.class, goods);
        screen = screenText(form);
        assertTrue(screen, screen.contains("鲜果园芒果干 500g") && screen.contains("规格：卡其 32")
                && screen.contains("退货方式") && screen.contains("￥278"));
    }

    @Test
    public void refundWithAVoucherIsFiledForAPaidOrder() throws Exception {
        AferSailMainActivity main = afterSaleOf(1, "花漾碎花连衣裙 夏季新款");
        click(main, "仅退款");
        AfterPageActivity page = start(AfterPageActivity.class, nextStarted(main));
        // A note alone is refused: the reason is required and is checked first.
        type(page, R.id.edit_tk, "拍错了");
        click(page, "提交申请");
        assertEquals("请选择退款原因", latestToast());

        // The reason comes from a dialog list that needs 确定 to take the choice.
        page.findViewById(R.id.tv_tkresonselect).performClick();
        clickInDialog("我不想要了");
        clickInDialog("确定");
        // The voucher picture is picked through rl_card1 and uploaded; its URL is then stored on
        // the refund.
        page.findViewById(R.id.rl_card1).performClick();
        pickImage(page);
        click(page, "提交申请");
        waitForToast("提交成功");
        assertTrue(page.isFinishing());

        assertEquals(1, refunds().size());
        JsonObject r = refunds().get(0);
        assertEquals(1, r.get("type").getAsInt());
        assertEquals(1, r.get("refundStatus").getAsInt());
        // Amounts are kept in cents: 15900 here is shown as ¥159 on the list and the page.
        assertEquals(15900, r.get("refundAmount").getAsInt());
        assertEquals("我不想要了", r.get("reason").getAsString());
        assertEquals("拍错了", r.get("note").getAsString());
        String voucher = r.get("voucher").getAsString();
        assertTrue(voucher, voucher.startsWith("http://api.shop.example/upload/"));
        // The path from /upload/ on names a file the server kept, so the upload reached it with
        // content.
        assertTrue(server.state.file(voucher.substring(voucher.indexOf("/upload/"))).length > 0);
        assertEquals("退款中", 1, item(1, 0).get("status").getAsInt());
    }

    @Test
    public void refundShowsItsStateAndIsWithdrawn() {
        fileRefund(1, "花漾碎花连衣裙 夏季新款", "仅退款");
        // The creation time is stored as epoch seconds in the system zone. The page therefore
        // shows the same wall-clock time, formatted with two spaces between date and time.
        refunds().get(0).addProperty("createTime", LocalDateTime.of(2025, 12, 1, 14, 37, 40).atZone(ZoneId.systemDefault()).toEpochSecond());
        String row = screenText(list("查看详情"));
        assertTrue(row, row.contains("花漾旗舰店") && row.contains("等待商家处理") && row.contains("仅退款") && row.contains("退款金额 ¥159"));

        AfterPageActivity page = openFirst("退款原因：我不想要了");
        String screen = screenText(page);
        assertTrue(screen, screen.contains("等待商家处理") && screen.contains("您已成功发起退款申请，请耐心等待商家处理")
                && screen.contains("退款金额：¥159") && screen.contains("退款编号：LG202512010001")
                && screen.contains("申请时间：2025-12-01  14:37:40"));
        // Withdrawing moves the refund to status 9 and closes it on the page. The page keeps the
        // application time, and the item goes back to status 0.
        click(page, "撤销申请");
        waitForToast("撤销成功");
        waitForText(page, "您已撤销本次退款申请，退款关闭");
        assertTrue(screenText(page).contains("申请时间：2025-12-01  14:37:40"));
        assertEquals(9, refunds().get(0).get("refundStatus").getAsInt());
        assertEquals("the product's status back", 0, item(1, 0).get("status").getAsInt());

        // Contacting service opens WebViewActivity titled for online service.
        click(page, "联系客服");
        Intent service = nextStarted(page);
        assertEquals(WebViewActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("在线客服", service.getStringExtra("title"));
    }

    @Test
    public void listPagesAndDeletesOnlyFinishedRefunds() {
        fileRefund(1, "花漾碎花连衣裙 夏季新款", "仅退款");
        JsonObject filed = refunds().get(0);
        // The filed refund is copied 35 times as status 9 and then set back to 1. That makes 36
        // rows, of which only the original is still in progress.
        filed.addProperty("refundStatus", 9);
        for (int i = 0; i < 35; i++) {
            server.state.insert("refunds", filed.deepCopy());
        }
        filed.addProperty("refundStatus", 1);
        ActivityController<AfterSaleListActivity> shown = Robolectric.buildActivity(AfterSaleListActivity.class).setup();
        AfterSaleListActivity list = shown.get();
        settle();
        RecyclerView rows = list.findViewById(R.id.rc_problemx);
        // Pages hold 15 rows: 15 at first, then 30 after one pull up. After the reload, the next
        // pull brings the last 6, giving 36.
        assertEquals(15, rows.getAdapter().getItemCount());
        pullUp(list.findViewById(R.id.twrefresh), rows);
        waitUntil("the second page", () -> rows.getAdapter().getItemCount() == 30);
        // back on the list, its 30 rows are loaded again; the next page starts after them
        shown.pause().resume();
        settle();
        pullUp(list.findViewById(R.id.twrefresh), rows);
        settle();
        assertEquals(36, rows.getAdapter().getItemCount());
        // The list shows the newest first, so the in-progress original is the last row, 35, and
        // its deletion is refused.
        rows.scrollToPosition(35);
        idle();
        click(rows.findViewHolderForAdapterPosition(35).itemView, "删除记录");
        clickInDialog("确定");
        waitForToast("售后处理中，不能删除");

        rows.scrollToPosition(0);
        idle();
        // Row 0 is the last copy inserted, at table index 35. It is marked isDeleted rather than
        // removed, while the in-progress original stays undeleted.
        click(rows.findViewHolderForAdapterPosition(0).itemView, "删除记录");
        clickInDialog("确定");
        waitForToast("删除成功");
        assertEquals(35, rows.getAdapter().getItemCount());
        assertTrue(refunds().get(35).get("isDeleted").getAsBoolean());
        assertFalse(filed.get("isDeleted").getAsBoolean());
    }

    @Test
    public void refundReturnedForChangesIsModified() {
        fileRefund(3, "鲜果园芒果干 500g", "仅退款");
        // the seller hands the application back to be changed
        refunds().get(0).addProperty("refundStatus", 0);
        // A refund handed back opens as the editable form, so the page is ready once the submit
        // button shows.
        AfterPageActivity page = openFirst("提交申请");
        page.findViewById(R.id.tv_tkresonselect).performClick();
        clickInDialog("价格高");
        clickInDialog("确定");
        type(page, R.id.edit_tk, "只退一件");
        click(page, "提交申请");
        // Settles before reading the toast, since the changes go to the server first.
        settle();
        assertEquals("提交成功", latestToast());

        // The same refund is changed rather than a second one filed, and it returns to status 1.
        assertEquals(1, refunds().size());
        JsonObject r = refunds().get(0);
        assertEquals("价格高", r.get("reason").getAsString());
        assertEquals("只退一件", r.get("note").getAsString());
        assertEquals(1, r.get("refundStatus").getAsInt());
        assertEquals("one of the two at its price", 13900, r.get("refundAmount").getAsInt());
    }

    @Test
    public void returnWaybillIsEnteredOnceTheSellerAgrees() throws Exception {
        fileRefund(2, "木棉纯棉男士T恤", "退货退款");
        // Filing return-and-refund on order 2 puts its item in status 4 while the application is
        // open.
        assertEquals("申请中", 4, item(2, 0).get("status").getAsInt());
        // the seller agrees to take the goods back
        refunds().get(0).addProperty("refundStatus", 7);
        // Status 7 on both the refund and the item makes the page wait for the buyer to ship and
        // show the seller's return contact.
        item(2, 0).addProperty("status", 7);

        AfterPageActivity page = openFirst("木棉售后组");
        String screen = screenText(page);
        assertTrue(screen, screen.contains("等待买家发货") && screen.contains("0571-88000002"));
        ViewGroup countdown = page.findViewById(R.id.countdownview);
        // The countdown shows its parts as child TextViews: the test pins child 2 and reads child
        // 4 as the seconds.
        assertEquals("17", ((TextView) countdown.getChildAt(2)).getText().toString());
        TextView seconds = (TextView) countdown.getChildAt(4);
        int left = Integer.parseInt(seconds.getText().toString());
        // Three seconds on the main looper must take three off the seconds field, so the countdown
        // runs on the looper clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("the countdown runs", left - 3, Integer.parseInt(seconds.getText().toString()));

        click(page, "填写单号");
        AferSailInpuExpActivity form = start(AferSailInpuExpActivity.class, nextStarted(page));
        screen = screenText(form);
        assertTrue(screen, screen.contains("木棉售后组        0571-88000002") && screen.contains("钱江世纪城木棉仓储中心"));
        click(form, "提交");
        // Submitting with the fields empty is refused at once.
        assertEquals("请把您的信息输入完整", latestToast());
        type(form, R.id.rtAfterSailExp, "SF0000000001");
        type(form, R.id.etAfterSailExpOrder, "顺丰速运");
        type(form, R.id.etAfterSailPhone, "13800000001");
        // The picker is first cancelled, which must leave the placeholder shown, and then used for
        // real.
        cancelPicker(form, "从相册选择");
        form.findViewById(R.id.rlAfterSailInfoPic).performClick();
        clickInDialog("从相册选择");
        pickImage(form);
        // The upload result is only visible in the private uploadBean field, so it is read by
        // reflection and polled until set.
        Field upload = AferSailInpuExpActivity.class.getDeclaredField("uploadBean");
        upload.setAccessible(true);
        waitUntil("the voucher uploaded", () -> {
            try {
                return upload.get(form) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        click(form, "提交");
        waitForToast("提交成功");

        JsonObject r = refunds().get(0);
        // Submitting moves the refund to status 8 with the carrier, the number and an upload path,
        // and moves the item to status 8.
        assertEquals(8, r.get("refundStatus").getAsInt());
        assertEquals("SF0000000001", r.get("logisticCode").getAsString());
        assertEquals("顺丰速运", r.get("logisticCompany").getAsString());
        assertTrue(r.get("deliverVoucher").getAsString().startsWith("/upload/"));
        assertEquals("待收货", 8, item(2, 0).get("status").getAsInt());
    }

    /** Opens the picker from the form and cancels it: the form stays as it was. */
    private void cancelPicker(Activity form, String choice) {
        form.findViewById(R.id.rlAfterSailInfoPic).performClick();
        clickInDialog(choice);
        // The picker Intent started for a result is answered with RESULT_CANCELED and no data, as
        // backing out of the picker would.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        // The picture placeholder still showing means the cancel left the form without a picture.
        assertTrue(form.findViewById(R.id.llAfterSailInfoPic).isShown());
    }

    @Test
    public void olderFormTakesAReasonAndUploadsAPicture() throws Exception {
        AferSailInfoActivity form = start(AferSailInfoActivity.class);
        // The older form takes its reason from a dialog with the same pick-then-confirm steps.
        form.findViewById(R.id.rlAfterSailInfoReason).performClick();
        clickInDialog("包装/商品破损");
        clickInDialog("确定");
        assertEquals("包装/商品破损", ((TextView) form.findViewById(R.id.tvAfterSailInfoReason)).getText().toString());
        cancelPicker(form, "选择图片");
        form.findViewById(R.id.rlAfterSailInfoPic).performClick();
        clickInDialog("选择图片");
        pickImage(form);
        // The upload is checked by the file the server stores, as jpg or png. file throws
        // IOException, which the lambda turns into an AssertionError.
        waitUntil("the picture uploaded", () -> {
            try {
                return server.state.file("/upload/1.jpg") != null || server.state.file("/upload/1.png") != null;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
    }
}
