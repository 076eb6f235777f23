/*
 * Holds the response to a refund detail request: data wraps one product line
 * (OrderProductspecsVOBean) and one refund record (OrderRefundBean). Every class only stores
 * values through getters and setters, with no checks or computation. None of them implements
 * Parcelable, so these objects cannot be put into a Parcel as they are. Numbers are ints here,
 * unlike the doubles in OrderListBean, so fractional values cannot be held. Fields typed Object
 * accept any value and need a type check before use.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

/**
 * Everything except data is inherited from HttpBaseBean.
 */
public class RefundDetailBean extends HttpBaseBean {

    /**
     * The only payload object; it stays null until it is set, so check getData() before reading
     * the product line or the refund record.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs the refunded product line with its refund record; either one may be null until it is
     * set.
     */
    public static class DataBean {

        private OrderProductspecsVOBean orderProductspecsVO;
        private OrderRefundBean orderRefund;

        public OrderProductspecsVOBean getOrderProductspecsVO() {
            return orderProductspecsVO;
        }

        public void setOrderProductspecsVO(OrderProductspecsVOBean orderProductspecsVO) {
            this.orderProductspecsVO = orderProductspecsVO;
        }

        public OrderRefundBean getOrderRefund() {
            return orderRefund;
        }

        public void setOrderRefund(OrderRefundBean orderRefund) {
            this.orderRefund = orderRefund;
        }

        /**
         * Uses the same field names as ProductspecsVOListBean in OrderListBean but with int
         * numbers instead of doubles. The two types cannot be assigned to each other, so values
         * must be copied field by field.
         */
        public static class OrderProductspecsVOBean {

            private int status;
            private int skuId;
            private String spuName;
            private int number;
            private String skuDefaultImg;
            private String skuTitle;
            /**
             * price and payMoney are ints, so only whole amounts fit; a value such as 19.9 cannot
             * be stored here.
             */
            private int price;
            private int payMoney;
            private int goodsId;
            /**
             * This field is an Object, while the order list uses a RefundGoodsVOBean for it, so
             * reading it needs an instanceof check and a cast.
             */
            private Object refundGoodsVO;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public String getSpuName() {
                return spuName;
            }

            public void setSpuName(String spuName) {
                this.spuName = spuName;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getSkuDefaultImg() {
                return skuDefaultImg;
            }

            public void setSkuDefaultImg(String skuDefaultImg) {
                this.skuDefaultImg = skuDefaultImg;
            }

            public String getSkuTitle() {
                return skuTitle;
            }

            public void setSkuTitle(String skuTitle) {
                this.skuTitle = skuTitle;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(int payMoney) {
                this.payMoney = payMoney;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public Object getRefundGoodsVO() {
                return refundGoodsVO;
            }

            public void setRefundGoodsVO(Object refundGoodsVO) {
                this.refundGoodsVO = refundGoodsVO;
            }
        }

        /**
         * Refund record with ids, amounts, int status codes, and handling, return and logistics
         * values. Many of its fields have no fixed type.
         */
        public static class OrderRefundBean {

            private int id;
            private int storeId;
            private String storeName;
            private int orderId;
            private String orderNo;
            /**
             * createTime is an int, so it can hold at most 2,147,483,647; this class does not fix
             * its unit.
             */
            private int createTime;
            private int skuId;
            private String skuTitle;
            /**
             * refundAmount, skuCount and skuPrice are ints, and nothing ties refundAmount to
             * skuCount times skuPrice. For example, a count of 2 at price 50 with a refundAmount
             * of 80 is stored exactly as given.
             */
            private int refundAmount;
            /**
             * Object fields such as refundSn have no fixed type, so test them with instanceof
             * before casting, or call toString on a non-null value.
             */
            private Object refundSn;
            private String reason;
            /**
             * refundStatus, refundChannel, refundType and type are plain int codes; this class
             * defines no names or allowed ranges for them.
             */
            private int refundStatus;
            private int refundChannel;
            private Object handleUserId;
            private Object handleTime;
            private Object refuse;
            private int skuCount;
            private int skuPrice;
            private int refundType;
            private String refundNote;
            private int type;
            private Object repealTime;
            private int userId;
            private Object nickname;
            private Object returnName;
            private Object returnPhone;
            private Object skuImg;
            private Object description;
            private Object descPics;
            private Object deliverGoodsPics;
            private Object handleNote;
            private Object receiveName;
            private Object receiveTime;
            private Object receiveNote;
            private Object receivePhone;
            private Object receiveAddress;
            private Object logisticCode;
            private Object logisticCompany;
            /**
             * isDelete is an int, not a boolean, so any value is stored as given, not only 0 or 1.
             */
            private int isDelete;

            /**
             * The accessors below are plain: none of them validates, copies or converts, and the
             * setters accept any value, including null for the String and Object fields.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getCreateTime() {
                return createTime;
            }

            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public String getSkuTitle() {
                return skuTitle;
            }

            public void setSkuTitle(String skuTitle) {
                this.skuTitle = skuTitle;
            }

            public int getRefundAmount() {
                return refundAmount;
            }

            public void setRefundAmount(int refundAmount) {
                this.refundAmount = refundAmount;
            }

            public Object getRefundSn() {
                return refundSn;
            }

            public void setRefundSn(Object refundSn) {
                this.refundSn = refundSn;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public int getRefundStatus() {
                return refundStatus;
            }

            public void setRefundStatus(int refundStatus) {
                this.refundStatus = refundStatus;
            }

            public int getRefundChannel() {
                return refundChannel;
            }

            public void setRefundChannel(int refundChannel) {
                this.refundChannel = refundChannel;
            }

            public Object getHandleUserId() {
                return handleUserId;
            }

            public void setHandleUserId(Object handleUserId) {
                this.handleUserId = handleUserId;
            }

            public Object getHandleTime() {
                return handleTime;
            }

            public void setHandleTime(Object handleTime) {
                this.handleTime = handleTime;
            }

            public Object getRefuse() {
                return refuse;
            }

            public void setRefuse(Object refuse) {
                this.refuse = refuse;
            }

            public int getSkuCount() {
                return skuCount;
            }

            public void setSkuCount(int skuCount) {
                this.skuCount = skuCount;
            }

            public int getSkuPrice() {
                return skuPrice;
            }

            public void setSkuPrice(int skuPrice) {
                this.skuPrice = skuPrice;
            }

            public int getRefundType() {
                return refundType;
            }

            public void setRefundType(int refundType) {
                this.refundType = refundType;
            }

            public String getRefundNote() {
                return refundNote;
            }

            public void setRefundNote(String refundNote) {
                this.refundNote = refundNote;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public Object getRepealTime() {
                return repealTime;
            }

            public void setRepealTime(Object repealTime) {
                this.repealTime = repealTime;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public Object getNickname() {
                return nickname;
            }

            public void setNickname(Object nickname) {
                this.nickname = nickname;
            }

            public Object getReturnName() {
                return returnName;
            }

            public void setReturnName(Object returnName) {
                this.returnName = returnName;
            }

            public Object getReturnPhone() {
                return returnPhone;
            }

            public void setReturnPhone(Object returnPhone) {
                this.returnPhone = returnPhone;
            }

            public Object getSkuImg() {
                return skuImg;
            }

            public void setSkuImg(Object skuImg) {
                this.skuImg = skuImg;
            }

            public Object getDescription() {
                return description;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public Object getDescPics() {
                return descPics;
            }

            public void setDescPics(Object descPics) {
                this.descPics = descPics;
            }

            public Object getDeliverGoodsPics() {
                return deliverGoodsPics;
            }

            public void setDeliverGoodsPics(Object deliverGoodsPics) {
                this.deliverGoodsPics = deliverGoodsPics;
            }

            public Object getHandleNote() {
                return handleNote;
            }

            public void setHandleNote(Object handleNote) {
                this.handleNote = handleNote;
            }

            public Object getReceiveName() {
                return receiveName;
            }

            public void setReceiveName(Object receiveName) {
                this.receiveName = receiveName;
            }

            /**
             * receiveTime is an Object here but an int in OrderListBean's RefundGoodsVOBean, so
             * code that moves the value between the two must convert it.
             */
            public Object getReceiveTime() {
                return receiveTime;
            }

            public void setReceiveTime(Object receiveTime) {
                this.receiveTime = receiveTime;
            }

            public Object getReceiveNote() {
                return receiveNote;
            }

            public void setReceiveNote(Object receiveNote) {
                this.receiveNote = receiveNote;
            }

            public Object getReceivePhone() {
                return receivePhone;
            }

            public void setReceivePhone(Object receivePhone) {
                this.receivePhone = receivePhone;
            }

            public Object getReceiveAddress() {
                return receiveAddress;
            }

            public void setReceiveAddress(Object receiveAddress) {
                this.receiveAddress = receiveAddress;
            }

            /**
             * logisticCode and logisticCompany are Objects, while the order list's deliveryNo and
             * deliveryCompany are Strings; cast them or call toString before comparing them.
             */
            public Object getLogisticCode() {
                return logisticCode;
            }

            public void setLogisticCode(Object logisticCode) {
                this.logisticCode = logisticCode;
            }

            public Object getLogisticCompany() {
                return logisticCompany;
            }

            public void setLogisticCompany(Object logisticCompany) {
                this.logisticCompany = logisticCompany;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }
        }
    }
}
