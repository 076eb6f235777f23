/*
 * Maps the store header reply, made of a head image, a name and a short brief.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

/**
 * 店铺信息, store 在顶层
 */
public class StoreInfoBean extends HttpBaseBean {

    /**
     * The store object is read from the top-level "store" key, not from data, and it is null when
     * absent.
     */
    private StoreBean store;

    public StoreBean getStore() {
        return store;
    }

    public static class StoreBean {

        private String head;
        private String name;
        private String brief;

        public String getHead() {
            return head;
        }

        public String getName() {
            return name;
        }

        public String getBrief() {
            return brief;
        }
    }
}
