/*
 * Holds the confirm-order response as one entry per store, each giving that store's freight, the
 * coins usable on its order, the coupon applied by default and the coupons that could replace it.
 * DataBean has no setters, so a caller changes a store's coupon by calling the setters on the
 * CouponBean it already holds, copying values from a picked CouponVOListBean. The two coupon types
 * share most field names, but CouponVOListBean also carries remark, useStatus and storeLogo, which
 * CouponBean cannot hold.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 确认订单 (headerkey buygoodList)：按店铺返回运费、可用优惠券、默认使用的优惠券和可抵扣金币。
 * 金额都是分，时间是秒。
 */
public class ConfirmOrderBean extends HttpBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Store the entry belongs to; coupon and couponVOList items also carry a storeId, which is
         * a separate field filled by the response.
         */
        private int storeid;
        /**
         * Freight for this store only, one value per entry, with no order-wide freight field in
         * this response.
         */
        private int freight;
        /**
         * 本店铺可抵扣的金币
         */
        private int pointForOneOrder;
        /**
         * 默认使用的优惠券，没有时为空
         */
        private CouponBean coupon;
        /**
         * Candidates for this store; choosing one is reflected by overwriting coupon through its
         * setters, since DataBean cannot swap the coupon reference itself.
         */
        private List<CouponVOListBean> couponVOList;

        public int getStoreid() {
            return storeid;
        }

        public int getFreight() {
            return freight;
        }

        public int getPointForOneOrder() {
            return pointForOneOrder;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public List<CouponVOListBean> getCouponVOList() {
            return couponVOList;
        }

        /**
         * 当前使用的优惠券，选券时整条替换。status 为 1 表示生效。
         */
        public static class CouponBean {

            /**
             * CouponBean exposes getters only for couponHistoryId, couponId, usedAmount, status
             * and storeId; the rest are write-only here, so those five are all that code can read
             * back after a swap.
             */
            private int couponHistoryId;
            /**
             * couponId and couponHistoryId are two separate ids; BuyGoodListBean has a setter for
             * each under the same names.
             */
            private int couponId;
            private int withAmount;
            /**
             * The only amount readable from CouponBean; withAmount can be set but not read here.
             */
            private int usedAmount;
            private int used;
            /**
             * An unset status reads 0, the int default, which is not the effective value of 1.
             */
            private int status;
            private int storeId;
            private String storeName;
            private String name;
            private String icon;
            /**
             * startTime/endTime and validStartTime/validEndTime are two separate ranges; nothing
             * here checks that either start comes before its end.
             */
            private long startTime;
            private long endTime;
            private long validStartTime;
            private long validEndTime;

            public int getCouponHistoryId() {
                return couponHistoryId;
            }

            public void setCouponHistoryId(int couponHistoryId) {
                this.couponHistoryId = couponHistoryId;
            }

            public int getCouponId() {
                return couponId;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public void setWithAmount(int withAmount) {
                this.withAmount = withAmount;
            }

            public int getUsedAmount() {
                return usedAmount;
            }

            public void setUsedAmount(int usedAmount) {
                this.usedAmount = usedAmount;
            }

            public void setUsed(int used) {
                this.used = used;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setValidStartTime(long validStartTime) {
                this.validStartTime = validStartTime;
            }

            public void setValidEndTime(long validEndTime) {
                this.validEndTime = validEndTime;
            }
        }

        /**
         * 本店铺可选的优惠券
         */
        public static class CouponVOListBean {

            /**
             * Full getters and setters on every field, unlike CouponBean, so entries can be read
             * for display and edited in place.
             */
            private int couponHistoryId;
            private int couponId;
            private long endTime;
            private String icon;
            private String name;
            /**
             * remark has no counterpart on CouponBean, so it is lost when a picked entry is copied
             * into coupon.
             */
            private String remark;
            private long startTime;
            private int status;
            private int storeId;
            private int used;
            private int usedAmount;
            private long validEndTime;
            private long validStartTime;
            /**
             * useStatus is a separate int from status; neither is derived from the other in this
             * class.
             */
            private int useStatus;
            /**
             * withAmount is readable here, though CouponBean only lets it be set.
             */
            private int withAmount;
            /**
             * storeLogo, like remark and useStatus, exists only on this type, not on CouponBean.
             */
            private String storeLogo;
            private String storeName;

            public int getCouponHistoryId() {
                return couponHistoryId;
            }

            public void setCouponHistoryId(int couponHistoryId) {
                this.couponHistoryId = couponHistoryId;
            }

            public int getCouponId() {
                return couponId;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public int getUsed() {
                return used;
            }

            public void setUsed(int used) {
                this.used = used;
            }

            public int getUsedAmount() {
                return usedAmount;
            }

            public void setUsedAmount(int usedAmount) {
                this.usedAmount = usedAmount;
            }

            public long getValidEndTime() {
                return validEndTime;
            }

            public void setValidEndTime(long validEndTime) {
                this.validEndTime = validEndTime;
            }

            public long getValidStartTime() {
                return validStartTime;
            }

            public void setValidStartTime(long validStartTime) {
                this.validStartTime = validStartTime;
            }

            public int getUseStatus() {
                return useStatus;
            }

            public void setUseStatus(int useStatus) {
                this.useStatus = useStatus;
            }

            public int getWithAmount() {
                return withAmount;
            }

            public void setWithAmount(int withAmount) {
                this.withAmount = withAmount;
            }

            public String getStoreLogo() {
                return storeLogo;
            }

            public void setStoreLogo(String storeLogo) {
                this.storeLogo = storeLogo;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }
        }
    }
}
