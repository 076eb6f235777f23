/*
 * Holds the coin history list, one entry per change with its time, title, type and amount.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 爱豆明细 (mine/pointList.json)
 */
public class CoinInfoBean extends HttpBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * 秒
         */
        private long createTime;
        private String title;
        /**
         * 1 增点，其他为消点
         */
        private int type;
        /**
         * Read together with type to tell a gain from a deduction; nothing here applies a sign.
         */
        private int changePoint;

        /**
         * Multiply by 1000 for java.util.Date, e.g. 60 becomes 60000 ms.
         */
        public long getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getChangePoint() {
            return changePoint;
        }
    }
}
