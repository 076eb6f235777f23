/*
 * Tests the order list screen: the tab it opens on, the tabs switched by radio buttons, rows built
 * from the test server's orders, paging by pull-up and the row actions each state offers. Each
 * test logs in as user 13800000001, acts through labels and dialogs, then reads the drawn text of
 * the rows and the orders, users and coupons kept in server.state. Amounts are stored in cents;
 * discountOrder3 gives order 3, which the list splits into one row per product, a discount that
 * each of its rows must show.
 */
package com.tornerio.lovcae;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.tornerio.lovcae.ownmodule.LogisticsActivity;
import com.tornerio.lovcae.ownmodule.OrderListActivity;
import com.tornerio.lovcae.ownmodule.RecordPActivity;
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailPayOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My orders: the tabs by state, load-more, and the actions of each state on the rows. */
public class OrderListTest extends OrderTestBase {

    /**
     * The "from" extra picks the first tab: the tests use 1 for the orders to pay and 2 for those
     * to ship.
     */
    private OrderListActivity open(int tab) {
        loginAs("13800000001");
        return start(OrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("from", tab));
    }

    /** Order 3 (待评价, shown as one row per product) was bought with a 10 yuan coupon and 3 yuan of coins. */
    private void discountOrder3() {
        // usedAmount 1000 and point 300 cents add up to the "优惠 ¥13" the rows show.
        order(3).addProperty("usedAmount", 1000);
        order(3).addProperty("point", 300);
    }

    /** How many rows of the list show the text, all of its rows laid out. */
    private static int rowsShowing(OrderListActivity list, int listId, String text) {
        // Asking for the last row waits until the list has laid out every row before its text is
        // read.
        RecyclerView rows = list.findViewById(listId);
        row(rows, rows.getAdapter().getItemCount() - 1);
        // split takes a regular expression and, with limit -1, keeps trailing empty pieces, so
        // pieces minus one counts the matches: "a X b X" split on X gives 3 pieces, 2 matches.
        return screenText(list).split(text, -1).length - 1;
    }

    @Test
    public void newOrderShowsUnderToPayAndCancellingClosesIt() {
        JsonObject o = unpaidOrder();
        // bought with 5 yuan of coins and the user's coupon 4
        o.addProperty("point", 500);
        o.addProperty("couponId", 4);
        JsonObject coupon = server.state.find("userCoupons", 1);
        // Coupon state 1 marks it as in use by this order; the user's coins are read before so the
        // refund can be checked.
        coupon.addProperty("state", 1);
        JsonObject user = server.state.find("users", 1);
        int coins = user.get("point").getAsInt();
        discountOrder3();
        OrderListActivity list = open(1);
        waitForText(list, "取消订单");
        String screen = screenText(list);
        assertTrue(screen, screen.contains("花漾碎花连衣裙 夏季新款") && screen.contains("实付款 ¥159\n"));
        // The to-pay tab holds only unpaid orders, so the shipped T-shirt order is absent.
        assertFalse(screen, screen.contains("木棉纯棉男士T恤"));

        click(list, "去付款");
        Intent pay = nextStarted(list);
        assertEquals(ShopDetailPayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets the order number and the amount in cents as Strings.
        assertEquals("LG209912310001", pay.getStringExtra("orderNo"));
        assertEquals("15900", pay.getStringExtra("payPrice"));

        click(list, "取消订单");
        clickInDialog("确定");
        waitUntil("the tab emptied", () -> !screenText(list).contains("取消订单"));
        assertEquals(5, order(o.get("id").getAsInt()).get("state").getAsInt());
        // Cancelling gives back the 500 coins and frees the coupon (state 0).
        assertEquals("coins given back", coins + 500, user.get("point").getAsInt());
        assertEquals("coupon usable again", 0, coupon.get("state").getAsInt());

        list.findViewById(R.id.radiobtn_all).performClick();
        waitForText(list, "交易关闭");
        assertEquals("closed order first, then the seed's (the 待评价 order split per product)", 7,
                ((RecyclerView) list.findViewById(R.id.rc_all)).getAdapter().getItemCount());
        // Both product rows of order 3 show the same 13 yuan discount.
        assertEquals("each product row of order 3 shows its discount", 2, rowsShowing(list, R.id.rc_all, "优惠 ¥13\n"));
    }

    @Test
    public void cancellingAnOrderPaidMeanwhileIsRefused() {
        JsonObject o = unpaidOrder();
        OrderListActivity list = open(1);
        waitForText(list, "取消订单");
        // The order turns paid on the server after the list has loaded, so the row still offers
        // cancelling; the server refuses and the state stays 2.
        o.addProperty("state", 2);
        click(list, "取消订单");
        clickInDialog("确定");
        waitForToast("只有待付款的订单可以取消");
        assertEquals(2, o.get("state").getAsInt());
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilTheEnd() {
        // The 44 copies and order 1 make 45 orders to ship: pages of 20 give 20, 40, then 45 rows.
        for (int i = 0; i < 44; i++) {
            server.state.insert("orders", order(1).deepCopy());
        }
        loginAs("13800000001");
        // Built through a controller so the test can drive the lifecycle by hand.
        ActivityController<OrderListActivity> shown = Robolectric.buildActivity(OrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("from", 2)).setup();
        OrderListActivity list = shown.get();
        RecyclerView rows = list.findViewById(R.id.rc_send);
        waitUntil("first page", () -> rows.getAdapter().getItemCount() == 20);
        View more = list.findViewById(R.id.twrefresh_send);
        pullUp(more, rows);
        waitUntil("second page", () -> rows.getAdapter().getItemCount() == 40);
        // back from an order, the 40 rows are loaded again; the next page starts after them
        shown.pause().stop().restart().start().resume();
        settle();
        assertEquals(40, rows.getAdapter().getItemCount());
        pullUp(more, rows);
        settle();
        assertEquals(45, rows.getAdapter().getItemCount());
        // 45 distinct order ids show that no page was appended twice.
        assertEquals(45, list.getToSendOrders().stream().map(o -> o.getOrderId()).distinct().count());
        pullUp(more, rows);
        // One more pull-up finds nothing more, shows "到底了" and adds no rows.
        waitForToast("到底了");
        assertEquals(45, rows.getAdapter().getItemCount());
    }

    @Test
    public void eachStateOffersItsActions() {
        discountOrder3();
        OrderListActivity list = open(2);
        waitForText(list, "提醒卖家发货");
        click(list, "提醒卖家发货");
        // Reminding the seller only shows a toast.
        assertEquals("已为您通知卖家尽快发货", latestToast());

        list.findViewById(R.id.radiobtn_wating).performClick();
        waitForText(list, "确认收货");
        click(list, "查看物流");
        Intent logistics = nextStarted(list);
        assertEquals(LogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        click(list, "确认收货");
        clickInDialog("确定");
        waitUntil("the tab emptied", () -> !screenText(list).contains("确认收货"));
        assertEquals(4, order(2).get("state").getAsInt());
        // Confirming receipt also stamps a receiving time.
        assertTrue(order(2).get("receivingTime").getAsLong() > 0);

        list.findViewById(R.id.radiobtn_report).performClick();
        waitForText(list, "木棉纯棉男士T恤");
        // The to-review tab holds order 2 plus the two product rows of order 3.
        assertEquals("order 2 and the two products of order 3", 3,
                ((RecyclerView) list.findViewById(R.id.rc_report)).getAdapter().getItemCount());
        assertEquals(2, rowsShowing(list, R.id.rc_report, "优惠 ¥13\n"));
        click(list, "去评价");
        Intent review = nextStarted(list);
        assertEquals(RecordPActivity.class.getName(), review.getComponent().getClassName());
    }
}
