/*
 * Maps the recommended new goods under data. Each item holds only an id, an image and a price.
 */
package com.tornerio.lovcae.bean.newgood;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 新品推荐, goodsPrice 单位分
 */
public class NewGoodRecoomonds extends HttpBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int goodsId;
        private String goodsImg;
        /**
         * This is int cents. For example, 199 is 1.99 yuan.
         */
        private int goodsPrice;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public int getGoodsPrice() {
            return goodsPrice;
        }
    }
}
