/*
 * Holds the category tree: a list of top-level categories, each with second-level children that
 * carry id, name and icon. The top-level entries also hold a mutable select flag, so the same
 * objects serve as list-item state for the chosen category.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 分类: 一级分类及其二级分类
 */
public class ClassicBean extends HttpBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A top-level category; it has a name but no id of its own, only its children do.
     */
    public static class DataBean {

        private String categoryName;
        private List<ListBean> list;
        /**
         * 本地选中状态, 接口不返回
         */
        private boolean select;

        public String getCategoryName() {
            return categoryName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * 二级分类
         */
        public static class ListBean {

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
    }
}
