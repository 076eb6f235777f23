// Part of the stand-in for the shop's backend, which can't be had (see ShopServer).
package shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.List;

import static shopapi.ShopServer.data;
import static shopapi.ShopServer.ok;

/** Goods detail and skus, collecting, the cart, shop coupons and the default address. */
class CartApi {

    static void register(ShopServer s) {
        ShopState st = s.state;
        s.route("/mall/api/home/goodDetails.json", req -> {
            JsonObject g = goods(st, req.getInt("goodId", 0));
            int gid = i(g, "id");
            JsonObject user = st.userByToken(req.cookie);
            JsonObject goods = copy(g, "id", "title", "intro", "price", "originalPrice", "storeId");
            goods.add("titlepic", g.get("img"));
            goods.addProperty("presentNote", g.has("presentNote") ? g.get("presentNote").getAsString() : "");
            goods.add("storeName", st.find("stores", i(g, "storeId")).get("name"));
            StringBuilder skus = new StringBuilder();
            for (JsonObject spec : st.select("specs", o -> i(o, "goodsId") == gid)) {
                skus.append(skus.length() > 0 ? "/" : "").append(spec.get("name").getAsString());
            }
            goods.addProperty("skuName", skus.toString());
            JsonObject data = new JsonObject();
            data.add("goods", goods);
            JsonArray images = new JsonArray();
            for (JsonElement url : g.getAsJsonArray("images")) {
                JsonObject image = new JsonObject();
                image.add("imageUrl", url);
                images.add(image);
            }
            data.add("goodsImageList", images);
            // 推荐：同一级类目的优先，再按销量
            List<JsonObject> others = st.select("goods", o -> i(o, "id") != gid);
            others.sort(Comparator.comparingInt((JsonObject o) -> i(o, "oneCategoryId") == i(g, "oneCategoryId") ? 0 : 1)
                    .thenComparingInt(o -> -i(o, "sales")));
            JsonArray recommend = new JsonArray();
            for (JsonObject o : others.subList(0, Math.min(3, others.size()))) {
                JsonObject vo = copy(o, "id", "title", "price");
                vo.add("titlepic", o.get("img"));
                recommend.add(vo);
            }
            data.add("goodsVOList", recommend);
            data.add("labs", g.get("labels"));
            // 评价：新的在前；好评率 = 4 星及以上的占比
            List<JsonObject> comments = st.select("comments", c -> i(c, "goodsId") == gid);
            comments.sort(Comparator.comparingLong((JsonObject c) -> -c.get("time").getAsLong()));
            JsonArray commentVOList = new JsonArray();
            int good = 0;
            for (JsonObject c : comments) {
                JsonObject u = st.find("users", i(c, "userId"));
                JsonObject vo = copy(c, "content", "satisfaction");
                vo.add("nickname", u.get("nickname"));
                vo.add("userHead", u.get("head"));
                commentVOList.add(vo);
                good += i(c, "satisfaction") >= 4 ? 1 : 0;
            }
            data.addProperty("praise", comments.isEmpty() ? 0 : Math.round(good * 100f / comments.size()));
            data.add("commentVOList", commentVOList);
            JsonArray coupons = new JsonArray();
            for (JsonObject c : st.select("coupons", c -> i(c, "storeId") == i(g, "storeId") && c.get("endTime").getAsLong() > st.now())) {
                JsonObject vo = copy(c, "name", "startTime", "endTime");
                vo.add("couponId", c.get("id"));
                vo.add("withAmount", c.get("full"));
                vo.add("usedAmount", c.get("minus"));
                vo.addProperty("remark", "仅限" + goods.get("storeName").getAsString() + "使用");
                List<JsonObject> taken = st.select("userCoupons",
                        u -> user != null && i(u, "userId") == i(user, "id") && i(u, "couponId") == i(c, "id"));
                vo.addProperty("couponHistoryId", taken.isEmpty() ? 0 : i(taken.get(0), "id"));
                coupons.add(vo);
            }
            data.add("couponVOList", coupons);
            data.add("goodsData", copy(g, "detail"));
            return data(data);
        });
        s.route("/mall/api/skuinfo/list.json", req -> {
            int gid = i(goods(st, req.getInt("goodId", 0)), "id");
            JsonArray skus = new JsonArray();
            for (JsonObject spec : st.select("specs", o -> i(o, "goodsId") == gid)) {
                JsonObject sku = copy(spec, "price");
                sku.add("skuId", spec.get("id"));
                sku.add("skuTitle", spec.get("name"));
                sku.add("skuDefaultImg", spec.get("img"));
                sku.add("inventory", spec.get("stock"));
                skus.add(sku);
            }
            return data(skus);
        });
        s.route("/mall/api/goods/isCollection.json", req -> {
            JsonObject user = req.user();
            return data(new JsonPrimitive(collection(st, user, req.getInt("goodsId", 0)).isEmpty() ? 0 : 1));
        });
        s.route("/mall/api/goods/addCollectionList.json", req -> {
            JsonObject user = req.user();
            int gid = i(goods(st, req.getInt("goodsId", 0)), "id");
            List<JsonObject> rows = collection(st, user, gid);
            if (rows.isEmpty()) {
                JsonObject row = new JsonObject();
                row.add("userId", user.get("id"));
                row.addProperty("goodsId", gid);
                row.addProperty("time", st.now());
                st.insert("collections", row);
            } else {
                st.table("collections").removeAll(rows);
            }
            JsonObject data = new JsonObject();
            data.addProperty("isCollection", rows.isEmpty() ? "1" : "0");
            return data(data);
        });
        s.route("/shop/api/address/getDefault.json", req -> {
            JsonObject user = req.user();
            List<JsonObject> rows = st.select("addresses", a -> i(a, "userId") == i(user, "id") && i(a, "isDefault") == 1);
            JsonObject answer = ok();
            answer.add("address", rows.isEmpty() ? null : rows.get(0));
            return answer;
        });
        s.route("/mall/api/coupon/collection.json", req -> {
            JsonObject user = req.user();
            JsonObject coupon = st.get("coupons", req.getInt("couponId", 0), "优惠券不存在");
            if (coupon.get("endTime").getAsLong() <= st.now()) {
                throw new ShopServer.ApiError("优惠券已过期");
            }
            if (!st.select("userCoupons", u -> i(u, "userId") == i(user, "id") && i(u, "couponId") == i(coupon, "id")).isEmpty()) {
                throw new ShopServer.ApiError("您已领取过该优惠券");
            }
            JsonObject row = new JsonObject();
            row.add("userId", user.get("id"));
            row.add("couponId", coupon.get("id"));
            row.addProperty("state", 0);
            row.addProperty("time", st.now());
            st.insert("userCoupons", row);
            return ok("领取成功");
        });
        s.route("/shop/api/cart/getCart.json", req -> {
            JsonObject user = req.user();
            // 店铺按加入购物车的先后排列，店铺下以规格 id 为键
            JsonObject stores = new JsonObject();
            for (JsonObject line : cart(st, user)) {
                JsonObject spec = st.find("specs", i(line, "specId"));
                JsonObject g = st.find("goods", i(spec, "goodsId"));
                String storeId = g.get("storeId").getAsString();
                if (!stores.has(storeId)) {
                    JsonObject store = new JsonObject();
                    store.add("store", copy(st.find("stores", i(g, "storeId")), "id", "name"));
                    store.add("goodsCartMap", new JsonObject());
                    stores.add(storeId, store);
                }
                JsonObject vo = copy(spec, "price");
                vo.add("skuId", spec.get("id"));
                vo.add("spuId", g.get("id"));
                vo.add("spuName", g.get("title"));
                vo.add("skuName", spec.get("name"));
                vo.add("skuDefaultImg", spec.get("img"));
                vo.add("freight", g.get("freight"));
                JsonObject entry = new JsonObject();
                entry.add("productSpecsVO", vo);
                entry.addProperty("number", line.get("number").getAsString());
                entry.addProperty("money", String.valueOf(i(spec, "price") * i(line, "number")));
                stores.getAsJsonObject(storeId).getAsJsonObject("goodsCartMap").add(spec.get("id").getAsString(), entry);
            }
            JsonObject answer = ok();
            answer.add("storeCartMap", stores);
            return answer;
        });
        s.route("/shop/api/cart/change.json", req -> {
            JsonObject user = req.user();
            JsonObject spec = st.get("specs", req.getInt("goodsid", 0), "商品规格不存在");
            int change = req.getInt("changeNumber", 0);
            List<JsonObject> lines = st.select("cart", c -> i(c, "userId") == i(user, "id") && i(c, "specId") == i(spec, "id"));
            int number = (lines.isEmpty() ? 0 : i(lines.get(0), "number")) + change;
            // -9999 删除这一行
            if (change == -9999 || number <= 0) {
                st.table("cart").removeAll(lines);
                return ok("删除成功");
            }
            if (number > i(spec, "stock")) {
                throw new ShopServer.ApiError("超出库存上限");
            }
            if (lines.isEmpty()) {
                JsonObject line = new JsonObject();
                line.add("userId", user.get("id"));
                line.add("goodsId", spec.get("goodsId"));
                line.add("specId", spec.get("id"));
                line.add("storeId", goods(st, i(spec, "goodsId")).get("storeId"));
                line.addProperty("time", st.now());
                lines.add(st.insert("cart", line));
            }
            lines.get(0).addProperty("number", number);
            return ok();
        });
    }

    static int i(JsonObject row, String key) {
        return row.get(key).getAsInt();
    }

    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.add(key, from.get(key));
        }
        return to;
    }

    static JsonObject goods(ShopState st, int id) {
        return st.get("goods", id, "该商品已下架或失效");
    }

    static List<JsonObject> cart(ShopState st, JsonObject user) {
        return st.select("cart", c -> i(c, "userId") == i(user, "id"));
    }

    private static List<JsonObject> collection(ShopState st, JsonObject user, int goodsId) {
        return st.select("collections", c -> i(c, "userId") == i(user, "id") && i(c, "goodsId") == goodsId);
    }
}
