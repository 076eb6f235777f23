/*
 * Holds a paged set of entries as a tree of plain getter/setter holders. The outer bean extends
 * HttpBaseBean and carries one DataBean. That DataBean pairs a PageBean of paging numbers, flags
 * and links with a list of RefundListVOListBean entries. Each entry joins an
 * OrderRefundMoneyVOBean with a ProductSpecsVOBean. No method computes anything: setters store
 * references and getters return them, so the holders share only what a caller puts in them. Only
 * OrderRefundMoneyVOBean implements Parcelable, and its Parcel write order and read order must
 * stay matched.
 */
package com.tornerio.lovcae.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * Outermost holder. data stays null until setData runs, so a caller must check getData() for null
 * before reaching the page or the list.
 */
public class AfterSaleBean extends HttpBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given; passing null clears the data again.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs one PageBean with the list of entries it describes. Both start null, so an unset list
     * reads as null rather than as an empty list, and callers must handle both cases.
     */
    public static class DataBean {

        private PageBean page;
        private List<RefundListVOListBean> refundListVOList;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        /**
         * Returns the stored list itself, so adding or removing through the result changes this
         * DataBean.
         */
        public List<RefundListVOListBean> getRefundListVOList() {
            return refundListVOList;
        }

        public void setRefundListVOList(List<RefundListVOListBean> refundListVOList) {
            this.refundListVOList = refundListVOList;
        }

        /**
         * Holds paging state as independent values with no cross-checks. Nothing keeps
         * haveNextPage consistent with nextPageNumber, or currentLastPage with lastPageNumber, so
         * each value reads back exactly as it was set.
         */
        public static class PageBean {

            /**
             * Page numbers and counts are doubles, so an int index needs a cast: (int) 3.0 gives
             * 3, (int) 2.9 truncates to 2, and an unset number reads 0.0.
             */
            private double currentPageNumber;
            private double everyNumber;
            private double nextPageNumber;
            private double upPageNumber;
            private String nextPage;
            private String upPage;
            private String lastPage;
            private String firstPage;
            /**
             * All four flags default to false, so an unset PageBean reports neither a next nor a
             * previous page, and neither the first nor the last page.
             */
            private boolean haveNextPage;
            private boolean haveUpPage;
            private boolean currentLastPage;
            private boolean currentFirstPage;
            private double lastPageNumber;
            private double allRecordNumber;
            private double limitStart;
            /**
             * nextList holds typed NextListBean entries, while upList is List<?>. Its elements
             * read back only as Object, and nothing but null can be added through that type.
             */
            private List<NextListBean> nextList;
            private List<?> upList;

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

            /**
             * Elements come back typed as Object, so a caller that knows their type must cast each
             * one.
             */
            public List<?> getUpList() {
                return upList;
            }

            public void setUpList(List<?> upList) {
                this.upList = upList;
            }

            public List<NextListBean> getNextList() {
                return nextList;
            }

            public void setNextList(List<NextListBean> nextList) {
                this.nextList = nextList;
            }

            /**
             * One link entry: href and title strings plus a pageNumber double, which read null,
             * null and 0.0 when unset.
             */
            public static class NextListBean {

                private String href;
                private double pageNumber;
                private String title;

                public String getHref() {
                    return href;
                }

                public void setHref(String href) {
                    this.href = href;
                }

                public double getPageNumber() {
                    return pageNumber;
                }

                public void setPageNumber(double pageNumber) {
                    this.pageNumber = pageNumber;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }

        /**
         * Joins one OrderRefundMoneyVOBean with one ProductSpecsVOBean, and either may be null
         * when unset. This wrapper is not Parcelable, so only its OrderRefundMoneyVOBean part can
         * be put in a Parcel.
         */
        public static class RefundListVOListBean {

            private OrderRefundMoneyVOBean orderRefundMoneyVO;
            private ProductSpecsVOBean productSpecsVO;

            public ProductSpecsVOBean getProductSpecsVO() {
                return productSpecsVO;
            }

            public void setProductSpecsVO(ProductSpecsVOBean productSpecsVO) {
                this.productSpecsVO = productSpecsVO;
            }

            public OrderRefundMoneyVOBean getOrderRefundMoneyVO() {
                return orderRefundMoneyVO;
            }

            public void setOrderRefundMoneyVO(OrderRefundMoneyVOBean orderRefundMoneyVO) {
                this.orderRefundMoneyVO = orderRefundMoneyVO;
            }

            /**
             * A Parcel is positional and stores values without names. So the constructor below and
             * writeToParcel must handle the same fields, in the same order, with matching string
             * and double kinds.
             */
            public static class OrderRefundMoneyVOBean implements Parcelable {

                /**
                 * Declaration order here differs from the Parcel order. The Parcel order is fixed
                 * by writeToParcel and the Parcel constructor, not by this list, so reordering
                 * these fields changes nothing in the Parcel.
                 */
                private String id;
                private double orderId;
                private String orderNo;
                private double refundAmount;
                private double storeId;
                private String storeName;
                private double skuId;
                private String skuTitle;
                private double skuPrice;
                private double skuCount;
                private double refundStatus;
                private double refundChannel;
                private String reason;
                private double createTime;
                private double type;

                /**
                 * Reads values back in exactly the sequence writeToParcel wrote them: id, storeId,
                 * storeName, orderId, orderNo, createTime, skuId, skuTitle, refundAmount, reason,
                 * refundStatus, refundChannel, skuCount, skuPrice, type. Swapping two double
                 * reads, such as orderId and storeId, would put each value in the other field.
                 * Swapping a string read with a double read would misalign every read after it.
                 */
                public OrderRefundMoneyVOBean(Parcel in) {
                    id = in.readString();
                    storeId = in.readDouble();
                    storeName = in.readString();
                    orderId = in.readDouble();
                    orderNo = in.readString();
                    createTime = in.readDouble();
                    skuId = in.readDouble();
                    skuTitle = in.readString();
                    refundAmount = in.readDouble();
                    reason = in.readString();
                    refundStatus = in.readDouble();
                    refundChannel = in.readDouble();
                    skuCount = in.readDouble();
                    skuPrice = in.readDouble();
                    type = in.readDouble();
                }

                /**
                 * Needed because declaring the Parcel constructor removes Java's implicit
                 * no-argument one. Without it, new OrderRefundMoneyVOBean() would not compile, and
                 * an instance could only be made from a Parcel.
                 */
                public OrderRefundMoneyVOBean() {
                }


                /**
                 * Writes every field once, strings through writeString and numbers through
                 * writeDouble, and ignores flags. A null string is written as null and readString
                 * returns null for it. A new field must be added here and at the same position in
                 * the Parcel constructor, or every value after it shifts.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(id);
                    dest.writeDouble(storeId);
                    dest.writeString(storeName);
                    dest.writeDouble(orderId);
                    dest.writeString(orderNo);
                    dest.writeDouble(createTime);
                    dest.writeDouble(skuId);
                    dest.writeString(skuTitle);
                    dest.writeDouble(refundAmount);
                    dest.writeString(reason);
                    dest.writeDouble(refundStatus);
                    dest.writeDouble(refundChannel);
                    dest.writeDouble(skuCount);
                    dest.writeDouble(skuPrice);
                    dest.writeDouble(type);
                }

                /**
                 * Returns 0 because the flattened form holds only strings and doubles. It contains
                 * no file descriptors that would call for the CONTENTS_FILE_DESCRIPTOR bit.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }


                /**
                 * Android finds this public static field by the exact name CREATOR to rebuild
                 * instances. createFromParcel hands the Parcel to the constructor above, so it
                 * follows that constructor's read order.
                 */
                public static final Creator<OrderRefundMoneyVOBean> CREATOR = new Creator<OrderRefundMoneyVOBean>() {
                    @Override
                    public OrderRefundMoneyVOBean createFromParcel(Parcel in) {
                        return new OrderRefundMoneyVOBean(in);
                    }

                    // Returns an array of the requested size whose slots are all null, for the
                    // framework to fill.
                    @Override
                    public OrderRefundMoneyVOBean[] newArray(int size) {
                        return new OrderRefundMoneyVOBean[size];
                    }
                };
                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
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

                /**
                 * orderId is a double while orderNo is a string; each is stored on its own, and
                 * nothing here ties one to the other.
                 */
                public double getOrderId() {
                    return orderId;
                }

                public void setOrderId(double orderId) {
                    this.orderId = orderId;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public double getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(double createTime) {
                    this.createTime = createTime;
                }

                public double getSkuId() {
                    return skuId;
                }

                public void setSkuId(double skuId) {
                    this.skuId = skuId;
                }

                public String getSkuTitle() {
                    return skuTitle;
                }

                public void setSkuTitle(String skuTitle) {
                    this.skuTitle = skuTitle;
                }

                public double getRefundAmount() {
                    return refundAmount;
                }

                public void setRefundAmount(double refundAmount) {
                    this.refundAmount = refundAmount;
                }

                public String getReason() {
                    return reason;
                }

                public void setReason(String reason) {
                    this.reason = reason;
                }

                /**
                 * refundStatus, refundChannel and type are number codes held as doubles, and this
                 * class gives them no meaning. Compare them numerically: a value set to 2 reads
                 * back as 2.0.
                 */
                public double getRefundStatus() {
                    return refundStatus;
                }

                public void setRefundStatus(double refundStatus) {
                    this.refundStatus = refundStatus;
                }

                public double getRefundChannel() {
                    return refundChannel;
                }

                public void setRefundChannel(double refundChannel) {
                    this.refundChannel = refundChannel;
                }

                public double getSkuCount() {
                    return skuCount;
                }

                public void setSkuCount(double skuCount) {
                    this.skuCount = skuCount;
                }

                public double getSkuPrice() {
                    return skuPrice;
                }

                public void setSkuPrice(double skuPrice) {
                    this.skuPrice = skuPrice;
                }

                public double getType() {
                    return type;
                }

                public void setType(double type) {
                    this.type = type;
                }
            }

            /**
             * Not Parcelable, unlike its sibling holder. skuId and skuTitle also appear in
             * OrderRefundMoneyVOBean as separate fields, and nothing keeps the two copies equal.
             */
            public static class ProductSpecsVOBean {

                private double inventory;
                private double putaway;
                private double isDelete;
                private double skuId;
                private double spuId;
                private String spuName;
                private String skuDefaultImg;
                private String skuTitle;
                private double price;
                private double saleCount;

                public double getSkuId() {
                    return skuId;
                }

                public void setSkuId(double skuId) {
                    this.skuId = skuId;
                }

                public double getSpuId() {
                    return spuId;
                }

                public void setSpuId(double spuId) {
                    this.spuId = spuId;
                }

                public String getSpuName() {
                    return spuName;
                }

                public void setSpuName(String spuName) {
                    this.spuName = spuName;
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

                public double getSaleCount() {
                    return saleCount;
                }

                public void setSaleCount(double saleCount) {
                    this.saleCount = saleCount;
                }

                /**
                 * isDelete is a double, so its accessor is getIsDelete, and it reads 0.0 when
                 * unset.
                 */
                public double getIsDelete() {
                    return isDelete;
                }

                public void setIsDelete(double isDelete) {
                    this.isDelete = isDelete;
                }

                /**
                 * inventory and putaway, like every number in this holder, default to 0.0 when not
                 * set. That cannot be told apart from a value explicitly set to 0.0.
                 */
                public double getInventory() {
                    return inventory;
                }

                public void setInventory(double inventory) {
                    this.inventory = inventory;
                }

                public double getPutaway() {
                    return putaway;
                }

                public void setPutaway(double putaway) {
                    this.putaway = putaway;
                }
            }
        }
    }
}
