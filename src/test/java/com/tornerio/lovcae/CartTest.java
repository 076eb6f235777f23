/*
 * Exercises the cart tab against the shop server. openCart writes cart rows straight into the
 * server state, logs in and opens the tab. The tests then click checkboxes, plus, minus, delete
 * and checkout, and compare both the shown total and the server's rows. The asserted totals fix
 * the prices: spec 2 costs 159, spec 4 costs 129 and spec 10 costs 59. cart() and line() are
 * shared readers that the checkout tests also use.
 */
package com.tornerio.lovcae;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tornerio.lovcae.bean.GetCarBean;
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailBuyNowNewActivity;
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailMainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static com.tornerio.lovcae.GoodsDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cart tab (BuyCarFragment of MainActivity) against the shop server. */
public class CartTest extends ShopTestBase {

    /**
     * Fills user 1's cart on the server with (specId, number) pairs and opens the cart tab as the user does. The
     * seed's specs 2 and 4 are of store 1 (花漾旗舰店), spec 10 of store 2 (木棉生活馆).
     */
    static MainActivity openCart(ShopTestBase test, int... specsAndNumbers) {
        // Arguments are read in (specId, number) pairs, so their count must be even.
        for (int i = 0; i < specsAndNumbers.length; i += 2) {
            JsonObject spec = server.state.find("specs", specsAndNumbers[i]);
            // The goods and store ids come from the spec's goods row, so each line carries the
            // store that the seed gives that goods.
            JsonObject goods = server.state.find("goods", spec.get("goodsId").getAsInt());
            JsonObject line = GoodsDetailTest.json("{userId: 1, time: 1765000000}");
            line.add("goodsId", goods.get("id"));
            line.add("specId", spec.get("id"));
            line.add("storeId", goods.get("storeId"));
            line.addProperty("number", specsAndNumbers[i + 1]);
            // The rows are inserted before the app starts, so the first cart request already sees
            // them.
            server.state.insert("cart", line);
        }
        test.loginAs("13800000001");
        MainActivity main = test.start(MainActivity.class);
        // The rbt_mall2 button switches MainActivity to the cart tab. settle runs before the
        // caller reads the list.
        main.findViewById(R.id.rbt_mall2).performClick();
        test.settle();
        return main;
    }

    static List<JsonObject> cart() {
        // Returns only user 1's rows, which is the user openCart files every line under.
        return server.state.select("cart", c -> c.get("userId").getAsInt() == 1);
    }

    /** Line j of store row i of the cart. */
    static View line(MainActivity main, int i, int j) {
        // Store rows come from the RecyclerView. Goods lines are plain children of each row's
        // ll_goods container, which is why getChildAt is used.
        return ((ViewGroup) row(main.findViewById(R.id.rc_buycar), i).findViewById(R.id.ll_goods)).getChildAt(j);
    }

    @Test
    public void cartShowsGoodsByStoreAndTotalsTheSelection() {
        // Store 1 gets spec 2 × 2 and spec 4 × 1, and store 2 gets spec 10 × 1.
        MainActivity main = openCart(this, 2, 2, 4, 1, 10, 1);
        // Lines are grouped into one row per store, so three lines make two rows.
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rc_buycar)).getAdapter().getItemCount());
        View store = row(main.findViewById(R.id.rc_buycar), 0);
        assertEquals("花漾旗舰店", text(store, R.id.tv_shopname));
        assertEquals(2, ((ViewGroup) store.findViewById(R.id.ll_goods)).getChildCount());
        assertEquals("粉色 M", text(line(main, 0, 0), R.id.tv_goodsize));
        assertEquals("2", text(line(main, 0, 0), R.id.tv_num));
        assertEquals("木棉生活馆", text(row(main.findViewById(R.id.rc_buycar), 1), R.id.tv_shopname));
        line(main, 0, 0).findViewById(R.id.box_good).performClick();
        // Only the spec-2 line is ticked: 2 × 159 = 318.
        assertEquals("318", text(main, R.id.tv_price));
        row(main.findViewById(R.id.rc_buycar), 1).findViewById(R.id.box_shop).performClick();
        // Ticking store 2's box adds its one spec-10 line of 59: 318 + 59 = 377.
        assertEquals("377", text(main, R.id.tv_price));
        main.findViewById(R.id.box_selectall).performClick();
        // Select all adds the spec-4 line of 129: 377 + 129 = 506.
        assertEquals("506", text(main, R.id.tv_price));
        main.findViewById(R.id.box_selectall).performClick();
        // A second click clears every selection, and the total falls to 0.
        assertEquals("0", text(main, R.id.tv_price));
    }

    @Test
    public void plusMinusAndDeleteChangeTheServersCart() {
        MainActivity main = openCart(this, 2, 2, 4, 1, 10, 1);
        // past the stock the server refuses, and the line shows the server's count again
        server.state.find("specs", 2).addProperty("stock", 2);
        // The spec-2 line already holds 2 against a stock of 2, so the server refuses the raise to
        // 3.
        line(main, 0, 0).findViewById(R.id.tv_add).performClick();
        waitForToast("超出库存上限");
        assertEquals("2", text(line(main, 0, 0), R.id.tv_num));
        server.state.find("specs", 2).addProperty("stock", 100);
        line(main, 0, 0).findViewById(R.id.tv_add).performClick();
        settle();
        assertEquals("3", text(line(main, 0, 0), R.id.tv_num));
        // Index 0 is the spec-2 line that was inserted first, and index 1 is the spec-4 line.
        assertEquals(3, cart().get(0).get("number").getAsInt());
        line(main, 0, 0).findViewById(R.id.tv_less).performClick();
        settle();
        assertEquals(2, cart().get(0).get("number").getAsInt());
        // at 1 the minus button does nothing
        line(main, 0, 1).findViewById(R.id.tv_less).performClick();
        // The spec-4 line had number 1, and its server row keeps it.
        settle();
        assertEquals(1, cart().get(1).get("number").getAsInt());
        main.findViewById(R.id.box_selectall).performClick();
        // Everything is ticked again before deleting, so the total shows what each delete takes
        // off.
        assertEquals("506", text(main, R.id.tv_price));
        line(main, 0, 1).findViewById(R.id.tv_delete).performClick();
        settle();
        // Deleting the spec-4 line leaves store 1 with its spec-2 line only.
        assertEquals(1, ((ViewGroup) row(main.findViewById(R.id.rc_buycar), 0).findViewById(R.id.ll_goods)).getChildCount());
        assertEquals("the deleted line leaves the total", "377", text(main, R.id.tv_price));
        // Deleting store 2's only line removes the whole store row: 377 − 59 = 318, and one row is
        // left.
        line(main, 1, 0).findViewById(R.id.tv_delete).performClick();
        settle();
        assertEquals("318", text(main, R.id.tv_price));
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rc_buycar)).getAdapter().getItemCount());
        assertEquals(1, cart().size());
        // The server keeps only the spec-2 line.
        assertEquals(2, cart().get(0).get("specId").getAsInt());
    }

    @Test
    public void manageModeAndOpeningAGoodsItem() {
        // This is one spec-4 line, which belongs to goods 2, as the goodId extra below shows.
        MainActivity main = openCart(this, 4, 1);
        TextView manage = main.findViewById(R.id.title_other);
        // The title's manage button swaps the checkout bar for the delete bar, and swaps back on
        // the next click.
        manage.performClick();
        assertEquals("完成", manage.getText().toString());
        assertTrue(main.findViewById(R.id.rl_delete).isShown());
        assertTrue(!main.findViewById(R.id.rl_jisuan).isShown());
        manage.performClick();
        assertEquals("管理", manage.getText().toString());
        assertTrue(main.findViewById(R.id.rl_jisuan).isShown());
        line(main, 0, 0).findViewById(R.id.tv_goodname).performClick();
        Intent next = nextStarted(main);
        assertEquals(ShopDetailMainActivity.class.getName(), next.getComponent().getClassName());
        // The goods id is passed as a string extra.
        assertEquals("2", next.getStringExtra("goodId"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theSelectedGoodsGoToCheckout() {
        MainActivity main = openCart(this, 2, 2, 4, 1, 10, 1);
        main.findViewById(R.id.tv_jiesuan).performClick();
        // Checkout with nothing ticked only shows the please-choose toast and starts nothing.
        assertEquals("请选择结算商品", latestToast());
        row(main.findViewById(R.id.rc_buycar), 0).findViewById(R.id.box_shop).performClick();
        main.findViewById(R.id.tv_jiesuan).performClick();
        Intent next = nextStarted(main);
        assertEquals(ShopDetailBuyNowNewActivity.class.getName(), next.getComponent().getClassName());
        // The selected lines go to the confirmation as a serializable ArrayList under goodBean,
        // which is why the cast is unchecked.
        List<GetCarBean.StoreCartMap.GoodsCartMap.ProductSpecsVO> goods =
                (ArrayList<GetCarBean.StoreCartMap.GoodsCartMap.ProductSpecsVO>) next.getSerializableExtra("goodBean");
        assertEquals(2, goods.size());
        assertEquals("1", goods.get(1).getStoreId());
        // Index 1 is store 1's second line, spec 4, and its spec id arrives as skuId.
        assertEquals(4, goods.get(1).getSkuId());
    }
}
