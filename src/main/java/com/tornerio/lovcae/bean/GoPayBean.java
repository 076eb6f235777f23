/*
 * Wraps the order-creation result: data holds one field, the combined order number, kept as a
 * string.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

/**
 * 创建订单 (order/create.json) 的返回：总订单号，支付时用
 */
public class GoPayBean extends HttpBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderAllNo;

        public String getOrderAllNo() {
            return orderAllNo;
        }
    }
}
