package com.tornerio.lovcae;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tornerio.lovcae.afetsalemodule.AfterPageActivity;
import com.tornerio.lovcae.aftersalemodule.AferSailMainActivity;
import com.tornerio.lovcae.orderinfo.OrderDetailActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertNotNull;

/** Helpers of the order and after-sale tests: clicks by label, dialogs and the seller's part. */
abstract class OrderTestBase extends ShopTestBase {

    /** The first visible text view under the root that shows exactly the text, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text where the user would: the view showing it or the clickable view around it. */
    void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view showing " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    void waitForText(Activity activity, String text) {
        waitUntil(text + " on " + activity.getClass().getSimpleName(), () -> screenText(activity).contains(text));
    }

    /** Taps a label of the dialog on top (SweetAlert's "确定", a reason...). */
    void clickInDialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Drags a list's refresh layout up at the end of its list, which asks for the next page. */
    void pullUp(View layout, RecyclerView rows) {
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        idle();
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 100, 0));
        idle();
    }

    JsonObject order(int id) {
        return server.state.find("orders", id);
    }

    JsonObject item(int orderId, int index) {
        return order(orderId).getAsJsonArray("items").get(index).getAsJsonObject();
    }

    /** A new unpaid order of user 1 (state 1), as checkout leaves one. */
    JsonObject unpaidOrder() {
        JsonObject o = order(1).deepCopy();
        o.addProperty("orderNo", "LG209912310001");
        o.addProperty("state", 1);
        o.addProperty("payTime", 0);
        o.addProperty("addtime", server.state.now());
        return server.state.insert("orders", o);
    }

    /** Opens the after-sale of a product from the order detail: the service type chooser. */
    AferSailMainActivity afterSaleOf(int orderId, String title) {
        OrderDetailActivity detail = start(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", "" + orderId));
        waitForText(detail, title);
        View row = find(detail.getWindow().getDecorView(), title);
        while (find(row, "申请售后") == null) {
            row = (View) row.getParent();
        }
        click(row, "申请售后");
        return start(AferSailMainActivity.class, waitForStarted(detail));
    }

    /** Files a refund of the kind ("仅退款" or "退货退款") with a reason and a note; the screen closes. */
    void fileRefund(int orderId, String title, String kind) {
        AferSailMainActivity main = afterSaleOf(orderId, title);
        click(main, kind);
        AfterPageActivity page = start(AfterPageActivity.class, nextStarted(main));
        page.findViewById(R.id.tv_tkresonselect).performClick();
        clickInDialog("我不想要了");
        clickInDialog("确定");
        type(page, R.id.edit_tk, "不需要了");
        click(page, "提交申请");
        waitUntil("the refund filed", () -> page.isFinishing());
    }
}
