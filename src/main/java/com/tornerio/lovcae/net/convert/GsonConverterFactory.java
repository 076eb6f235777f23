/*
 * Builds Retrofit response converters that pick the bean class from a "headerkey" entry in a
 * method's @Headers annotation instead of from its return type. A static table maps each key to a
 * bean class, keys not in the table fall back to HttpBaseBean, and methods without such a header
 * use their declared type. Gson reads the body stream directly, and the body is closed whether
 * parsing succeeds or throws. Because this factory never returns null, Retrofit uses it for every
 * response type and never asks factories added after it.
 */
package com.tornerio.lovcae.net.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.tornerio.lovcae.bean.AddressBean;
import com.tornerio.lovcae.bean.AddressListJKBean;
import com.tornerio.lovcae.bean.AddressOneBean;
import com.tornerio.lovcae.bean.AfterSaleBean;
import com.tornerio.lovcae.bean.AplipayBean;
import com.tornerio.lovcae.bean.BrandBean;
import com.tornerio.lovcae.bean.ClassicBean;
import com.tornerio.lovcae.bean.CoinInfoBean;
import com.tornerio.lovcae.bean.ConfirmOrderBean;
import com.tornerio.lovcae.bean.CouponListBean;
import com.tornerio.lovcae.bean.GetCarBean;
import com.tornerio.lovcae.bean.GetNiceGoodsByOneCategoryBean;
import com.tornerio.lovcae.bean.GetNiceGoodsOneCategoryBean;
import com.tornerio.lovcae.bean.GoPayBean;
import com.tornerio.lovcae.bean.GoodListBean;
import com.tornerio.lovcae.bean.IndexBean;
import com.tornerio.lovcae.bean.LoginResultBean;
import com.tornerio.lovcae.bean.MSGNoticeBean;
import com.tornerio.lovcae.bean.MyCollectionBean;
import com.tornerio.lovcae.bean.NowListBean;
import com.tornerio.lovcae.bean.OrderDetailBean;
import com.tornerio.lovcae.bean.OrderListBean;
import com.tornerio.lovcae.bean.ProblemListBean;
import com.tornerio.lovcae.bean.RecordTagBean;
import com.tornerio.lovcae.bean.RefundDetailBean;
import com.tornerio.lovcae.bean.SearchMainDataBean;
import com.tornerio.lovcae.bean.SearchMainHotKeyBean;
import com.tornerio.lovcae.bean.ShopAddCollectionBean;
import com.tornerio.lovcae.bean.ShopCarAddBean;
import com.tornerio.lovcae.bean.ShopCollectionBean;
import com.tornerio.lovcae.bean.ShopDetailMainBean;
import com.tornerio.lovcae.bean.ShopDetailSkuBean;
import com.tornerio.lovcae.bean.StoreInfoBean;
import com.tornerio.lovcae.bean.UploadBean;
import com.tornerio.lovcae.bean.UserInfoBean;
import com.tornerio.lovcae.bean.WXPayBean;
import com.tornerio.lovcae.bean.WXPayOrderStatusBean;
import com.tornerio.lovcae.bean.newgood.GetCouponBean;
import com.tornerio.lovcae.bean.newgood.NewGoodBannerBean;
import com.tornerio.lovcae.bean.newgood.NewGoodCanlderBean;
import com.tornerio.lovcae.bean.newgood.NewGoodListBean;
import com.tornerio.lovcae.bean.newgood.NewGoodRecoomonds;
import com.tornerio.lovcae.net.HttpBaseBean;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Headers;

/**
 * 接口方法都返回 Call<Any>，按方法上的 @Headers("headerkey: X") 把返回体解析成对应的 bean
 */
public class GsonConverterFactory extends Converter.Factory {
    /**
     * This is shared by every factory instance and filled once in the static block, after which it
     * is only read. Lookups are case-sensitive, so "goodList" and "goodlistAll" are different
     * keys.
     */
    private static final Map<String, Class<?>> BEANS = new HashMap<>();

    static {
        // Several keys may share one bean, such as both login keys or both refund-detail keys. A
        // repeated key would silently replace the earlier entry.
        BEANS.put("index", IndexBean.class);
        BEANS.put("brandInfoList", BrandBean.class);
        BEANS.put("getNiceGoodsOneCategory", GetNiceGoodsOneCategoryBean.class);
        BEANS.put("getNiceGoodsByOneCategory", GetNiceGoodsByOneCategoryBean.class);
        BEANS.put("loginForUser", LoginResultBean.class);
        BEANS.put("loginForYan", LoginResultBean.class);
        BEANS.put("getUser", UserInfoBean.class);
        BEANS.put("addrList", AddressBean.class);
        BEANS.put("pointList", CoinInfoBean.class);
        BEANS.put("keywordGetList", SearchMainHotKeyBean.class);
        BEANS.put("labelList", RecordTagBean.class);
        BEANS.put("getLabelListByGoodId", RecordTagBean.class);
        BEANS.put("getNewGoodsCalendar", NewGoodCanlderBean.class);
        BEANS.put("getNewGoodsImg", NewGoodBannerBean.class);
        BEANS.put("getNewGoodsRecommend", NewGoodRecoomonds.class);
        BEANS.put("getNewGoodList", NewGoodListBean.class);
        BEANS.put("getList", ClassicBean.class);
        BEANS.put("goodlistAll", SearchMainDataBean.class);
        BEANS.put("nowList", NowListBean.class);
        BEANS.put("getOneShopDetail", ShopDetailMainBean.class);
        BEANS.put("getOneShopSku", ShopDetailSkuBean.class);
        BEANS.put("getDefaultAddress", AddressOneBean.class);
        BEANS.put("addressList", AddressListJKBean.class);
        BEANS.put("uploadImage", UploadBean.class);
        BEANS.put("getProblem", ProblemListBean.class);
        BEANS.put("addOneShopCar", ShopCarAddBean.class);
        BEANS.put("addOneShopCollection", ShopAddCollectionBean.class);
        BEANS.put("getOneShopCollection", ShopCollectionBean.class);
        BEANS.put("messageList", MSGNoticeBean.class);
        BEANS.put("getCollectionList", MyCollectionBean.class);
        BEANS.put("getCouponByUserId", CouponListBean.class);
        BEANS.put("couponcollection", GetCouponBean.class);
        BEANS.put("getCart", GetCarBean.class);
        BEANS.put("goodList", GoodListBean.class);
        BEANS.put("buygoodList", ConfirmOrderBean.class);
        BEANS.put("orderCreate", GoPayBean.class);
        BEANS.put("payForOrderAllByAliPay", AplipayBean.class);
        BEANS.put("payForOrderAllByWX", WXPayBean.class);
        BEANS.put("tradeQuery", WXPayOrderStatusBean.class);
        BEANS.put("refundGoodsDetails", RefundDetailBean.class);
        BEANS.put("refundMoneyDetails", RefundDetailBean.class);
        BEANS.put("orderDetail", OrderDetailBean.class);
        BEANS.put("orderList", OrderListBean.class);
        BEANS.put("refundList", AfterSaleBean.class);
        BEANS.put("getStore", StoreInfoBean.class);
    }

    /**
     * Every converter this factory creates gets its adapters from this one Gson instance, so its
     * settings apply to all beans.
     */
    private final Gson gson;

    /**
     * The constructor is private, so create is the only way to build a factory.
     */
    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = null;
        // All annotations are scanned. If a method lists several headerkey entries, the last one
        // decides the bean, because adapter is overwritten each time.
        for (Annotation annotation : annotations) {
            if (annotation instanceof Headers) {
                for (String header : ((Headers) annotation).value()) {
                    // For a header such as "headerkey: orderDetail", the colon sits at index 9,
                    // the name trims to "headerkey" and the key trims to "orderDetail", which
                    // selects OrderDetailBean. A header that starts with ':' fails the colon > 0
                    // test and is skipped.
                    int colon = header.indexOf(':');
                    if (colon > 0 && header.substring(0, colon).trim().equals("headerkey")) {
                        String key = header.substring(colon + 1).trim();
                        //其余接口只看 result 和 info
                        Class<?> bean = BEANS.containsKey(key) ? BEANS.get(key) : HttpBaseBean.class;
                        // The adapter is looked up at the moment a header matches. For a key not
                        // in BEANS, such as "foo", this gives HttpBaseBean's adapter, which reads
                        // only result and info.
                        adapter = gson.getAdapter(bean);
                    }
                }
            }
        }
        // With no headerkey header, this falls back to normal Gson parsing of the declared return
        // type.
        if (adapter == null) {
            adapter = gson.getAdapter(TypeToken.get(type));
        }
        // The adapter is copied to a final local so that the anonymous converter below can capture
        // it.
        final TypeAdapter<?> beanAdapter = adapter;
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    // The return type is Object, so callers cast to the bean the header chose. An
                    // exception from parsing passes through to Retrofit only after the finally
                    // block has closed the body.
                    return beanAdapter.fromJson(value.charStream());
                } finally {
                    value.close();
                }
            }
        };
    }
}
