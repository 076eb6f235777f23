/*
 * Maps the favourite-state query, where data is a bare int. Gson leaves it at 0 when absent, which
 * reads the same as not favourited.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

/**
 * 商品是否已收藏 (isCollection.json)：data 为 0 表示未收藏
 */
public class ShopCollectionBean extends HttpBaseBean {

    private int data;

    public int getData() {
        return data;
    }
}
