// Part of the stand-in for the shop's backend, which can't be had (see ShopServer).
package shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static shopapi.ShopServer.data;
import static shopapi.ShopServer.ok;

/** My orders: list and detail, cancel, receive, delete, logistics, review labels and comments. */
class OrderApi {

    static void register(ShopServer s) {
        ShopState st = s.state;
        s.route("/shop/api/order/list.json", req -> {
            int uid = req.user().get("id").getAsInt();
            String state = req.get("state").trim();
            List<JsonObject> rows = st.select("orders", o -> o.get("userId").getAsInt() == uid
                    && !o.get("isDeleted").getAsBoolean() && (state.isEmpty() || o.get("state").getAsString().equals(state)));
            rows.sort((a, b) -> Long.compare(b.get("addtime").getAsLong(), a.get("addtime").getAsLong()));
            JsonObject answer = ok();
            JsonArray list = new JsonArray();
            for (JsonObject o : page(req, rows, 20, answer)) {
                list.add(orderVO(st, o));
            }
            answer.add("orderVOList", list);
            return answer;
        });
        s.route("/shop/api/order/detail.json", req -> {
            JsonObject o = order(st, req, "orderId");
            JsonObject d = new JsonObject();
            d.add("no", o.get("orderNo"));
            for (String k : new String[]{"addtime", "payTime", "deliveryTime", "receivingTime"}) {
                d.add(k, o.get(k));
            }
            d.add("orderAddress", o.get("address"));
            d.add("orderListsVO", orderVO(st, o));
            return data(d);
        });
        s.route("/shop/api/order/cancel.json", req -> {
            JsonObject o = need(order(st, req, "orderid"), "只有待付款的订单可以取消", 1);
            o.addProperty("state", 5);
            o.addProperty("closeTime", st.now());
            // 退还下单时抵扣的爱豆和用掉的优惠券
            JsonObject user = req.user();
            int coins = o.get("point").getAsInt();
            if (coins > 0) {
                user.addProperty("point", user.get("point").getAsInt() + coins);
                JsonObject point = new JsonObject();
                point.add("userId", user.get("id"));
                point.addProperty("title", "订单" + o.get("orderNo").getAsString() + "取消退还");
                point.addProperty("num", coins);
                point.addProperty("time", st.now());
                st.insert("points", point);
            }
            List<JsonObject> coupons = st.select("userCoupons", c -> c.get("userId").equals(user.get("id"))
                    && c.get("couponId").equals(o.get("couponId")) && c.get("state").getAsInt() == 1);
            if (!coupons.isEmpty()) {
                coupons.get(0).addProperty("state", 0);
            }
            return ok("订单已取消");
        });
        s.route("/shop/api/order/receiveGoods.json", req -> {
            JsonObject o = need(order(st, req, "orderid"), "只有待收货的订单可以确认收货", 3);
            o.addProperty("state", 4);
            o.addProperty("receivingTime", st.now());
            JsonObject trace = new JsonObject();
            trace.addProperty("time", st.now());
            trace.addProperty("text", "快件已签收，签收人：" + o.getAsJsonObject("address").get("username").getAsString());
            o.getAsJsonArray("traces").add(trace);
            return ok("已确认收货");
        });
        s.route("/shop/api/order/deleteOrder.json", req -> {
            JsonObject o = order(st, req, "orderId");
            if (!o.get("orderNo").getAsString().equals(req.get("orderNo"))) {
                throw new ShopServer.ApiError("订单不存在");
            }
            need(o, "订单未完成，不能删除", 5, 6, 7, 8, 9).addProperty("isDeleted", true);
            return ok("删除成功");
        });
        s.route("/mall/api/Logistics/nowList.json", req -> {
            JsonObject o = order(st, req, "orderId");
            if (!o.get("deliveryNo").getAsString().equals(req.get("logisticCode"))) {
                throw new ShopServer.ApiError("运单号不正确");
            }
            JsonObject info = new JsonObject();
            // 快递鸟的状态：2 在途，3 签收
            info.addProperty("state", o.get("receivingTime").getAsLong() > 0 ? "3" : o.get("deliveryTime").getAsLong() > 0 ? "2" : "0");
            JsonArray traces = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("traces")) {
                JsonObject t = new JsonObject();
                t.add("acceptStation", e.getAsJsonObject().get("text"));
                t.addProperty("acceptTime", time(e.getAsJsonObject().get("time").getAsLong()));
                traces.add(t);
            }
            info.add("traces", traces);
            JsonObject company = new JsonObject();
            company.add("name", o.get("deliveryCompanyName"));
            company.addProperty("phone", "");
            for (JsonObject c : st.select("couriers", c -> c.get("code").equals(o.get("deliveryCompany")))) {
                company.add("phone", c.get("phone"));
            }
            JsonObject d = new JsonObject();
            d.add("logisticsInfo", info);
            d.add("logisticsCompany", company);
            d.add("orderAddress", o.get("address"));
            return data(d);
        });
        s.route("/mall/api/Logistics/AllList.json", req -> {
            int uid = req.user().get("id").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonObject o : st.select("orders", o -> o.get("userId").getAsInt() == uid
                    && !o.get("isDeleted").getAsBoolean() && o.get("deliveryTime").getAsLong() > 0)) {
                JsonObject v = new JsonObject();
                v.add("orderId", o.get("id"));
                for (String k : new String[]{"orderNo", "deliveryNo", "deliveryCompany", "deliveryCompanyName", "state"}) {
                    v.add(k, o.get(k));
                }
                JsonArray traces = o.getAsJsonArray("traces");
                v.add("lastTrace", traces.size() == 0 ? null : traces.get(traces.size() - 1));
                list.add(v);
            }
            return data(list);
        });
        s.route("/mall/api/comment/getLabelListByGoodId.json", req -> {
            req.user();
            int goodsId = req.getInt("goodsId", 0);
            JsonArray list = new JsonArray();
            for (JsonObject l : st.select("labels", l -> l.get("goodsId").getAsInt() == 0 || l.get("goodsId").getAsInt() == goodsId)) {
                JsonObject t = new JsonObject();
                t.add("tagId", l.get("id"));
                t.add("tagName", l.get("name"));
                list.add(t);
            }
            return data(list);
        });
        s.route("/mall/api/comment/commitForm.json", req -> {
            JsonObject o = order(st, req, "orderId");
            if (req.get("content").trim().isEmpty()) {
                throw new ShopServer.ApiError("请填写评价内容");
            }
            int satisfaction = req.getInt("satisfaction", 0);
            if (satisfaction < 1 || satisfaction > 5) {
                throw new ShopServer.ApiError("请选择评分");
            }
            need(o, "该订单还不能评价", 4, 8);
            JsonObject item = null;
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                if (item == null && it.get("goodsId").getAsInt() == req.getInt("goodsId", 0) && !it.get("commented").getAsBoolean()) {
                    item = it;
                }
            }
            if (item == null) {
                throw new ShopServer.ApiError("该商品已评价");
            }
            JsonObject label = st.find("labels", req.getInt("tagId", 0));
            JsonObject c = new JsonObject();
            c.add("userId", o.get("userId"));
            c.add("goodsId", item.get("goodsId"));
            c.add("orderId", o.get("id"));
            c.add("storeId", o.get("storeId"));
            c.addProperty("content", req.get("content").trim());
            c.addProperty("satisfaction", satisfaction);
            c.addProperty("tagId", label == null ? 0 : label.get("id").getAsInt());
            c.addProperty("tagName", label == null ? "" : label.get("name").getAsString());
            c.addProperty("time", st.now());
            st.insert("comments", c);
            item.addProperty("commented", true);
            boolean all = true;
            for (JsonElement e : o.getAsJsonArray("items")) {
                all &= e.getAsJsonObject().get("commented").getAsBoolean();
            }
            if (all && o.get("state").getAsInt() == 4) {
                o.addProperty("state", 7);
            }
            return ok("评论成功");
        });
    }

    /** The logged-in user's order named by the parameter, not deleted. */
    static JsonObject order(ShopState st, ShopServer.Req req, String param) {
        int uid = req.user().get("id").getAsInt();
        JsonObject o = st.find("orders", req.getInt(param, 0));
        if (o == null || o.get("userId").getAsInt() != uid || o.get("isDeleted").getAsBoolean()) {
            throw new ShopServer.ApiError("订单不存在");
        }
        return o;
    }

    /** The order if its state is one of the states, else an ApiError with the message. */
    static JsonObject need(JsonObject o, String message, int... states) {
        for (int state : states) {
            if (o.get("state").getAsInt() == state) {
                return o;
            }
        }
        throw new ShopServer.ApiError(message);
    }

    /**
     * One page of the rows (currentPage from 1, everyNumber rows or def) and, put into the answer, its "page" with
     * the counts.
     */
    static List<JsonObject> page(ShopServer.Req req, List<JsonObject> rows, int def, JsonObject into) {
        int size = req.getInt("everyNumber", def) > 0 ? req.getInt("everyNumber", def) : def;
        int current = Math.max(1, req.getInt("currentPage", 1));
        int pages = Math.max(1, (rows.size() + size - 1) / size);
        int from = Math.min(rows.size(), (current - 1) * size);
        JsonObject p = new JsonObject();
        p.addProperty("currentPageNumber", current);
        p.addProperty("everyNumber", size);
        p.addProperty("limitStart", from);
        p.addProperty("allRecordNumber", rows.size());
        p.addProperty("lastPageNumber", pages);
        p.addProperty("currentFirstPage", current == 1);
        p.addProperty("currentLastPage", current >= pages);
        p.addProperty("haveUpPage", current > 1);
        p.addProperty("haveNextPage", current < pages);
        into.add("page", p);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    static String storeName(ShopState st, int storeId) {
        JsonObject store = st.find("stores", storeId);
        return store == null ? "" : store.get("name").getAsString();
    }

    /** An order as the list and the detail read it (orderVOList[i], orderListsVO). */
    static JsonObject orderVO(ShopState st, JsonObject o) {
        JsonObject v = new JsonObject();
        v.add("orderId", o.get("id"));
        v.add("no", o.get("orderNo"));
        v.add("orderStatus", o.get("state"));
        v.add("storeId", o.get("storeId"));
        v.addProperty("storeName", storeName(st, o.get("storeId").getAsInt()));
        for (String k : new String[]{"totalMoney", "freight", "usedAmount", "point", "payMoney", "deliveryNo", "deliveryCompany"}) {
            v.add(k, o.get(k));
        }
        v.addProperty("isShow", 1);
        JsonArray items = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            items.add(itemVO(st, o, e.getAsJsonObject()));
        }
        v.add("productspecsVOList", items);
        return v;
    }

    /** An order line (productspecsVOList[i]), with the store's return address the buyer sends goods back to. */
    static JsonObject itemVO(ShopState st, JsonObject o, JsonObject it) {
        JsonObject v = new JsonObject();
        v.add("goodsId", it.get("goodsId"));
        v.add("skuId", it.get("specId"));
        v.add("spuName", it.get("title"));
        v.add("skuTitle", it.get("specName"));
        v.add("skuDefaultImg", it.get("img"));
        for (String k : new String[]{"number", "price", "payMoney", "status"}) {
            v.add(k, it.get(k));
        }
        v.addProperty("orderId", o.get("id").getAsString());
        v.addProperty("payWay", "");
        JsonObject back = new JsonObject();
        for (String k : new String[]{"receiveName", "receivePhone", "receiveAddress"}) {
            back.addProperty(k, "");
        }
        for (JsonObject a : st.select("returnAddresses", a -> a.get("storeId").equals(o.get("storeId")))) {
            back.add("receiveName", a.get("name"));
            back.add("receivePhone", a.get("phone"));
            back.add("receiveAddress", a.get("address"));
        }
        v.add("refundGoodsVO", back);
        return v;
    }

    /** Seconds as the courier's trace time, China time. */
    static String time(long seconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(new Date(seconds * 1000));
    }
}
