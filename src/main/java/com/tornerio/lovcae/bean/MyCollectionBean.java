/*
 * Holds the user's favourite goods as read-only entries with id, title, intro, image and price.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 我的收藏 (goods/getCollectionList.json)
 */
public class MyCollectionBean extends HttpBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int goodsId;
        private String goodsTitle;
        /**
         * Named intro here, whereas GetNiceGoodsByOneCategoryBean uses goodsIntro, so the two
         * beans cannot share field-based code.
         */
        private String intro;
        private String goodsImg;
        /**
         * 分
         */
        private int goodsPrice;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getIntro() {
            return intro;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public int getGoodsPrice() {
            return goodsPrice;
        }
    }
}
