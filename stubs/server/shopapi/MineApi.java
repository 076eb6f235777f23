// Part of the stand-in for the shop's backend, which can't be had (see ShopServer).
package shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static shopapi.ShopServer.data;
import static shopapi.ShopServer.ok;

/** The "my" centre: messages, points, addresses and regions, collections, coupons, FAQ, feedback and shop opening. */
class MineApi {

    static void register(ShopServer s) {
        ShopState st = s.state;
        s.route("/mall/api/message/getList.json", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject m : newestOf(st, "messages", req.user())) {
                JsonObject o = new JsonObject();
                o.add("title", m.get("title"));
                o.add("type", m.get("type"));
                data.add(o);
            }
            return data(data);
        });
        s.route("/mall/api/mine/pointList.json", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject p : newestOf(st, "points", req.user())) {
                int num = p.get("num").getAsInt();
                JsonObject o = new JsonObject();
                o.add("createTime", p.get("time"));
                o.add("title", p.get("title"));
                o.addProperty("type", num >= 0 ? 1 : 2);
                o.addProperty("changePoint", Math.abs(num));
                data.add(o);
            }
            return data(data);
        });
        s.route("/mall/api/goods/getCollectionList.json", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : newestOf(st, "collections", req.user())) {
                JsonObject g = st.find("goods", c.get("goodsId").getAsInt());
                if (g == null) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.add("goodsId", g.get("id"));
                o.add("goodsTitle", g.get("title"));
                o.add("intro", g.get("intro"));
                o.add("goodsImg", g.get("img"));
                o.add("goodsPrice", g.get("price"));
                data.add(o);
            }
            return data(data);
        });
        s.route("/mall/api/coupon/getCouponByUserId.json", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject uc : newestOf(st, "userCoupons", req.user())) {
                if (uc.get("state").getAsInt() != 0) {
                    continue;
                }
                JsonObject c = st.get("coupons", uc.get("couponId").getAsInt(), "优惠券不存在");
                JsonObject store = st.get("stores", c.get("storeId").getAsInt(), "店铺不存在");
                JsonObject o = new JsonObject();
                o.add("name", c.get("name"));
                o.add("usedAmount", c.get("minus"));
                o.add("withAmount", c.get("full"));
                o.add("validStartTime", c.get("startTime"));
                o.add("validEndTime", c.get("endTime"));
                o.add("storeName", store.get("name"));
                o.add("storeLogo", store.get("head"));
                data.add(o);
            }
            return data(data);
        });
        s.route("/shop/api/address/list.json", req -> {
            JsonObject user = req.user();
            JsonObject answer = ok();
            JsonArray others = new JsonArray();
            answer.add("defaultAddress", null);
            for (JsonObject a : st.select("addresses", a -> a.get("userId").equals(user.get("id")))) {
                JsonObject o = new JsonObject();
                for (String key : new String[]{"id", "username", "phone", "province", "city", "region", "address"}) {
                    o.add(key, a.get(key));
                }
                o.add("defaultUse", a.get("isDefault"));
                o.add("latitude", a.get("latitude"));
                o.add("longitude", a.get("longitude"));
                if (a.get("isDefault").getAsInt() == 1) {
                    answer.add("defaultAddress", o);
                } else {
                    others.add(o);
                }
            }
            answer.add("addressList", others);
            return answer;
        });
        s.route("/mall/api/home/addrList.json", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject p : st.table("regions")) {
                JsonObject o = new JsonObject();
                o.add("name", p.get("name"));
                o.add("city", p.get("city"));
                data.add(o);
            }
            return data(data);
        });
        s.route("/shop/api/address/save.json", req -> {
            JsonObject user = req.user();
            String[][] required = {{"username", "请输入收货人姓名"}, {"phone", "请输入手机号码"},
                    {"province", "请选择所在地区"}, {"address", "请输入详细地址"}};
            for (String[] r : required) {
                if (req.get(r[0]).trim().isEmpty()) {
                    throw new ShopServer.ApiError(r[1]);
                }
            }
            boolean isNew = req.get("id").trim().isEmpty();
            JsonObject a = isNew ? new JsonObject() : ownAddress(st, user, req.get("id"));
            for (String key : new String[]{"username", "phone", "province", "city", "region", "address"}) {
                a.addProperty(key, req.get(key));
            }
            // the "1" or "0" flag
            int isDefault = "1".equals(req.get("isDefault")) ? 1 : 0;
            if (isDefault == 1) {
                for (JsonObject other : st.select("addresses", o -> o.get("userId").equals(user.get("id")))) {
                    other.addProperty("isDefault", 0);
                }
            }
            a.addProperty("isDefault", isDefault);
            a.addProperty("latitude", number(req.get("latitude")));
            a.addProperty("longitude", number(req.get("longitude")));
            if (isNew) {
                a.add("userId", user.get("id"));
                st.insert("addresses", a);
            }
            return ok("保存成功");
        });
        s.route("/shop/api/address/delete.json", req -> {
            st.table("addresses").remove(ownAddress(st, req.user(), req.get("id")));
            return ok("删除成功");
        });
        s.route("/mall/api/problem/getProblem.json", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : st.table("problems")) {
                JsonObject o = new JsonObject();
                o.add("title", p.get("title"));
                o.add("detail", p.get("detail"));
                list.add(o);
            }
            JsonObject answer = ok();
            answer.add("list", list);
            return answer;
        });
        s.route("/shop/api/feedback/feedback.json", req -> {
            JsonObject user = req.user();
            if (req.get("content").trim().isEmpty()) {
                throw new ShopServer.ApiError("请输入您的问题");
            }
            JsonObject f = new JsonObject();
            f.add("userId", user.get("id"));
            for (String key : new String[]{"type", "content", "img"}) {
                f.addProperty(key, req.get(key));
            }
            f.addProperty("time", st.now());
            st.insert("feedbacks", f);
            return ok("提交成功");
        });
        s.route("/shop/api/openshop/openshop.json", req -> {
            JsonObject user = req.user();
            if (req.get("name").trim().isEmpty() || req.get("businessType").trim().isEmpty()) {
                throw new ShopServer.ApiError("请填写店铺品牌和经营类目");
            }
            if (req.get("imgs").split(",").length != 3) {
                throw new ShopServer.ApiError("请上传营业执照和法人身份证正反面图");
            }
            st.checkCode(req.get("phone"), req.get("code"));
            JsonObject o = new JsonObject();
            o.add("userId", user.get("id"));
            for (String key : new String[]{"phone", "name", "businessType", "imgs"}) {
                o.addProperty(key, req.get(key));
            }
            // 0 审核中, 1 通过, 2 未通过
            o.addProperty("state", 0);
            o.addProperty("time", st.now());
            st.insert("openshops", o);
            return ok("提交成功");
        });
    }

    /** The user's rows of a table, newest first by "time". */
    private static List<JsonObject> newestOf(ShopState st, String table, JsonObject user) {
        List<JsonObject> rows = st.select(table, r -> r.get("userId").equals(user.get("id")));
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("time").getAsLong()).reversed());
        return rows;
    }

    private static JsonObject ownAddress(ShopState st, JsonObject user, String id) {
        JsonObject a = st.find("addresses", (int) number(id));
        if (a == null || !a.get("userId").equals(user.get("id"))) {
            throw new ShopServer.ApiError("地址不存在");
        }
        return a;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
