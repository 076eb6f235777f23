/*
 * Holds the recommendation categories as id and name pairs, in the order the response lists them.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 好物推荐的一级分类 (getNiceGoodsOneCategory.json)，每个分类一个标签页
 */
public class GetNiceGoodsOneCategoryBean extends HttpBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Only id and name are kept per category, with no icon as in the other category beans.
         */
        private int categoryId;
        private String categoryName;

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
