package com.tornerio.lovcae.bean;

/**
 * 搜索结果及店铺商品列表(goods/list.json, xUtils 请求)，与 SearchMainDataBean 同一结构
 */
public class SearchMainDataBean2 extends SearchMainDataBean {
}
