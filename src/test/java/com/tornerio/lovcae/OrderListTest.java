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
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My orders: the tabs by state, load-more, and the actions of each state on the rows. */
public class OrderListTest extends OrderTestBase {

    private OrderListActivity open(int tab) {
        loginAs("13800000001");
        return start(OrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("from", tab));
    }

    @Test
    public void newOrderShowsUnderToPayAndCancellingClosesIt() {
        JsonObject o = unpaidOrder();
        // bought with 5 yuan of coins and the user's coupon 4
        o.addProperty("point", 500);
        o.addProperty("couponId", 4);
        JsonObject coupon = server.state.find("userCoupons", 1);
        coupon.addProperty("state", 1);
        JsonObject user = server.state.find("users", 1);
        int coins = user.get("point").getAsInt();
        OrderListActivity list = open(1);
        waitForText(list, "取消订单");
        String screen = screenText(list);
        assertTrue(screen, screen.contains("花漾碎花连衣裙 夏季新款") && screen.contains("实付款 ¥159\n"));
        assertFalse(screen, screen.contains("木棉纯棉男士T恤"));

        click(list, "去付款");
        Intent pay = nextStarted(list);
        assertEquals(ShopDetailPayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("LG209912310001", pay.getStringExtra("orderNo"));
        assertEquals("15900", pay.getStringExtra("payPrice"));

        click(list, "取消订单");
        clickInDialog("确定");
        waitUntil("the tab emptied", () -> !screenText(list).contains("取消订单"));
        assertEquals(5, order(o.get("id").getAsInt()).get("state").getAsInt());
        assertEquals("coins given back", coins + 500, user.get("point").getAsInt());
        assertEquals("coupon usable again", 0, coupon.get("state").getAsInt());

        list.findViewById(R.id.radiobtn_all).performClick();
        waitForText(list, "交易关闭");
        assertEquals("closed order first, then the seed's (the 待评价 order split per product)", 7,
                ((RecyclerView) list.findViewById(R.id.rc_all)).getAdapter().getItemCount());
    }

    @Test
    public void cancellingAnOrderPaidMeanwhileIsRefused() {
        JsonObject o = unpaidOrder();
        OrderListActivity list = open(1);
        waitForText(list, "取消订单");
        o.addProperty("state", 2);
        click(list, "取消订单");
        clickInDialog("确定");
        waitForToast("只有待付款的订单可以取消");
        assertEquals(2, o.get("state").getAsInt());
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilTheEnd() {
        for (int i = 0; i < 20; i++) {
            server.state.insert("orders", order(1).deepCopy());
        }
        OrderListActivity list = open(2);
        RecyclerView rows = list.findViewById(R.id.rc_send);
        waitUntil("first page", () -> rows.getAdapter().getItemCount() == 20);
        View more = list.findViewById(R.id.twrefresh_send);
        pullUp(more, rows);
        waitUntil("second page", () -> rows.getAdapter().getItemCount() == 21);
        pullUp(more, rows);
        waitForToast("到底了");
        assertEquals(21, rows.getAdapter().getItemCount());
    }

    @Test
    public void eachStateOffersItsActions() {
        OrderListActivity list = open(2);
        waitForText(list, "提醒卖家发货");
        click(list, "提醒卖家发货");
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
        assertTrue(order(2).get("receivingTime").getAsLong() > 0);

        list.findViewById(R.id.radiobtn_report).performClick();
        waitForText(list, "木棉纯棉男士T恤");
        assertEquals("order 2 and the two products of order 3", 3,
                ((RecyclerView) list.findViewById(R.id.rc_report)).getAdapter().getItemCount());
        click(list, "去评价");
        Intent review = nextStarted(list);
        assertEquals(RecordPActivity.class.getName(), review.getComponent().getClassName());
    }
}
