/*
 * Holds the brand list for search filters, each entry an int id and a display name.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 品牌列表(搜索筛选)
 */
public class BrandBean extends HttpBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An int, so an unset id reads 0.
         */
        private int brandId;
        private String brandName;

        public int getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }
    }
}
