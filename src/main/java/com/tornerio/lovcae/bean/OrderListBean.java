/*
 * Holds one page of an order list: paging values in PageBean and the orders in a list of
 * OrderVOListBean, each with its own list of product lines. None of the classes computes anything;
 * they only store values through getters and setters or through whatever fills the fields.
 * OrderVOListBean and ProductspecsVOListBean implement Parcelable, so an order and its product
 * lines can be written to a Parcel and rebuilt from it. PageBean and RefundGoodsVOBean do not
 * implement Parcelable. In each parcelable class, the Parcel constructor must read exactly the
 * fields that writeToParcel writes, in the same order and with the same types.
 */
package com.tornerio.lovcae.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 全部订单列表bean
 */
public class OrderListBean extends HttpBaseBean {

    /**
     * Paging values for the orders in orderVOList; this stays null until it is set.
     */
    private PageBean page;
    /**
     * Orders on the current page; this stays null until it is set, so iterating it without a null
     * check throws.
     */
    private List<OrderVOListBean> orderVOList;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<OrderVOListBean> getOrderVOList() {
        return orderVOList;
    }

    public void setOrderVOList(List<OrderVOListBean> orderVOList) {
        this.orderVOList = orderVOList;
    }

    /**
     * Paging description with page numbers, counts and neighbour-page values. It has accessors
     * only and is not Parcelable, so it cannot go into a Parcel together with the orders.
     */
    public static class PageBean {

        private boolean currentFirstPage;
        /**
         * All numeric paging values are doubles, so a page number such as 3 is held as 3.0 and
         * must be cast before it is used as an int index or count.
         */
        private double lastPageNumber;
        private String firstPage;
        private String nextPage;
        private double everyNumber;
        private double limitStart;
        private boolean currentLastPage;
        private double upPageNumber;
        private String lastPage;
        private double nextPageNumber;
        private double currentPageNumber;
        private double allRecordNumber;
        private boolean haveNextPage;
        private String upPage;
        private boolean haveUpPage;
        /**
         * upList and nextList have no element type (List<?>), so their elements can only be read
         * as Object.
         */
        private List<?> upList;
        private List<?> nextList;

        public double getLimitStart() {
            return limitStart;
        }

        public void setLimitStart(double limitStart) {
            this.limitStart = limitStart;
        }

        public double getAllRecordNumber() {
            return allRecordNumber;
        }

        public void setAllRecordNumber(double allRecordNumber) {
            this.allRecordNumber = allRecordNumber;
        }

        public double getCurrentPageNumber() {
            return currentPageNumber;
        }

        public void setCurrentPageNumber(double currentPageNumber) {
            this.currentPageNumber = currentPageNumber;
        }

        public double getEveryNumber() {
            return everyNumber;
        }

        public void setEveryNumber(double everyNumber) {
            this.everyNumber = everyNumber;
        }

        public double getLastPageNumber() {
            return lastPageNumber;
        }

        public void setLastPageNumber(double lastPageNumber) {
            this.lastPageNumber = lastPageNumber;
        }

        public String getNextPage() {
            return nextPage;
        }

        public void setNextPage(String nextPage) {
            this.nextPage = nextPage;
        }

        public String getUpPage() {
            return upPage;
        }

        public void setUpPage(String upPage) {
            this.upPage = upPage;
        }

        public String getLastPage() {
            return lastPage;
        }

        public void setLastPage(String lastPage) {
            this.lastPage = lastPage;
        }

        public String getFirstPage() {
            return firstPage;
        }

        public void setFirstPage(String firstPage) {
            this.firstPage = firstPage;
        }

        public boolean isHaveNextPage() {
            return haveNextPage;
        }

        public void setHaveNextPage(boolean haveNextPage) {
            this.haveNextPage = haveNextPage;
        }

        public boolean isHaveUpPage() {
            return haveUpPage;
        }

        public void setHaveUpPage(boolean haveUpPage) {
            this.haveUpPage = haveUpPage;
        }

        public boolean isCurrentLastPage() {
            return currentLastPage;
        }

        public void setCurrentLastPage(boolean currentLastPage) {
            this.currentLastPage = currentLastPage;
        }

        public boolean isCurrentFirstPage() {
            return currentFirstPage;
        }

        public void setCurrentFirstPage(boolean currentFirstPage) {
            this.currentFirstPage = currentFirstPage;
        }

        public double getUpPageNumber() {
            return upPageNumber;
        }

        public void setUpPageNumber(double upPageNumber) {
            this.upPageNumber = upPageNumber;
        }

        public double getNextPageNumber() {
            return nextPageNumber;
        }

        public void setNextPageNumber(double nextPageNumber) {
            this.nextPageNumber = nextPageNumber;
        }

        public List<?> getUpList() {
            return upList;
        }

        public void setUpList(List<?> upList) {
            this.upList = upList;
        }

        public List<?> getNextList() {
            return nextList;
        }

        public void setNextList(List<?> nextList) {
            this.nextList = nextList;
        }
    }

    /**
     * Suppresses Android lint's ParcelCreator check for this class; the CREATOR field below is
     * what Parcel uses to rebuild instances.
     */
    @SuppressLint("ParcelCreator")
    public static class OrderVOListBean implements Parcelable {

        /**
         * Money, id, status and flag values are all doubles, so an id such as 1024 reads back as
         * 1024.0; convert it before showing it as text or comparing it with text.
         */
        private double freight;
        private double orderId;
        private String no;
        private double isShow;
        private double storeId;
        private double payMoney;
        private double orderStatus;
        private double totalMoney;
        private double usedAmount;
        private String storeName;
        private String deliveryNo;
        private String deliveryCompany;
        /**
         * point has package access instead of private, so other classes in this package can read
         * or change it without going through the setter.
         */
        double point;
        /**
         * Product lines of this order. writeToParcel writes them with writeTypedList, so every
         * element must be a ProductspecsVOListBean.
         */
        private List<ProductspecsVOListBean> productspecsVOList;


        // 实物订单的物流单号和物流公司
        public String getDeliveryNo() {
            return deliveryNo;
        }

        public void setDeliveryNo(String deliveryNo) {
            this.deliveryNo = deliveryNo;
        }

        public String getDeliveryCompany() {
            return deliveryCompany;
        }

        public void setDeliveryCompany(String deliveryCompany) {
            this.deliveryCompany = deliveryCompany;
        }

        public double getPoint() {
            return point;
        }

        public void setPoint(double point) {
            this.point = point;
        }

        /**
         * Rebuilds an order from a Parcel. It reads orderId, no, storeId, storeName, the status
         * and money values, the two delivery strings, the product list and then point, which is
         * exactly the order writeToParcel writes them. Reading a double where a String was
         * written, or swapping two reads, shifts every later value. To add a field, insert one
         * write and one read at the same position in both methods.
         */
        protected OrderVOListBean(Parcel in) {
            orderId = in.readDouble();
            no = in.readString();
            storeId = in.readDouble();
            storeName = in.readString();
            orderStatus = in.readDouble();
            totalMoney = in.readDouble();
            payMoney = in.readDouble();
            usedAmount = in.readDouble();
            freight = in.readDouble();
            isShow = in.readDouble();
            deliveryCompany = in.readString();
            deliveryNo = in.readString();
            // Rebuilds each element through the product line's CREATOR. A list written as null
            // comes back as null, and an empty list comes back as an empty ArrayList.
            productspecsVOList = in.createTypedArrayList(ProductspecsVOListBean.CREATOR);
            // point comes last on both sides, so it must stay after the product list in both
            // methods.
            point = in.readDouble();
        }

        /**
         * Creates an order without a Parcel: numbers stay 0 and the strings and the list stay null
         * until the setters are called.
         */
        public OrderVOListBean() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(orderId);
            dest.writeString(no);
            dest.writeDouble(storeId);
            dest.writeString(storeName);
            dest.writeDouble(orderStatus);
            dest.writeDouble(totalMoney);
            dest.writeDouble(payMoney);
            dest.writeDouble(usedAmount);
            dest.writeDouble(freight);
            dest.writeDouble(isShow);
            dest.writeString(deliveryCompany);
            dest.writeString(deliveryNo);
            // Each element is written by its own writeToParcel, so any field
            // ProductspecsVOListBean does not write is lost for these elements.
            dest.writeTypedList(productspecsVOList);
            dest.writeDouble(point);
        }


        public double getOrderId() {
            return orderId;
        }

        public void setOrderId(double orderId) {
            this.orderId = orderId;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }


        public double getStoreId() {
            return storeId;
        }

        public void setStoreId(double storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public double getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(double orderStatus) {
            this.orderStatus = orderStatus;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public double getUsedAmount() {
            return usedAmount;
        }

        public void setUsedAmount(double usedAmount) {
            this.usedAmount = usedAmount;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public double getIsShow() {
            return isShow;
        }

        public void setIsShow(double isShow) {
            this.isShow = isShow;
        }


        public List<ProductspecsVOListBean> getProductspecsVOList() {
            return productspecsVOList;
        }

        public void setProductspecsVOList(List<ProductspecsVOListBean> productspecsVOList) {
            this.productspecsVOList = productspecsVOList;
        }

        /**
         * createFromParcel hands the Parcel to the Parcel constructor, and newArray returns an
         * array of the given size with every slot null.
         */
        public static final Creator<OrderVOListBean> CREATOR = new Creator<OrderVOListBean>() {
            @Override
            public OrderVOListBean createFromParcel(Parcel in) {
                return new OrderVOListBean(in);
            }

            @Override
            public OrderVOListBean[] newArray(int size) {
                return new OrderVOListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 means the contents of the Parcel include no file descriptors.
            return 0;
        }

        /**
         * One product line of an order. It can be put into a Parcel by itself or as an element of
         * an order's product list.
         */
        @SuppressLint("ParcelCreator")
        public static class ProductspecsVOListBean implements Parcelable {

            private double status;
            private double skuId;
            private String spuName;
            private double number;
            private String skuDefaultImg;
            private String skuTitle;
            private double price;
            private double payMoney;
            private double goodsId;
            /**
             * refundGoodsVO is neither written to nor read from the Parcel, so a copy rebuilt from
             * a Parcel has it null even if the original had one.
             */
            private RefundGoodsVOBean refundGoodsVO;

            /**
             * This orderId is a String, while the order's orderId is a double; payWay and orderId
             * both have package access.
             */
            String payWay, orderId;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getPayWay() {
                return payWay;
            }

            public void setPayWay(String payWay) {
                this.payWay = payWay;
            }

            public ProductspecsVOListBean() {

            }

            /**
             * Reads eleven values in the same order writeToParcel writes them, ending with payWay
             * and orderId; refundGoodsVO is left null.
             */
            protected ProductspecsVOListBean(Parcel in) {
                status = in.readDouble();
                skuId = in.readDouble();
                spuName = in.readString();
                number = in.readDouble();
                skuDefaultImg = in.readString();
                skuTitle = in.readString();
                price = in.readDouble();
                payMoney = in.readDouble();
                goodsId = in.readDouble();
                payWay = in.readString();
                orderId = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(status);
                dest.writeDouble(skuId);
                dest.writeString(spuName);
                dest.writeDouble(number);
                dest.writeString(skuDefaultImg);
                dest.writeString(skuTitle);
                dest.writeDouble(price);
                dest.writeDouble(payMoney);
                dest.writeDouble(goodsId);
                dest.writeString(payWay);
                dest.writeString(orderId);
            }

            /**
             * The order's createTypedArrayList call uses this CREATOR to rebuild each product
             * line.
             */
            public static final Creator<ProductspecsVOListBean> CREATOR = new Creator<ProductspecsVOListBean>() {
                @Override
                public ProductspecsVOListBean createFromParcel(Parcel in) {
                    return new ProductspecsVOListBean(in);
                }

                @Override
                public ProductspecsVOListBean[] newArray(int size) {
                    return new ProductspecsVOListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Receiving details attached to a product line. It is not Parcelable, so the product
             * line's Parcel form leaves it out. receiveTime is an int here, unlike the double
             * values elsewhere in this file.
             */
            public static class RefundGoodsVOBean {

                private String receiveName;
                private int receiveTime;
                private String receiveNote;
                private String receivePhone;
                private String receiveAddress;

                public String getReceiveName() {
                    return receiveName;
                }

                public void setReceiveName(String receiveName) {
                    this.receiveName = receiveName;
                }

                public int getReceiveTime() {
                    return receiveTime;
                }

                public void setReceiveTime(int receiveTime) {
                    this.receiveTime = receiveTime;
                }

                public String getReceiveNote() {
                    return receiveNote;
                }

                public void setReceiveNote(String receiveNote) {
                    this.receiveNote = receiveNote;
                }

                public String getReceivePhone() {
                    return receivePhone;
                }

                public void setReceivePhone(String receivePhone) {
                    this.receivePhone = receivePhone;
                }

                public String getReceiveAddress() {
                    return receiveAddress;
                }

                public void setReceiveAddress(String receiveAddress) {
                    this.receiveAddress = receiveAddress;
                }
            }

            public double getStatus() {
                return status;
            }

            public void setStatus(double status) {
                this.status = status;
            }

            public double getSkuId() {
                return skuId;
            }

            public void setSkuId(double skuId) {
                this.skuId = skuId;
            }

            public String getSpuName() {
                return spuName;
            }

            public void setSpuName(String spuName) {
                this.spuName = spuName;
            }

            public double getNumber() {
                return number;
            }

            public void setNumber(double number) {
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

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }


            public double getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(double payMoney) {
                this.payMoney = payMoney;
            }

            public double getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(double goodsId) {
                this.goodsId = goodsId;
            }

            public RefundGoodsVOBean getRefundGoodsVO() {
                return refundGoodsVO;
            }

            public void setRefundGoodsVO(RefundGoodsVOBean refundGoodsVO) {
                this.refundGoodsVO = refundGoodsVO;
            }
        }
    }
}
