/*
 * Holds the user's coupons for display, each with a name, two amounts, a validity window and the
 * issuing store's name and logo; every field is read-only.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 我的优惠券列表
 */
public class CouponListBean extends HttpBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 金额单位分, 有效期为秒级时间戳
     */
    public static class DataBean {

        private String name;
        /**
         * usedAmount and withAmount are both int fen; 500 shows as 5.00.
         */
        private int usedAmount;
        private int withAmount;
        /**
         * Seconds, not milliseconds: multiply by 1000 for java.util.Date, e.g. 86400 becomes
         * 86400000.
         */
        private long validStartTime;
        private long validEndTime;
        private String storeName;
        private String storeLogo;

        public String getName() {
            return name;
        }

        public int getUsedAmount() {
            return usedAmount;
        }

        public int getWithAmount() {
            return withAmount;
        }

        public long getValidStartTime() {
            return validStartTime;
        }

        public long getValidEndTime() {
            return validEndTime;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreLogo() {
            return storeLogo;
        }
    }
}
