/*
 * Carries the Alipay order string as one opaque value; nothing here parses or checks it.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

/**
 * 支付宝下单 (payForOrderAllByAliPay.json)：data 是交给支付宝 SDK 的订单信息串
 */
public class AplipayBean extends HttpBaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
