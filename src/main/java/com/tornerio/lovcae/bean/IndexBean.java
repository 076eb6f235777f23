/*
 * Holds the home page response as one data object with three lists: carousel slides, top-level
 * categories, and featured stores each paired with the goods shown under it. A carousel slide
 * carries both goodsId and imgValue, and its type decides which of the two applies. All types here
 * are read-only views of the response.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 首页数据: 轮播图、分类、品牌店铺
 */
public class IndexBean extends HttpBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CarouselImageListBean> carouselImageList;
        private List<ProductCategoryVOListBean> productCategoryVOList;
        private List<StoreForHomePageVOListBean> storeForHomePageVOList;

        public List<CarouselImageListBean> getCarouselImageList() {
            return carouselImageList;
        }

        public List<ProductCategoryVOListBean> getProductCategoryVOList() {
            return productCategoryVOList;
        }

        public List<StoreForHomePageVOListBean> getStoreForHomePageVOList() {
            return storeForHomePageVOList;
        }

        /**
         * 轮播图, type 1 商品(goodsId) 3 网页(imgValue)
         */
        public static class CarouselImageListBean {

            private String imgUrl;
            /**
             * Values besides 1 and 3 are not described here, so callers decide what to do with
             * them.
             */
            private int type;
            private int goodsId;
            private String imgValue;

            public String getImgUrl() {
                return imgUrl;
            }

            public int getType() {
                return type;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getImgValue() {
                return imgValue;
            }
        }

        /**
         * 一级分类
         */
        public static class ProductCategoryVOListBean {

            /**
             * Same three fields as ClassicBean's ListBean, but a separate class, so neither can be
             * passed where the other is expected.
             */
            private int categoryId;
            private String categoryName;
            private String categoryIcon;

            public int getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getCategoryIcon() {
                return categoryIcon;
            }
        }

        /**
         * 首页品牌店铺及其商品
         */
        public static class StoreForHomePageVOListBean {

            /**
             * Store header for the block; goodsVOList beside it holds the goods shown for that
             * store.
             */
            private BrandStoreBean brandStore;
            private List<GoodsVOListBean> goodsVOList;

            public BrandStoreBean getBrandStore() {
                return brandStore;
            }

            public List<GoodsVOListBean> getGoodsVOList() {
                return goodsVOList;
            }

            public static class BrandStoreBean {

                private int storeId;
                /**
                 * head is kept as a plain string with no type or format check.
                 */
                private String head;

                public int getStoreId() {
                    return storeId;
                }

                public String getHead() {
                    return head;
                }
            }

            /**
             * price 单位分
             */
            public static class GoodsVOListBean {

                /**
                 * Called id here, where other beans such as CarouselImageListBean name the same
                 * kind of value goodsId.
                 */
                private int id;
                private String titlepic;
                private String title;
                /**
                 * In fen; 1990 shows as 1990 / 100.0 = 19.9, formatted to 19.90.
                 */
                private int price;

                public int getId() {
                    return id;
                }

                public String getTitlepic() {
                    return titlepic;
                }

                public String getTitle() {
                    return title;
                }

                public int getPrice() {
                    return price;
                }
            }
        }
    }
}
