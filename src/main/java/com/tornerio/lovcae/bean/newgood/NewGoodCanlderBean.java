/*
 * Maps the new-goods calendar, a list of goods under data with id, title, intro, image and
 * creation time.
 */
package com.tornerio.lovcae.bean.newgood;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 新品日历, createTime 为秒级时间戳
 */
public class NewGoodCanlderBean extends HttpBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int goodsId;
        private String goodsTitle;
        private String goodsIntro;
        private String goodsImg;
        /**
         * This is kept as long seconds. For example, 1600000000 times 1000L gives 1600000000000 ms
         * for java.util.Date, whereas an int product would overflow.
         */
        private long createTime;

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

        public long getCreateTime() {
            return createTime;
        }
    }
}
