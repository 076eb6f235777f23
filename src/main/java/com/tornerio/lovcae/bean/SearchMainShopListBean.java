/*
 * Maps a store search result. data holds a list of stores, and each store carries its id, name,
 * head image, total goods count and a short list of GoodsBeanForStoreListBean previews. Two levels
 * of nesting must be null-checked: data, then storeGoodsVOBeanList, and within each store
 * goodsBeanForStoreList.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 搜索店铺列表(goods/listForTitle.json), 每个店铺带几个商品
 */
public class SearchMainShopListBean extends HttpBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<StoreGoodsVOBeanListBean> storeGoodsVOBeanList;

        public List<StoreGoodsVOBeanListBean> getStoreGoodsVOBeanList() {
            return storeGoodsVOBeanList;
        }

        /**
         * 一个店铺, num 为商品总数
         */
        public static class StoreGoodsVOBeanListBean {

            private int storeId;
            private String storeName;
            /**
             * num and the size of goodsBeanForStoreList are independent values. A store with num
             * 57 may send only three previews, so use num for a count label and the list for
             * display.
             */
            private int num;
            private String head;
            private List<GoodsBeanForStoreListBean> goodsBeanForStoreList;

            public int getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public int getNum() {
                return num;
            }

            public String getHead() {
                return head;
            }

            public List<GoodsBeanForStoreListBean> getGoodsBeanForStoreList() {
                return goodsBeanForStoreList;
            }

            /**
             * price 单位分
             */
            public static class GoodsBeanForStoreListBean {

                private int goodsId;
                private String titlepic;
                /**
                 * For example, 990 is 9.90 yuan.
                 */
                private int price;

                public int getGoodsId() {
                    return goodsId;
                }

                public String getTitlepic() {
                    return titlepic;
                }

                public int getPrice() {
                    return price;
                }
            }
        }
    }
}
