// Part of the stand-in for the shop's backend, which can't be had (see ShopServer).
package shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static shopapi.ShopServer.ok;

/** Catalogue: home index, categories, goods lists and search, brands, stores, hot words, new goods, goods selection. */
class CatalogApi {

    static void register(ShopServer s) {
        ShopState st = s.state;
        s.route("/mall/api/home/index", req -> {
            req.user();
            JsonObject data = new JsonObject();
            JsonArray banners = new JsonArray();
            for (JsonObject b : st.select("banners", b -> b.get("place").getAsString().equals("home"))) {
                int goodsId = b.get("goodsId").getAsInt();
                // 1 商品, 3 网页
                banners.add(obj("imgUrl", b.get("img"), "type", goodsId > 0 ? 1 : 3, "goodsId", goodsId,
                        "imgValue", b.get("link")));
            }
            data.add("carouselImageList", banners);
            JsonArray categories = new JsonArray();
            for (JsonObject c : st.select("categories", c -> c.get("parentId").getAsInt() == 0)) {
                categories.add(category(c));
            }
            data.add("productCategoryVOList", categories);
            JsonArray stores = new JsonArray();
            for (JsonObject store : st.table("stores").subList(0, Math.min(3, st.table("stores").size()))) {
                JsonArray goods = new JsonArray();
                for (JsonObject g : sorted(st.select("goods", g -> g.get("storeId").equals(store.get("id"))), "1")) {
                    goods.add(obj("id", g.get("id"), "titlepic", g.get("img"), "title", g.get("title"),
                            "price", g.get("price")));
                }
                stores.add(obj("brandStore", obj("storeId", store.get("id"), "head", store.get("banner")),
                        "goodsVOList", goods));
            }
            data.add("storeForHomePageVOList", stores);
            return answer("data", data);
        });
        s.route("/mall/api/category/getList.json", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : st.select("categories", c -> c.get("parentId").getAsInt() == 0)) {
                JsonArray children = new JsonArray();
                for (JsonObject child : st.select("categories", x -> x.get("parentId").equals(c.get("id")))) {
                    children.add(category(child));
                }
                data.add(obj("categoryName", c.get("name"), "list", children));
            }
            return answer("data", data);
        });
        s.route("/shop/api/goods/list.json", req -> {
            // 只给每页数量时随机挑这么多个商品 (猜你喜欢)
            boolean random = req.params.keySet().equals(Collections.singleton("everyNumber"));
            List<JsonObject> goods = random ? new ArrayList<>(st.table("goods")) : search(st, req);
            if (random) {
                Collections.shuffle(goods);
            }
            int every = Math.max(1, num(req, "everyNumber", 15));
            int current = Math.max(1, num(req, "currentPage", 1));
            int last = Math.max(1, (goods.size() + every - 1) / every);
            JsonArray list = new JsonArray();
            for (JsonObject g : goods.subList(Math.min(goods.size(), (current - 1) * every),
                    Math.min(goods.size(), current * every))) {
                list.add(goodsItem(st, g));
            }
            // 命中商品的品牌, brandRank 为其命中商品数
            JsonArray brands = new JsonArray();
            for (JsonObject b : st.table("brands")) {
                long hits = goods.stream().filter(g -> g.get("brandId").equals(b.get("id"))).count();
                if (hits > 0) {
                    brands.add(obj("brandId", b.get("id"), "brandName", b.get("name"), "brandLogo", b.get("logo"),
                            "brandRank", hits));
                }
            }
            JsonArray upList = new JsonArray();
            JsonArray nextList = new JsonArray();
            for (int p = 1; p <= last; p++) {
                if (p != current) {
                    (p < current ? upList : nextList).add(p);
                }
            }
            JsonObject page = obj("currentPageNumber", current, "everyNumber", every,
                    "nextPageNumber", Math.min(current + 1, last), "upPageNumber", Math.max(current - 1, 1),
                    "nextPage", "" + Math.min(current + 1, last), "upPage", "" + Math.max(current - 1, 1),
                    "lastPage", "" + last, "firstPage", "1", "haveNextPage", current < last, "haveUpPage", current > 1,
                    "currentLastPage", current >= last, "currentFirstPage", current == 1, "lastPageNumber", last,
                    "allRecordNumber", goods.size(), "limitStart", (current - 1) * every, "nextList", nextList,
                    "upList", upList);
            return answer("page", page, "list", list, "brandInfos", brands);
        });
        s.route("/shop/api/goods/listForTitle.json", req -> {
            String title = text(req, "title");
            List<JsonObject> hits = search(st, req);
            JsonArray stores = new JsonArray();
            for (JsonObject store : st.table("stores")) {
                List<JsonObject> own = st.select("goods", g -> g.get("storeId").equals(store.get("id")));
                List<JsonObject> shown = new ArrayList<>(hits);
                shown.retainAll(own);
                // 店铺名命中时列出它的全部商品
                if (!title.isEmpty() && store.get("name").getAsString().contains(title)) {
                    shown = sorted(own, "1");
                }
                if (shown.isEmpty()) {
                    continue;
                }
                JsonArray goods = new JsonArray();
                for (JsonObject g : shown) {
                    goods.add(obj("goodsId", g.get("id"), "titlepic", g.get("img"), "price", g.get("price")));
                }
                stores.add(obj("storeId", store.get("id"), "storeName", store.get("name"), "num", own.size(),
                        "head", store.get("head"), "goodsBeanForStoreList", goods));
            }
            return answer("data", obj("storeGoodsVOBeanList", stores));
        });
        s.route("/shop/api/goods/brandInfoList.json", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject b : st.table("brands")) {
                data.add(obj("brandId", b.get("id"), "brandName", b.get("name")));
            }
            return answer("data", data);
        });
        s.route("/mall/api/keyword/getlist", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject w : st.table("hotwords")) {
                data.add(w.get("word"));
            }
            return answer("data", data);
        });
        s.route("/mall/api/store/getStore.json", req -> {
            JsonObject store = st.get("stores", num(req, "storeid", 0), "店铺不存在");
            return answer("store", obj("head", store.get("head"), "name", store.get("name"), "brief", store.get("brief")));
        });
        s.route("/mall/api/activitynewgoods/getNewGoodsImg.json", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject b : st.select("banners", b -> b.get("place").getAsString().equals("newgood"))) {
                data.add(obj("imageUrl", b.get("img")));
            }
            return answer("data", data);
        });
        s.route("/mall/api/activitynewgoods/getNewGoodsCalendar.json", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject g : newGoods(st)) {
                data.add(obj("goodsId", g.get("id"), "goodsTitle", g.get("title"), "goodsIntro", g.get("intro"),
                        "goodsImg", g.get("img"), "createTime", g.get("newTime")));
            }
            return answer("data", data);
        });
        s.route("/mall/api/activitynewgoods/getNewGoodsRecommend.json", req -> {
            JsonArray data = new JsonArray();
            // 新品中销量最高的四个
            for (JsonObject g : sorted(newGoods(st), "1").subList(0, Math.min(4, newGoods(st).size()))) {
                data.add(obj("goodsId", g.get("id"), "goodsImg", g.get("img"), "goodsPrice", g.get("price")));
            }
            return answer("data", data);
        });
        s.route("/mall/api/activitynewgoods/getNewGoods.json", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : newGoods(st)) {
                list.add(obj("goodsId", g.get("id"), "goodsTitle", g.get("title"), "goodsIntro", g.get("intro"),
                        "goodsImg", g.get("img"), "goodsPrice", g.get("price")));
            }
            return answer("list", list);
        });
        s.route("/mall/api/activitynicegoods/getNiceGoodsOneCategory.json", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : st.select("categories", c -> c.get("parentId").getAsInt() == 0
                    && !nice(st, c.get("id").getAsInt()).isEmpty())) {
                data.add(obj("categoryId", c.get("id"), "categoryName", c.get("name")));
            }
            return answer("data", data);
        });
        s.route("/mall/api/activitynicegoods/getNiceGoodsByOneCategory.json", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : nice(st, num(req, "categoryId", 0))) {
                list.add(obj("goodsId", g.get("id"), "goodsImg", g.get("img"), "goodsTitle", g.get("title"),
                        "goodsIntro", g.get("intro"), "likeUser",
                        st.select("collections", c -> c.get("goodsId").equals(g.get("id"))).size()));
            }
            return answer("page", obj("haveNextPage", false), "list", list);
        });
    }

    /**
     * The goods a list request's filters match (title, category, brand, store, price range in cents; absent, empty
     * or "null" values don't filter), sorted by its orderBy.
     */
    static List<JsonObject> search(ShopState st, ShopServer.Req req) {
        String title = text(req, "title").toLowerCase();
        int priceD = num(req, "priceD", -1);
        int priceG = num(req, "priceG", -1);
        List<JsonObject> goods = st.select("goods", g -> g.get("title").getAsString().toLowerCase().contains(title)
                && is(req, "oneCategoryId", g, "oneCategoryId") && is(req, "twoCategoryId", g, "twoCategoryId")
                && is(req, "brandId", g, "brandId") && is(req, "storeid", g, "storeId")
                && g.get("price").getAsInt() >= priceD && (priceG < 0 || g.get("price").getAsInt() <= priceG));
        return sorted(goods, text(req, "orderBy"));
    }

    /** orderBy: 1 销量从高到低, 4 价格从低到高, 5 价格从高到低, else 推荐 (好物在前, 再按上架顺序). */
    static List<JsonObject> sorted(List<JsonObject> goods, String orderBy) {
        Comparator<JsonObject> order;
        switch (orderBy) {
            case "1":
                order = Comparator.comparingInt(g -> -g.get("sales").getAsInt());
                break;
            case "4":
                order = Comparator.comparingInt(g -> g.get("price").getAsInt());
                break;
            case "5":
                order = Comparator.comparingInt(g -> -g.get("price").getAsInt());
                break;
            default:
                order = Comparator.comparing((JsonObject g) -> !g.get("isNice").getAsBoolean())
                        .thenComparingInt(g -> g.get("id").getAsInt());
        }
        List<JsonObject> out = new ArrayList<>(goods);
        out.sort(order);
        return out;
    }

    /** A goods item as the goods lists read it (price in cents). */
    static JsonObject goodsItem(ShopState st, JsonObject g) {
        return obj("id", g.get("id"), "title", g.get("title"), "titlepic", g.get("img"), "intro", g.get("intro"),
                "price", g.get("price"), "sale", g.get("sales"),
                "storeName", st.find("stores", g.get("storeId").getAsInt()).get("name"), "labels", g.get("labels"));
    }

    /** New goods, latest first. */
    static List<JsonObject> newGoods(ShopState st) {
        List<JsonObject> goods = st.select("goods", g -> g.get("isNew").getAsBoolean());
        goods.sort(Comparator.comparingLong(g -> -g.get("newTime").getAsLong()));
        return goods;
    }

    /** The selected goods (好物) of a first-level category. */
    static List<JsonObject> nice(ShopState st, int categoryId) {
        return st.select("goods", g -> g.get("isNice").getAsBoolean() && g.get("oneCategoryId").getAsInt() == categoryId);
    }

    static JsonObject category(JsonObject c) {
        return obj("categoryId", c.get("id"), "categoryName", c.get("name"), "categoryIcon", c.get("img"));
    }

    static boolean is(ShopServer.Req req, String param, JsonObject row, String field) {
        int n = num(req, param, -1);
        return n < 0 || row.get(field).getAsInt() == n;
    }

    /** A parameter as text; the app sends "null" for a missing value. */
    static String text(ShopServer.Req req, String name) {
        String v = req.get(name).trim();
        return v.equals("null") ? "" : v;
    }

    /** A whole-number parameter, also when sent as "7.0"; def when absent or not a number. */
    static int num(ShopServer.Req req, String name, int def) {
        try {
            return (int) Double.parseDouble(text(req, name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A success answer with these key/value pairs. */
    static JsonObject answer(Object... kv) {
        JsonObject answer = ok();
        obj(kv).entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
        return answer;
    }

    /** An object of key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], ShopServer.GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }
}
