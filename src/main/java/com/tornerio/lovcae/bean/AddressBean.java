/*
 * Parses a three-level tree returned as a list of provinces, where each province has its cities
 * and each city has its districts. Every level carries only a name, and the whole tree is
 * read-only through getters.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 省市区三级列表 (home/addrList.json)，选地址时按名称使用
 */
public class AddressBean extends HttpBaseBean {

    /**
     * Top level of the tree, with one entry per province.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 省
     */
    public static class DataBean {

        private String name;
        private List<CityBean> city;

        public String getName() {
            return name;
        }

        public List<CityBean> getCity() {
            return city;
        }
    }

    /**
     * 市
     */
    public static class CityBean {

        private String name;
        private List<RegionBean> region;

        public String getName() {
            return name;
        }

        public List<RegionBean> getRegion() {
            return region;
        }
    }

    /**
     * 区
     */
    public static class RegionBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
