/*
 * Drives the order detail screen of user 13800000001 under Robolectric against the in-process test
 * server, then checks both the drawn texts and the order rows the server keeps. Each test goes
 * through open, which logs in, starts the detail with the order id and waits for a known text, so
 * no assertion runs before the server's answer has been drawn. Actions are label clicks, most
 * followed by the top dialog's "确定", and their effect is read back from server.state: the order's
 * state number, its isDeleted flag and the comments table. The logistics and review tests take the
 * intent the detail fires and start that screen in turn.
 */
package com.tornerio.lovcae;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tornerio.lovcae.bean.NowListBean;
import com.tornerio.lovcae.orderinfo.OrderDetailActivity;
import com.tornerio.lovcae.ownmodule.LogisticsActivity;
import com.tornerio.lovcae.ownmodule.RecordPActivity;
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailPayOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The order detail and what it leads to: logistics and the review of a product. */
public class OrderDetailTest extends OrderTestBase {

    /**
     * The order id travels as a String extra, not an int; waiting for the given text keeps callers
     * from reading a screen still showing its empty layout.
     */
    private OrderDetailActivity open(int orderId, String shown) {
        loginAs("13800000001");
        OrderDetailActivity detail = start(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", "" + orderId));
        waitForText(detail, shown);
        return detail;
    }

    /**
     * Casts the view to TextView, so an id of any other kind of view throws ClassCastException.
     */
    private String text(OrderDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void shippedOrderShowsItsDetailAndConfirmsReceipt() {
        // Order 2 is a shipped order; waiting for a courier trace line means the logistics part of
        // the detail has loaded as well.
        OrderDetailActivity detail = open(2, "【杭州】快件正在派送，快递员 王师傅 13700000000");
        assertEquals("待收货", text(detail, R.id.tvOrderDetailStatus));
        // Name and phone are joined by four tab characters, which the expected string must match
        // exactly.
        assertEquals("李乐\t\t\t\t13800000001", text(detail, R.id.tvOrderDetailAddName));
        assertEquals("收货地址：浙江省 杭州市 西湖区 文三路100号", text(detail, R.id.tvOrderDetailAddInfoMy));
        // The server keeps amounts in cents and the detail shows whole yuan: 25800 becomes "￥258".
        assertEquals("￥258", text(detail, R.id.tvShopDetailBuyNowPriceShifu));
        assertEquals("LG202512030001", text(detail, R.id.tvOrderDetailOrderNubs));
        String screen = screenText(detail);
        assertTrue(screen, screen.contains("木棉生活馆") && screen.contains("木棉纯棉男士T恤") && screen.contains("X2"));

        // guess-you-like: as many of the server's goods as asked for (all of them), each opening its detail page
        settle();
        RecyclerView liked = detail.findViewById(R.id.rcOrderDetailRecommondList);
        // One row per goods of the server's table, so adding goods to the seed changes the
        // expected count.
        assertEquals(server.state.table("goods").size(), liked.getAdapter().getItemCount());
        click(row(liked, 0).findViewById(R.id.rl_item));
        Intent goods = nextStarted(detail);
        // Drops everything up to the last dot so only the simple class name is compared.
        assertEquals("ShopDetailMainActivity", goods.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The goodId extra is a String that must parse to an id present in the goods table.
        assertTrue(server.state.find("goods", Integer.parseInt(goods.getStringExtra("goodId"))) != null);

        click(detail, "复制");
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LG202512030001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", latestToast());

        // Confirming receipt moves order 2 to state 4 and closes the detail.
        click(detail, "确认收货");
        clickInDialog("确定");
        waitUntil("the detail closed", detail::isFinishing);
        assertEquals(4, order(2).get("state").getAsInt());
    }

    @Test
    public void unpaidOrderIsPaidOrCancelledFromItsDetail() {
        // A fresh unpaid (state 1) copy of order 1 with its own id.
        int id = unpaidOrder().get("id").getAsInt();
        OrderDetailActivity detail = open(id, "待付款");
        click(detail, "去支付");
        Intent pay = nextStarted(detail);
        assertEquals(ShopDetailPayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // payPrice is the amount in cents as a String: "15900" is 159 yuan.
        assertEquals("15900", pay.getStringExtra("payPrice"));
        // Going to the pay screen leaves the order unpaid, still in state 1.
        assertEquals(1, order(id).get("state").getAsInt());

        OrderDetailActivity again = open(id, "待付款");
        click(again, "取消订单");
        clickInDialog("确定");
        waitUntil("the detail closed", again::isFinishing);
        // Cancelling sets state 5.
        assertEquals(5, order(id).get("state").getAsInt());
    }

    @Test
    public void finishedOrderIsDeletedAndGoneFromTheServer() {
        OrderDetailActivity detail = open(5, "交易完成");
        click(detail, "删除订单");
        clickInDialog("确定");
        waitUntil("the detail closed", detail::isFinishing);
        // Deleting only flags the row; reopening it afterwards yields the "订单不存在" toast instead of
        // a detail.
        assertTrue(order(5).get("isDeleted").getAsBoolean());
        open(5, "");
        waitUntil("toast 订单不存在", () -> ShadowToast.showedToast("订单不存在"));
    }

    @Test
    public void logisticsShowTheCourierAndTheTracesNewestFirst() {
        OrderDetailActivity detail = open(2, "快件正在派送");
        click(detail, "查看物流");
        Intent intent = nextStarted(detail);
        assertEquals(LogisticsActivity.class.getName(), intent.getComponent().getClassName());
        LogisticsActivity logistics = start(LogisticsActivity.class, intent);
        waitForText(logistics, "顺丰速运");
        String screen = screenText(logistics);
        // Courier name, phone, waybill number, status and the latest trace time all come from the
        // order's logistics data.
        assertTrue(screen, screen.contains("官方电话 95338") && screen.contains("运单号 SF1234567890") && screen.contains("运输中")
                && screen.contains("2025-12-04 12:00:00"));
        List<NowListBean.DataBean.LogisticsInfoBean.TracesBean> rows = logistics.getList();
        // Row 0 is the receiving address line, then the traces newest first, so the pickup trace
        // is last at index 3.
        assertEquals(4, rows.size());
        assertEquals("【收货地址】 浙江省杭州市西湖区 文三路100号", rows.get(0).getAcceptStation());
        assertEquals("【杭州】快件正在派送，快递员 王师傅 13700000000", rows.get(1).getAcceptStation());
        assertEquals("【杭州】快件已揽收", rows.get(3).getAcceptStation());
        logistics.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) logistics.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clip.getText().toString());
    }

    /**
     * idle lets the save request and its toast run before the caller checks them.
     */
    private void save(RecordPActivity review) {
        review.findViewById(R.id.btn_save).performClick();
        idle();
    }

    @Test
    public void reviewOfAProductNeedsTextAndIsKept() {
        OrderDetailActivity detail = open(3, "鲜果园每日坚果 30包");
        click(detail, "评价");
        RecordPActivity review = start(RecordPActivity.class, waitForStarted(detail));
        waitForText(review, "新鲜好吃");
        // Saving with no text is refused by a toast, and nothing is stored.
        save(review);
        waitForToast("请填写评价内容");

        RecyclerView stars = review.findViewById(R.id.rc_star);
        // Star at adapter position 3 is the fourth one, stored as satisfaction 4.
        stars.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.box_star).performClick();
        idle();
        click(review, "物流快");
        type(review, R.id.edit_record, "很新鲜，包装好");
        save(review);
        waitForToast("评论成功");
        assertTrue(review.isFinishing());

        // Exactly one comment for order 3, on goods 10 (its first product), carrying the stars,
        // tag and text typed above.
        List<JsonObject> comments = server.state.select("comments", c -> c.get("orderId").getAsInt() == 3);
        assertEquals(1, comments.size());
        JsonObject c = comments.get(0);
        assertEquals(10, c.get("goodsId").getAsInt());
        assertEquals(4, c.get("satisfaction").getAsInt());
        assertEquals("物流快", c.get("tagName").getAsString());
        assertEquals("很新鲜，包装好", c.get("content").getAsString());
        assertTrue(item(3, 0).get("commented").getAsBoolean());
        // Order 3 has two products, so reviewing one marks only item 0 as commented and the order
        // keeps state 4.
        assertEquals("one product still to review", 4, order(3).get("state").getAsInt());
    }
}
