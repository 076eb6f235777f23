/*
 * Maps the goods detail reply. It covers the goods' own fields, the praise rate, the image list,
 * recommended goods, label strings, comments, store coupons and the HTML detail body. Java
 * serialization needs every non-transient field's type to be Serializable, otherwise it throws
 * NotSerializableException, so each nested class declares it too. tempTime is the only field with
 * a setter, and it is the only place a caller writes data into the parsed bean.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情 (goodDetails.json)。整个 bean 会作为 Intent 参数传给评价页，也会被写入足迹文件，
 * 所以连同内部类都实现 Serializable。
 */
public class ShopDetailMainBean extends HttpBaseBean implements Serializable {

    /**
     * Stays null on a reply without data, and every nested read goes through it.
     */
    private DataBean data;
    /**
     * 本地字段：写入足迹时记录的浏览日期 (MM-dd)，不是接口返回的。
     */
    private String tempTime;

    public DataBean getData() {
        return data;
    }

    /**
     * Because tempTime is an ordinary field, it is serialized together with the reply data. Gson
     * would also fill it if a reply ever contained "tempTime".
     */
    public String getTempTime() {
        return tempTime;
    }

    public void setTempTime(String tempTime) {
        this.tempTime = tempTime;
    }

    /**
     * DataBean groups the eight parts of the detail page. Each list stays null when its JSON array
     * is absent.
     */
    public static class DataBean implements Serializable {

        private GoodsBean goods;
        /**
         * 好评率，百分数；0 表示暂无评价
         */
        private int praise;
        private List<GoodsImageListBean> goodsImageList;
        /**
         * 推荐商品，详情页只用前三个
         */
        private List<GoodsVOListBean> goodsVOList;
        /**
         * This is a plain list of label strings with no ids, unlike RecordTagBean.
         */
        private List<String> labs;
        private List<CommentVOListBean> commentVOList;
        private List<CouponVOListBean> couponVOList;
        private GoodsDataBean goodsData;

        public GoodsBean getGoods() {
            return goods;
        }

        public int getPraise() {
            return praise;
        }

        public List<GoodsImageListBean> getGoodsImageList() {
            return goodsImageList;
        }

        public List<GoodsVOListBean> getGoodsVOList() {
            return goodsVOList;
        }

        public List<String> getLabs() {
            return labs;
        }

        public List<CommentVOListBean> getCommentVOList() {
            return commentVOList;
        }

        public List<CouponVOListBean> getCouponVOList() {
            return couponVOList;
        }

        public GoodsDataBean getGoodsData() {
            return goodsData;
        }

        /**
         * 商品本身。价格都是分。
         */
        public static class GoodsBean implements Serializable {

            /**
             * This id is the goods id, separate from storeId below.
             */
            private int id;
            private String title;
            private String intro;
            private String titlepic;
            /**
             * price and originalPrice are both cents. For example, price 8800 and originalPrice
             * 12800 show 88.00 next to 128.00.
             */
            private int price;
            private int originalPrice;
            /**
             * 赠品说明，空表示没有赠品
             */
            private String presentNote;
            private int storeId;
            private String storeName;
            private String skuName;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }

            public String getTitlepic() {
                return titlepic;
            }

            public int getPrice() {
                return price;
            }

            public int getOriginalPrice() {
                return originalPrice;
            }

            public String getPresentNote() {
                return presentNote;
            }

            public int getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getSkuName() {
                return skuName;
            }
        }

        /**
         * Carries only an image URL string, and the order of goodsImageList is the order the reply
         * sends.
         */
        public static class GoodsImageListBean implements Serializable {

            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }

        /**
         * Has the same four fields as a SearchMainDataBean.ListBean item, but it is a separate
         * Serializable class, so the two are not interchangeable.
         */
        public static class GoodsVOListBean implements Serializable {

            private int id;
            private String title;
            private String titlepic;
            private int price;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTitlepic() {
                return titlepic;
            }

            public int getPrice() {
                return price;
            }
        }

        /**
         * A comment preview shown on the detail page, holding the author's nickname and head
         * image, the text and the star rating.
         */
        public static class CommentVOListBean implements Serializable {

            private String nickname;
            private String userHead;
            private String content;
            /**
             * 满意度，即星级
             */
            private int satisfaction;

            public String getNickname() {
                return nickname;
            }

            public String getUserHead() {
                return userHead;
            }

            public String getContent() {
                return content;
            }

            public int getSatisfaction() {
                return satisfaction;
            }
        }

        /**
         * 店铺优惠券。金额是分，时间是秒。
         */
        public static class CouponVOListBean implements Serializable {

            /**
             * couponId identifies the coupon itself, while couponHistoryId identifies this user's
             * claim of it.
             */
            private int couponId;
            /**
             * 领取记录 id，0 表示还没领取
             */
            private int couponHistoryId;
            private String name;
            private String remark;
            /**
             * Both amounts are int cents. For example, 10000 is 100.00 yuan.
             */
            private int withAmount;
            private int usedAmount;
            /**
             * These times are seconds as long. For example, 1700000000 becomes 1700000000000L
             * milliseconds for java.util.Date.
             */
            private long startTime;
            private long endTime;

            public int getCouponId() {
                return couponId;
            }

            public int getCouponHistoryId() {
                return couponHistoryId;
            }

            public String getName() {
                return name;
            }

            public String getRemark() {
                return remark;
            }

            public int getWithAmount() {
                return withAmount;
            }

            public int getUsedAmount() {
                return usedAmount;
            }

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }
        }

        /**
         * 图文详情，detail 是一段 HTML
         */
        public static class GoodsDataBean implements Serializable {

            /**
             * This is null when the reply has no goodsData or no detail.
             */
            private String detail;

            public String getDetail() {
                return detail;
            }
        }
    }
}
