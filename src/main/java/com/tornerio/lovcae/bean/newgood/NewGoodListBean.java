/*
 * Maps the new-goods list, a top-level list of goods with id, title, intro, image and price.
 */
package com.tornerio.lovcae.bean.newgood;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 新品列表, list 在顶层, goodsPrice 单位分
 */
public class NewGoodListBean extends HttpBaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int goodsId;
        private String goodsTitle;
        private String goodsIntro;
        private String goodsImg;
        /**
         * For example, 4500 is 45.00 yuan. Dividing by 100 in int arithmetic gives 45 and loses
         * the cents, so divide by 100.0.
         */
        private int goodsPrice;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getGoodsIntro() {
            return goodsIntro;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public int getGoodsPrice() {
            return goodsPrice;
        }
    }
}
