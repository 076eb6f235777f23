/*
 * Describes the JSON reply for one order's details, which Gson fills by field name. The path runs
 * from data to DataBean, which holds the order number, four timestamps, the delivery address and a
 * single OrderListsVOBean for the store. That store order holds the status, the money totals, the
 * courier fields and a list of ProductspecsVOListBean goods, and each of those goods may carry a
 * RefundGoodsVOBean. The classes expose only getters, so the parsed tree is read-only to callers.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 订单详情 (order/detail.json)。金额都是分，时间是秒 (0 表示还没发生)。
 */
public class OrderDetailBean extends HttpBaseBean {

    /**
     * Stays null when the reply has no "data" object, for example on a failed result, so callers
     * check getResult() first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Holds the order as a whole, while the store order, its goods and any refund sit in the
     * nested classes below.
     */
    public static class DataBean {

        /**
         * 订单号，支付和删除订单时提交
         */
        private String no;
        /**
         * The four timestamps are held as long. Converting seconds to milliseconds for
         * java.util.Date means multiplying by 1000L, and in int arithmetic that product overflows
         * once the seconds pass 2147483.
         */
        private long addtime;
        private long payTime;
        private long deliveryTime;
        private long receivingTime;
        /**
         * Reuses the address item type from AddressListJKBean, so the "orderAddress" JSON object
         * must have the same field names as an entry of that list.
         */
        private AddressListJKBean.AddressListBean orderAddress;
        /**
         * This is one object and not a list, so a detail reply carries exactly one store's order.
         */
        private OrderListsVOBean orderListsVO;

        public String getNo() {
            return no;
        }

        public long getAddtime() {
            return addtime;
        }

        public long getPayTime() {
            return payTime;
        }

        public long getDeliveryTime() {
            return deliveryTime;
        }

        public long getReceivingTime() {
            return receivingTime;
        }

        public AddressListJKBean.AddressListBean getOrderAddress() {
            return orderAddress;
        }

        public OrderListsVOBean getOrderListsVO() {
            return orderListsVO;
        }

        /**
         * 店铺订单。orderStatus: 1 待付款, 2 待发货, 3 待收货, 4 待评价, 5/6/9 交易关闭, 7 交易完成, 8 交易成功
         */
        public static class OrderListsVOBean {

            private int orderId;
            /**
             * This is a second order number at store level, parsed independently of DataBean.no.
             */
            private String no;
            private int orderStatus;
            private int storeId;
            private String storeName;
            /**
             * Money fields are int cents. A value of 12990 is 129.90 yuan, and the int ceiling of
             * 2147483647 cents is about 21.47 million yuan.
             */
            private int totalMoney;
            /**
             * 实付金额，按整数传给支付页
             */
            private int payMoney;
            private int usedAmount;
            private int freight;
            private int point;
            private int isShow;
            /**
             * Both courier fields stay null when the reply omits them.
             */
            private String deliveryNo;
            private String deliveryCompany;
            /**
             * This is null, not empty, when the JSON has no "productspecsVOList", so iterate only
             * after a null check.
             */
            private List<ProductspecsVOListBean> productspecsVOList;

            public int getOrderId() {
                return orderId;
            }

            public String getNo() {
                return no;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public int getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public int getTotalMoney() {
                return totalMoney;
            }

            public int getPayMoney() {
                return payMoney;
            }

            public int getUsedAmount() {
                return usedAmount;
            }

            public int getFreight() {
                return freight;
            }

            public int getPoint() {
                return point;
            }

            public int getIsShow() {
                return isShow;
            }

            public String getDeliveryNo() {
                return deliveryNo;
            }

            public String getDeliveryCompany() {
                return deliveryCompany;
            }

            public List<ProductspecsVOListBean> getProductspecsVOList() {
                return productspecsVOList;
            }

            /**
             * 订单里的一个商品。status 是售后状态，0 和 9 表示不在售后中 (各值的文字见 OrderDetailActivity)
             */
            public static class ProductspecsVOListBean {

                private int goodsId;
                private int skuId;
                private String spuName;
                private String skuTitle;
                private String skuDefaultImg;
                /**
                 * number, price and payMoney are separate ints taken straight from the reply, and
                 * nothing in this class derives one from another.
                 */
                private int number;
                private int price;
                private int payMoney;
                private int status;
                /**
                 * 退货收件信息，只在需要寄回商品时有
                 */
                private RefundGoodsVOBean refundGoodsVO;

                public int getGoodsId() {
                    return goodsId;
                }

                public int getSkuId() {
                    return skuId;
                }

                public String getSpuName() {
                    return spuName;
                }

                public String getSkuTitle() {
                    return skuTitle;
                }

                public String getSkuDefaultImg() {
                    return skuDefaultImg;
                }

                public int getNumber() {
                    return number;
                }

                public int getPrice() {
                    return price;
                }

                public int getPayMoney() {
                    return payMoney;
                }

                public int getStatus() {
                    return status;
                }

                public RefundGoodsVOBean getRefundGoodsVO() {
                    return refundGoodsVO;
                }

                public static class RefundGoodsVOBean {

                    private String receiveName;
                    private String receivePhone;
                    private String receiveAddress;

                    public String getReceiveName() {
                        return receiveName;
                    }

                    public String getReceivePhone() {
                        return receivePhone;
                    }

                    public String getReceiveAddress() {
                        return receiveAddress;
                    }
                }
            }
        }
    }
}
