/*
 * Tests the user's service screens against the reseeded shop server: collections, footprints read
 * from a local file, coupons, the FAQ, customer service and feedback. Most tests first log in a
 * seeded user, because those lists are per user. Lists are checked through their rows, and taps
 * through the intent each one starts. The feedback tests also check what the server stored or did
 * not store, including the uploaded image's bytes. The row, text, type, startedClass and pickImage
 * helpers come from the inherited base.
 */
package com.tornerio.lovcae;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kennyc.view.MultiStateView;
import com.tornerio.lovcae.bean.ShopDetailMainBean;
import com.tornerio.lovcae.ownmodule.CollectionListNewActivity;
import com.tornerio.lovcae.ownmodule.CollectionsListActivity;
import com.tornerio.lovcae.ownmodule.CouponListActivity;
import com.tornerio.lovcae.ownmodule.FeedBackActivity;
import com.tornerio.lovcae.ownmodule.KefuCenterActivity;
import com.tornerio.lovcae.ownmodule.ProblemListActivity;
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailMainActivity;
import com.tornerio.lovcae.tools.FileHelper;
import com.tornerio.lovcae.webview.WebViewActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Collections, footprints, coupons, the FAQ, customer service and feedback. */
public class ServiceTest extends MineTestBase {

    /**
     * The id is compared as text, so goods 10 must arrive as the string extra "10".
     */
    private void assertOpensDetailOf(int goodsId, View item, android.app.Activity list) {
        item.performClick();
        Intent detail = nextStarted(list);
        assertEquals(ShopDetailMainActivity.class.getName(), startedClass(detail));
        assertEquals(String.valueOf(goodsId), detail.getStringExtra("goodId"));
    }

    @Test
    public void collectionsListTheGoodsNewestFirstAndOpenTheirDetail() {
        loginAs("13800000001");
        CollectionsListActivity list = start(CollectionsListActivity.class);
        assertEquals("我的收藏", text(list, R.id.title_text));
        // Rows are found by list id inside the decor view. Newest first means goods 10 comes
        // before goods 3 here.
        View first = row(list.getWindow().getDecorView(), R.id.rc_problemx, 0);
        assertEquals("鲜果园每日坚果 30包 ¥99", text(first, R.id.tv_goodname) + " " + text(first, R.id.tv_goodprice));
        assertEquals("花漾保湿精华液 30ml", text(row(list.getWindow().getDecorView(), R.id.rc_problemx, 1), R.id.tv_goodname));
        // The first row's root layout opens goods 10.
        assertOpensDetailOf(10, first.findViewById(R.id.rl_root), list);
    }

    @Test
    public void footprintsListTheGoodsSeenAndOpenTheirDetail() {
        // Footprints need no login. Before any footprint file exists, the page shows its empty
        // message.
        CollectionListNewActivity none = start(CollectionListNewActivity.class);
        assertEquals("您还没有任何记录哦！", text(none, R.id.tvSearchNoResult));

        // The bean is filled from goods 3 of the seed. The title, img and price elements are
        // spliced in as JSON, so string values keep their quotes.
        JsonObject goods = server.state.find("goods", 3);
        // the bean the detail page keeps for each goods it shows
        String seen = "{\"result\":1,\"tempTime\":\"12-05\",\"data\":{\"goods\":{\"id\":3,\"title\":" + goods.get("title")
                + ",\"titlepic\":" + goods.get("img") + ",\"price\":" + goods.get("price") + ",\"skuName\":\"30ml\"}}}";
        // Writes the one-bean list to the footprint file the page reads when it starts; the bean's
        // tempTime becomes the row's date text.
        FileHelper.writeArrayWithTemp(new ArrayList<>(Collections.singletonList(
                new Gson().fromJson(seen, ShopDetailMainBean.class))), "/sdcard/lovcae/", "SHOPTEMP");
        // A second start is needed because the first one read the file before it existed.
        CollectionListNewActivity feet = start(CollectionListNewActivity.class);
        View first = row(feet.getWindow().getDecorView(), R.id.rcProblemx, 0);
        assertEquals("12-05 花漾保湿精华液 30ml ￥89", text(first, R.id.tv_date) + " "
                + text(first, R.id.tv_goodname) + " " + text(first, R.id.tv_goodprice));
        assertOpensDetailOf(3, first.findViewById(R.id.rl_item), feet);
    }

    @Test
    public void couponsListTheUnusedOnesOrShowTheEmptyState() {
        loginAs("13800000001");
        CouponListActivity coupons = start(CouponListActivity.class);
        // Coupons are grouped by store, with a nested coupon list inside each store row.
        View store = row(coupons.getWindow().getDecorView(), R.id.rc_problemx, 0);
        assertEquals("鲜果园零食铺", text(store, R.id.tv_shopname));
        View coupon = row(store, R.id.rc_coupon, 0);
        assertEquals("鲜果园满99减15 ￥15 满99元使用", text(coupon, R.id.tv_desc) + " "
                + text(coupon, R.id.tv_price) + " " + text(coupon, R.id.tv_userlevel));
        // The validity dates come from the server, so only their shape is checked: two yyyy-MM-dd
        // dates around 至.
        assertTrue(text(coupon, R.id.tv_descdate).matches("有效期：\\d{4}-\\d\\d-\\d\\d 至 \\d{4}-\\d\\d-\\d\\d"));

        // Changing user coupon 1's state on the server means a fresh start has nothing unused to
        // list.
        server.state.find("userCoupons", 1).addProperty("state", 1);
        CouponListActivity used = start(CouponListActivity.class);
        MultiStateView states = used.findViewById(R.id.mulview);
        // The view state is polled because the coupon answer arrives later on the main looper.
        waitUntil("the empty state", () -> states.getViewState() == 2);
        assertTrue(screenText(used).contains("您还没有可用的优惠券哦！"));
    }

    @Test
    public void faqAnswerOpensInTheWebPage() {
        loginAs("13800000001");
        ProblemListActivity faq = start(ProblemListActivity.class);
        View first = row(faq.getWindow().getDecorView(), R.id.rc_problem, 0);
        assertEquals("如何修改收货地址？", text(first, R.id.tv_title));
        first.findViewById(R.id.tv_title).performClick();
        Intent page = nextStarted(faq);
        assertEquals(WebViewActivity.class.getName(), startedClass(page));
        assertEquals("常见问题", page.getStringExtra("title"));
        // The answer itself is passed in the "text" extra and must equal problem 1's detail in the
        // seed.
        assertEquals(server.state.find("problems", 1).get("detail").getAsString(), page.getStringExtra("text"));
    }

    @Test
    public void customerServiceShowsTheFaqAndTheOnlineService() {
        loginAs("13800000001");
        KefuCenterActivity kefu = start(KefuCenterActivity.class);
        // The customer-service page lists the FAQ too; row 3 is the fourth question.
        View last = row(kefu.getWindow().getDecorView(), R.id.rc_problem, 3);
        assertEquals("爱豆怎么用？", text(last, R.id.tv_title));
        last.findViewById(R.id.tv_title).performClick();
        assertTrue(nextStarted(kefu).getStringExtra("text").contains("100爱豆抵1元"));
        // The online-service item opens a web page with a title and url extra; only the url's
        // start is checked.
        kefu.findViewById(R.id.rl_zaxkf).performClick();
        Intent online = nextStarted(kefu);
        assertEquals("在线客服", online.getStringExtra("title"));
        assertTrue(online.getStringExtra("url").startsWith("https://cschat-ccs.aliyun.com/"));
    }

    @Test
    public void feedbackWithTypesTextAndImageIsKept() throws Exception {
        loginAs("13800000001");
        FeedBackActivity feedback = start(FeedBackActivity.class);
        View root = feedback.getWindow().getDecorView();
        // Chooses types 0 and 2. The server stores their names joined by a comma, in this order.
        row(root, R.id.rc_fbtypelist, 0).findViewById(R.id.tv_title).performClick();
        row(root, R.id.rc_fbtypelist, 2).findViewById(R.id.tv_title).performClick();
        type(feedback, R.id.edit, "退款太慢了");
        // Answers the picker opened from the first image card with the PNG.
        pickImage(feedback, R.id.rl_card1);
        feedback.findViewById(R.id.btn_submit).performClick();
        waitForToast("意见反馈成功");
        // A successful submit finishes the page.
        assertTrue(feedback.isFinishing());
        // Row 0 is this submission, because the server is reset before each test.
        JsonObject kept = server.state.table("feedbacks").get(0);
        // userId is printed as raw JSON, so the number has no quotes; type and content are read as
        // strings.
        assertEquals("1 商家问题,退款问题, 退款太慢了", kept.get("userId") + " " + kept.get("type").getAsString() + " "
                + kept.get("content").getAsString());
        String img = kept.get("img").getAsString();
        // The stored image path from /upload/ on is looked up among the server's files and must
        // hold exactly the picked PNG's bytes.
        assertArrayEquals(PNG, server.state.file(img.substring(img.indexOf("/upload/"))));
    }

    @Test
    public void feedbackNeedsATypeAndText() {
        loginAs("13800000001");
        FeedBackActivity feedback = start(FeedBackActivity.class);
        // Without a chosen type, the check fails at once with a toast and sends nothing.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择反馈类型", latestToast());
        row(feedback.getWindow().getDecorView(), R.id.rc_fbtypelist, 1).findViewById(R.id.tv_title).performClick();
        // With a type but no text, the text check fails next.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入您的问题", latestToast());
        // idle runs anything already posted, so a stray request would have reached the server
        // before the table is checked.
        idle();
        assertTrue(server.state.table("feedbacks").isEmpty());
    }
}
