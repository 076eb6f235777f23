/*
 * Describes one store's share of a purchase: the store, its subtotal, freight, chosen coupon and
 * coins used, plus a list of the SKUs bought with their quantities and prices. Both this class and
 * the nested SKU type implement Serializable, so instances can travel whole through an Intent.
 * couponId, couponHistoryId and point, and the SKU's skuName, have setters but no getters, so
 * nothing here reads them back; they leave the object only through serialization.
 */
package com.tornerio.lovcae.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 购买清单中的一个店铺，不是接口返回的 bean：确认订单和创建订单时用 Gson 转成 buygoodList 提交，
 * 立即购买时作为 Intent 参数传给确认订单页。金额都是分。
 */
public class BuyGoodListBean implements Serializable {

    private int storeid;
    private String storeName;
    /**
     * 本店铺小计
     */
    private int price;
    private int freight;
    /**
     * All int fields start at 0, so a store with no coupon or coins carries 0 for couponId,
     * couponHistoryId and point unless a setter runs.
     */
    private int couponId;
    private int couponHistoryId;
    /**
     * 本店铺使用的金币
     */
    private int point;
    private List<GoodsCartMapBean> goodsCartMap;

    public int getStoreid() {
        return storeid;
    }

    public void setStoreid(int storeid) {
        this.storeid = storeid;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getFreight() {
        return freight;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCouponHistoryId(int couponHistoryId) {
        this.couponHistoryId = couponHistoryId;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public List<GoodsCartMapBean> getGoodsCartMap() {
        return goodsCartMap;
    }

    public void setGoodsCartMap(List<GoodsCartMapBean> goodsCartMap) {
        this.goodsCartMap = goodsCartMap;
    }

    /**
     * 店铺里的一个规格：proid 是规格 id (skuId)
     */
    public static class GoodsCartMapBean implements Serializable {

        private int number;
        private int proid;
        private String skuName;
        private int skuPrice;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getProid() {
            return proid;
        }

        public void setProid(int proid) {
            this.proid = proid;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public int getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(int skuPrice) {
            this.skuPrice = skuPrice;
        }
    }
}
