// Part of the stand-in for the shop's backend, which can't be had (see ShopServer).
package shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import static shopapi.CartApi.copy;
import static shopapi.CartApi.i;
import static shopapi.ShopServer.data;
import static shopapi.ShopServer.ok;

/** Checkout: order confirmation (freight, coupons, coins) and creation, and payment, which is billing: always unpaid. */
class CheckoutApi {

    static void register(ShopServer s) {
        ShopState st = s.state;
        s.route("/shop/api/order/toSure.json", req -> {
            JsonObject user = req.user();
            JsonArray data = new JsonArray();
            for (JsonObject store : stores(st, user, req.get("buygoodList"))) {
                JsonObject vo = copy(store, "storeid", "freight");
                vo.add("pointForOneOrder", store.get("point"));
                JsonArray coupons = new JsonArray();
                // 默认用抵扣最多的券；没有可用的券时 coupon 为 null
                JsonObject best = new JsonObject();
                for (String key : new String[]{"couponHistoryId", "couponId", "usedAmount", "withAmount", "status", "storeId"}) {
                    best.addProperty(key, 0);
                }
                for (JsonObject uc : usable(st, user, store)) {
                    JsonObject c = st.find("coupons", i(uc, "couponId"));
                    JsonObject shop = st.find("stores", i(c, "storeId"));
                    JsonObject coupon = copy(c, "name", "startTime", "endTime", "storeId");
                    coupon.add("couponHistoryId", uc.get("id"));
                    coupon.add("couponId", c.get("id"));
                    coupon.add("usedAmount", c.get("minus"));
                    coupon.add("withAmount", c.get("full"));
                    coupon.add("validStartTime", c.get("startTime"));
                    coupon.add("validEndTime", c.get("endTime"));
                    coupon.add("storeName", shop.get("name"));
                    coupon.add("storeLogo", shop.get("head"));
                    coupon.add("icon", shop.get("head"));
                    coupon.addProperty("remark", "仅限" + shop.get("name").getAsString() + "使用");
                    coupon.addProperty("status", 1);
                    coupon.addProperty("used", 0);
                    coupon.addProperty("useStatus", 0);
                    coupons.add(coupon);
                    best = i(coupon, "usedAmount") > i(best, "usedAmount") ? coupon : best;
                }
                vo.add("coupon", coupons.size() == 0 ? null : best);
                vo.add("couponVOList", coupons);
                data.add(vo);
            }
            return data(data);
        });
        s.route("/shop/api/order/create.json", req -> {
            JsonObject user = req.user();
            if (req.get("province").isEmpty() || req.get("city").isEmpty()) {
                throw new ShopServer.ApiError("请添加收货地址");
            }
            JsonObject address = new JsonObject();
            for (String key : new String[]{"username", "phone", "province", "city", "region", "address"}) {
                address.addProperty(key, req.get(key));
            }
            address.addProperty("latitude", Double.parseDouble(req.get("latitude")));
            address.addProperty("longitude", Double.parseDouble(req.get("longitude")));
            List<JsonObject> stores = stores(st, user, req.get("buygoodList"));
            List<JsonObject> orders = new ArrayList<>();
            // 先检查完所有店铺 (优惠券、金币、库存)，再一起落单
            for (JsonObject store : stores) {
                JsonObject order = new JsonObject();
                int historyId = i(store, "couponHistoryId");
                JsonObject uc = null;
                for (JsonObject u : usable(st, user, store)) {
                    uc = i(u, "id") == historyId ? u : uc;
                }
                if (historyId != 0 && uc == null) {
                    throw new ShopServer.ApiError("优惠券不可用");
                }
                if (i(store, "usePoint") > i(store, "point")) {
                    throw new ShopServer.ApiError("金币不足");
                }
                for (JsonElement item : store.getAsJsonArray("items")) {
                    JsonObject spec = st.find("specs", i(item.getAsJsonObject(), "specId"));
                    if (i(item.getAsJsonObject(), "number") > i(spec, "stock")) {
                        throw new ShopServer.ApiError(item.getAsJsonObject().get("title").getAsString() + " 库存不足");
                    }
                }
                int minus = uc == null ? 0 : i(st.find("coupons", i(uc, "couponId")), "minus");
                order.add("userId", user.get("id"));
                order.add("storeId", store.get("storeid"));
                order.addProperty("state", 1);
                order.add("items", store.get("items"));
                order.add("totalMoney", store.get("total"));
                order.add("freight", store.get("freight"));
                order.addProperty("couponId", uc == null ? 0 : i(uc, "couponId"));
                order.addProperty("usedAmount", minus);
                order.add("point", store.get("usePoint"));
                order.addProperty("payMoney", Math.max(0, i(store, "total") + i(store, "freight") - minus - i(store, "usePoint")));
                order.addProperty("remark", req.get("remark"));
                order.add("address", address);
                order.addProperty("couponHistoryId", historyId);
                orders.add(order);
            }
            SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
            day.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            String prefix = "LG" + day.format(new Date());
            int seq = st.select("orders", o -> o.get("orderNo").getAsString().startsWith(prefix)).size();
            int lineId = 0;
            for (JsonObject o : st.table("orders")) {
                for (JsonElement item : o.getAsJsonArray("items")) {
                    lineId = Math.max(lineId, i(item.getAsJsonObject(), "id"));
                }
            }
            String orderAllNo = "A" + prefix + String.format("%04d", seq + 1);
            for (JsonObject order : orders) {
                order.addProperty("orderNo", prefix + String.format("%04d", ++seq));
                order.addProperty("orderAllNo", orderAllNo);
                for (JsonElement e : order.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    item.addProperty("id", ++lineId);
                    // 下单的商品从购物车里拿掉
                    st.table("cart").removeIf(c -> i(c, "userId") == i(user, "id") && i(c, "specId") == i(item, "specId"));
                }
                if (i(order, "couponHistoryId") != 0) {
                    st.find("userCoupons", i(order, "couponHistoryId")).addProperty("state", 1);
                }
                order.remove("couponHistoryId");
                if (i(order, "point") > 0) {
                    user.addProperty("point", i(user, "point") - i(order, "point"));
                    JsonObject point = new JsonObject();
                    point.add("userId", user.get("id"));
                    point.addProperty("title", "订单" + order.get("orderNo").getAsString() + "抵扣");
                    point.addProperty("num", -i(order, "point"));
                    point.addProperty("time", st.now());
                    st.insert("points", point);
                }
                for (String key : new String[]{"payTime", "deliveryTime", "receivingTime"}) {
                    order.addProperty(key, 0);
                }
                for (String key : new String[]{"deliveryNo", "deliveryCompany", "deliveryCompanyName"}) {
                    order.addProperty(key, "");
                }
                order.addProperty("addtime", st.now());
                order.add("traces", new JsonArray());
                order.addProperty("isDeleted", false);
                st.insert("orders", order);
            }
            JsonObject data = new JsonObject();
            data.addProperty("orderAllNo", orderAllNo);
            return data(data);
        });
        s.route("/app/wxPay/payForBalance.do", req -> {
            List<JsonObject> orders = unpaid(st, req);
            JsonObject data = new JsonObject();
            data.addProperty("appid", "YOUR_WX_APP_ID");
            data.addProperty("partnerid", "YOUR_WX_MCH_ID");
            data.addProperty("prepayid", "wx" + st.now() + orders.get(0).get("orderAllNo").getAsString());
            data.addProperty("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            data.addProperty("timestamp", String.valueOf(st.now()));
            data.addProperty("package", "Sign=WXPay");
            StringBuilder text = new StringBuilder();
            for (String key : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
                text.append(key).append('=').append(data.get(key).getAsString()).append('&');
            }
            // WeChat Pay's API v2 app signing appends "&key=" and the merchant's API key to the
            // sorted field string before taking the upper-case MD5, and the prepayid comes from
            // WeChat's unified order call. This stub hashes only the listed fields, with a
            // trailing "&" and no key, and makes up the prepayid, so WeChat Pay would not accept
            // this sign and prepay id.
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            data.addProperty("sign", String.format("%032X", new BigInteger(1, md5)));
            JsonObject answer = data(data);
            answer.addProperty("info", "订单待支付");
            return answer;
        });
        s.route("/mall/api/aliPay/payForOrderAllByAliPay.json", req -> {
            List<JsonObject> orders = unpaid(st, req);
            int amount = 0;
            for (JsonObject o : orders) {
                amount += i(o, "payMoney");
            }
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", req.get("orderAllNo").isEmpty() ? req.get("orderNo") : req.get("orderAllNo"));
            biz.addProperty("total_amount", String.format("%d.%02d", amount / 100, amount % 100));
            biz.addProperty("subject", "乐购订单");
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            JsonObject answer = ok("订单待支付");
            // Alipay's app payment string also carries app_id, version, sign_type and an RSA sign
            // over the parameters, and its timestamp is a "yyyy-MM-dd HH:mm:ss" text. This stub
            // sends only method, charset, a seconds timestamp and biz_content, so the string
            // cannot start a real Alipay payment.
            answer.addProperty("data", "method=alipay.trade.app.pay&charset=utf-8&timestamp=" + st.now()
                    + "&biz_content=" + URLEncoder.encode(biz.toString(), "UTF-8"));
            return answer;
        });
        s.route("/app/wxPay/tradeQuery", req -> {
            JsonObject user = req.user();
            String no = req.get("no");
            List<JsonObject> orders = st.select("orders", o -> i(o, "userId") == i(user, "id")
                    && (o.get("orderAllNo").getAsString().equals(no) || o.get("orderNo").getAsString().equals(no)));
            if (orders.isEmpty()) {
                throw new ShopServer.ApiError("订单不存在");
            }
            for (JsonObject o : orders) {
                // 已付款的状态：待发货、待收货、待评价、完成、成功
                if ("23478".indexOf(o.get("state").getAsString()) < 0) {
                    throw new ShopServer.ApiError("订单未支付");
                }
            }
            return ok("支付成功");
        });
    }

    /**
     * The stores of a buygoodList as the server counts them: items at the specs' own prices, goods total, freight
     * (the highest of its goods), the coins it may use (a tenth of its goods total, out of what the user has left
     * after the stores before it) and what the app asks to use (coupon, coins).
     */
    private static List<JsonObject> stores(ShopState st, JsonObject user, String buygoodList) {
        List<JsonObject> stores = new ArrayList<>();
        int coins = i(user, "point");
        for (JsonElement e : new JsonParser().parse(buygoodList).getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject store = new JsonObject();
            int storeId = i(in, "storeid");
            st.get("stores", storeId, "店铺不存在");
            JsonArray items = new JsonArray();
            int total = 0;
            int freight = 0;
            for (JsonElement c : in.getAsJsonArray("goodsCartMap")) {
                int number = i(c.getAsJsonObject(), "number");
                JsonObject spec = st.get("specs", i(c.getAsJsonObject(), "proid"), "商品规格不存在");
                JsonObject g = CartApi.goods(st, i(spec, "goodsId"));
                if (i(g, "storeId") != storeId || number <= 0) {
                    throw new ShopServer.ApiError("商品信息有误");
                }
                JsonObject item = copy(spec, "price");
                item.add("goodsId", g.get("id"));
                item.add("specId", spec.get("id"));
                item.add("title", g.get("title"));
                item.add("specName", spec.get("name"));
                item.add("img", spec.get("img"));
                item.addProperty("number", number);
                item.addProperty("payMoney", i(spec, "price") * number);
                item.addProperty("status", 0);
                item.addProperty("commented", false);
                items.add(item);
                total += i(spec, "price") * number;
                freight = Math.max(freight, i(g, "freight"));
            }
            int point = Math.min(coins, total / 10);
            coins -= point;
            store.addProperty("storeid", storeId);
            store.add("items", items);
            store.addProperty("total", total);
            store.addProperty("freight", freight);
            store.addProperty("point", point);
            store.addProperty("usePoint", in.has("point") ? i(in, "point") : 0);
            store.addProperty("couponHistoryId", in.has("couponHistoryId") ? i(in, "couponHistoryId") : 0);
            stores.add(store);
        }
        return stores;
    }

    /** The user's unused coupons of the store that are valid now and whose threshold its goods total meets. */
    private static List<JsonObject> usable(ShopState st, JsonObject user, JsonObject store) {
        return st.select("userCoupons", uc -> {
            JsonObject c = st.find("coupons", i(uc, "couponId"));
            return i(uc, "userId") == i(user, "id") && i(uc, "state") == 0 && i(c, "storeId") == i(store, "storeid")
                    && c.get("startTime").getAsLong() <= st.now() && c.get("endTime").getAsLong() >= st.now()
                    && i(c, "full") <= i(store, "total");
        });
    }

    /** The user's orders to pay: all of orderAllNo, or the one of orderNo; all must still be unpaid. */
    private static List<JsonObject> unpaid(ShopState st, ShopServer.Req req) {
        JsonObject user = req.user();
        String all = req.get("orderAllNo");
        List<JsonObject> orders = st.select("orders", o -> i(o, "userId") == i(user, "id")
                && (all.isEmpty() ? o.get("orderNo").getAsString().equals(req.get("orderNo")) : o.get("orderAllNo").getAsString().equals(all)));
        if (orders.isEmpty()) {
            throw new ShopServer.ApiError("订单不存在");
        }
        for (JsonObject o : orders) {
            if (i(o, "state") != 1) {
                throw new ShopServer.ApiError("订单已支付或已关闭");
            }
        }
        return orders;
    }
}
