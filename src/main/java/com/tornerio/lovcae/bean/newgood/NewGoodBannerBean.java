/*
 * Maps the new-goods banner reply, a list under data whose items hold one image URL each.
 */
package com.tornerio.lovcae.bean.newgood;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 新品首发轮播图
 */
public class NewGoodBannerBean extends HttpBaseBean {

    /**
     * This is null when data is absent, and the items keep the order the reply gives.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
