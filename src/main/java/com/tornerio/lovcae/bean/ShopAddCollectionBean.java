/*
 * Maps the reply to a toggle-favourite call. The new state comes back as a string in
 * data.isCollection.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

/**
 * 收藏/取消收藏 (addCollectionList.json)，同一个接口来回切换
 */
public class ShopAddCollectionBean extends HttpBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * 切换后的状态，"0" 表示已取消收藏
         */
        private String isCollection;

        /**
         * This is a String, so compare it with "0".equals(...) rather than ==. It is null if data
         * or the field is missing.
         */
        public String getIsCollection() {
            return isCollection;
        }
    }
}
