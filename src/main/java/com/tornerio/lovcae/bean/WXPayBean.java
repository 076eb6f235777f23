/*
 * Maps the order-creation reply for WeChat Pay. data carries the signed parameter set a client
 * passes to the WeChat SDK. Every value is kept as the exact string received, because the
 * signature covers these strings.
 */
package com.tornerio.lovcae.bean;

import com.google.gson.annotations.SerializedName;
import com.tornerio.lovcae.net.HttpBaseBean;

/**
 * 微信支付下单 (payForBalance.do)：调起微信支付所需的参数，都是字符串
 */
public class WXPayBean extends HttpBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * appid, partnerid, noncestr, prepayid and sign are copied through unchanged, since
         * changing any of them invalidates sign.
         */
        private String appid;
        private String partnerid;
        private String noncestr;
        /**
         * 接口字段名是 package，Java 关键字不能做字段名
         */
        @SerializedName("package")
        private String packageX;
        private String prepayid;
        private String sign;
        /**
         * 秒级时间戳的文本
         */
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        /**
         * This stays a String, so parse it with Long.parseLong if a number is needed. A null or
         * non-numeric value makes that call throw.
         */
        public String getTimestamp() {
            return timestamp;
        }
    }
}
