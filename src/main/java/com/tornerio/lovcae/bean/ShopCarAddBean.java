package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

/**
 * 加入购物车/修改数量 (cart/change.json)，只看 result
 */
public class ShopCarAddBean extends HttpBaseBean {
}
