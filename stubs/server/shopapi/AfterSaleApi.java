// Part of the stand-in for the shop's backend, which can't be had (see ShopServer).
package shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static shopapi.ShopServer.data;
import static shopapi.ShopServer.ok;

/**
 * After-sale: refunds of money or goods, their states, withdrawal, deletion and the return waybill. A refund is
 * for one line of an order (refundStatus 1/4 waiting for the seller, 2/5 refunded, 3/6 refused, 7 return agreed,
 * 8 goods sent back, 9 withdrawn); while it runs the line's status shows it (1 退款中, 4 申请中, 8 待收货) and
 * withdrawing puts the line's status back.
 */
class AfterSaleApi {

    static void register(ShopServer s) {
        ShopState st = s.state;
        s.route("/shop/api/order/refundMoney.json", req -> file(st, req, 1));
        s.route("/shop/api/order/refundGood.json", req -> file(st, req, 2));
        s.route("/shop/api/after/refundList.json", req -> {
            int uid = req.user().get("id").getAsInt();
            List<JsonObject> rows = st.select("refunds", r -> r.get("userId").getAsInt() == uid && !r.get("isDeleted").getAsBoolean());
            rows.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject r : OrderApi.page(req, rows, 15, data)) {
                JsonObject it = item(st.find("orders", r.get("orderId").getAsInt()), r.get("skuId").getAsInt());
                JsonObject spec = st.find("specs", r.get("skuId").getAsInt());
                JsonObject goods = st.find("goods", it.get("goodsId").getAsInt());
                JsonObject p = new JsonObject();
                p.add("skuId", it.get("specId"));
                p.add("spuId", it.get("goodsId"));
                p.add("spuName", it.get("title"));
                p.add("skuTitle", it.get("specName"));
                p.add("skuDefaultImg", it.get("img"));
                p.add("price", it.get("price"));
                p.addProperty("inventory", spec == null ? 0 : spec.get("stock").getAsInt());
                p.addProperty("saleCount", goods == null ? 0 : goods.get("sales").getAsInt());
                p.addProperty("putaway", goods == null ? 0 : 1);
                p.addProperty("isDelete", goods == null ? 1 : 0);
                JsonObject row = new JsonObject();
                row.add("orderRefundMoneyVO", refundVO(st, r));
                row.add("productSpecsVO", p);
                list.add(row);
            }
            data.add("refundListVOList", list);
            return data(data);
        });
        ShopServer.Api details = req -> {
            JsonObject o = OrderApi.order(st, req, "orderId");
            JsonObject it = item(o, req.getInt("skuId", 0));
            JsonObject r = latest(st, o, it);
            if (r == null) {
                throw new ShopServer.ApiError("售后单不存在");
            }
            JsonObject product = OrderApi.itemVO(st, o, it);
            JsonObject refund = refundVO(st, r);
            for (String k : new String[]{"userId", "refuse", "logisticCode", "logisticCompany"}) {
                refund.add(k, r.get(k));
            }
            refund.add("refundNote", r.get("note"));
            refund.addProperty("isDelete", 0);
            for (java.util.Map.Entry<String, JsonElement> e : product.getAsJsonObject("refundGoodsVO").entrySet()) {
                refund.add(e.getKey(), e.getValue());
            }
            JsonObject data = new JsonObject();
            data.add("orderProductspecsVO", product);
            data.add("orderRefund", refund);
            return data(data);
        };
        s.route("/shop/api/after/refundMoneyDetails.json", details);
        s.route("/shop/api/after/refundGoodsDetails.json", details);
        s.route("/shop/api/after/repeal.json", req -> {
            JsonObject r = need(refund(st, req), "该售后单不能撤销", 0, 1, 4, 7);
            r.addProperty("refundStatus", 9);
            r.addProperty("repealTime", st.now());
            item(st.find("orders", r.get("orderId").getAsInt()), r.get("skuId").getAsInt()).add("status", r.get("itemStatus"));
            return ok("撤销成功");
        });
        s.route("/shop/api/after/delete.json", req -> {
            need(refund(st, req), "售后处理中，不能删除", 2, 3, 5, 6, 9).addProperty("isDeleted", true);
            return ok("删除成功");
        });
        s.route("/shop/api/order/deliverRefundGoods.json", req -> {
            JsonObject o = OrderApi.order(st, req, "orderId");
            JsonObject it = item(o, req.getInt("skuId", 0));
            JsonObject r = latest(st, o, it);
            if (r == null || r.get("type").getAsInt() != 2 || r.get("refundStatus").getAsInt() != 7) {
                throw new ShopServer.ApiError("商家尚未同意退货");
            }
            for (String k : new String[]{"logisticCode", "logisticCompany", "phone"}) {
                if (req.get(k).trim().isEmpty()) {
                    throw new ShopServer.ApiError("请把您的信息输入完整");
                }
                r.addProperty(k, req.get(k).trim());
            }
            r.addProperty("deliverVoucher", req.get("voucher"));
            r.addProperty("refundStatus", 8);
            it.addProperty("status", 8);
            return ok("提交成功");
        });
    }

    /** Files a refund (type 1 money only, 2 goods and money) for a line of a paid order, or modifies one (id). */
    private static JsonObject file(ShopState st, ShopServer.Req req, int type) {
        JsonObject o = OrderApi.need(OrderApi.order(st, req, "orderId"), "该订单不能申请售后", 2, 3, 4, 7, 8);
        if (type == 2 && o.get("state").getAsInt() == 2) {
            throw new ShopServer.ApiError("商品还未发货，请申请仅退款");
        }
        JsonObject it = item(o, req.getInt("skuId", 0));
        if (req.get("returnReason").trim().isEmpty()) {
            throw new ShopServer.ApiError("请选择退款原因");
        }
        int price = req.getInt("price", 0);
        if (price <= 0 || price > it.get("payMoney").getAsInt()) {
            throw new ShopServer.ApiError("退款金额不正确");
        }
        JsonObject r = latest(st, o, it);
        if (req.get("id").trim().isEmpty()) {
            if (r != null && need(r, null, 3, 6, 9) == null) {
                throw new ShopServer.ApiError("该商品已申请售后");
            }
            r = new JsonObject();
            r.add("userId", o.get("userId"));
            r.add("orderId", o.get("id"));
            r.add("skuId", it.get("specId"));
            r.add("itemStatus", it.get("status"));
            r.addProperty("createTime", st.now());
            r.addProperty("refundChannel", 0);
            r.addProperty("refuse", "");
            r.addProperty("logisticCode", "");
            r.addProperty("logisticCompany", "");
            r.addProperty("isDeleted", false);
            st.insert("refunds", r);
        } else if (r == null || r.get("id").getAsInt() != req.getInt("id", 0) || need(r, null, 0, 1, 4) == null) {
            throw new ShopServer.ApiError("该售后单不能修改");
        }
        r.addProperty("type", type);
        r.addProperty("refundAmount", price);
        r.addProperty("reason", req.get("returnReason").trim());
        r.addProperty("note", req.get("note").trim());
        r.addProperty("voucher", req.get("voucher"));
        r.addProperty("refundStatus", 1);
        it.addProperty("status", type == 1 ? 1 : 4);
        return ok("提交成功");
    }

    /** The line of the order with that sku. */
    private static JsonObject item(JsonObject o, int skuId) {
        for (JsonElement e : o.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("specId").getAsInt() == skuId) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.ApiError("商品不存在");
    }

    /** The latest refund of a line that is not deleted, or null. */
    private static JsonObject latest(ShopState st, JsonObject o, JsonObject it) {
        JsonObject last = null;
        for (JsonObject r : st.select("refunds", r -> r.get("orderId").equals(o.get("id")) && r.get("skuId").equals(it.get("specId"))
                && !r.get("isDeleted").getAsBoolean())) {
            last = r;
        }
        return last;
    }

    /** The logged-in user's refund of the parameter id. */
    private static JsonObject refund(ShopState st, ShopServer.Req req) {
        JsonObject r = st.find("refunds", req.getInt("id", 0));
        if (r == null || r.get("userId").getAsInt() != req.user().get("id").getAsInt() || r.get("isDeleted").getAsBoolean()) {
            throw new ShopServer.ApiError("售后单不存在");
        }
        return r;
    }

    /** The refund if its state is one of the states; else an ApiError with the message, or null without one. */
    private static JsonObject need(JsonObject r, String message, int... states) {
        for (int state : states) {
            if (r.get("refundStatus").getAsInt() == state) {
                return r;
            }
        }
        if (message == null) {
            return null;
        }
        throw new ShopServer.ApiError(message);
    }

    /** A refund as the list (orderRefundMoneyVO) and the detail (orderRefund) read it. */
    private static JsonObject refundVO(ShopState st, JsonObject r) {
        JsonObject o = st.find("orders", r.get("orderId").getAsInt());
        JsonObject it = item(o, r.get("skuId").getAsInt());
        JsonObject v = new JsonObject();
        v.addProperty("id", r.get("id").getAsString());
        v.add("orderId", o.get("id"));
        v.add("orderNo", o.get("orderNo"));
        v.add("storeId", o.get("storeId"));
        v.addProperty("storeName", OrderApi.storeName(st, o.get("storeId").getAsInt()));
        v.add("skuId", it.get("specId"));
        v.add("skuTitle", it.get("specName"));
        v.add("skuPrice", it.get("price"));
        v.add("skuCount", it.get("number"));
        for (String k : new String[]{"refundAmount", "refundStatus", "refundChannel", "reason", "createTime", "type"}) {
            v.add(k, r.get(k));
        }
        return v;
    }
}
