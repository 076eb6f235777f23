package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

/**
 * 订单支付状态查询 (tradeQuery)：result 为 1 表示已支付，未支付时 result 不为 1
 */
public class WXPayOrderStatusBean extends HttpBaseBean {
}
