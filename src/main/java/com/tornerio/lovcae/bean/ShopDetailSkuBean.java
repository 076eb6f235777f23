/*
 * Maps the list of purchasable specifications for one goods. Each entry has its own id, title,
 * image, unit price and stock.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 商品的规格列表 (skuinfo/list.json)
 */
public class ShopDetailSkuBean extends HttpBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * skuId identifies the specification, not the goods, so the goods id must come from
         * elsewhere.
         */
        private int skuId;
        private String skuTitle;
        private String skuDefaultImg;
        /**
         * 单价，分
         */
        private int price;
        /**
         * 库存，0 表示该规格无货
         */
        private int inventory;

        public int getSkuId() {
            return skuId;
        }

        public String getSkuTitle() {
            return skuTitle;
        }

        public String getSkuDefaultImg() {
            return skuDefaultImg;
        }

        public int getPrice() {
            return price;
        }

        /**
         * Only the value 0 has a stated meaning. The class does no check against a requested
         * quantity.
         */
        public int getInventory() {
            return inventory;
        }
    }
}
