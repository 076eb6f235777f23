/*
 * Holds the WeChat payment parameters that BestPay.wxPay reads by reflection. Each field carries
 * one bestpay field annotation and is stored as text. The class-level appId is used only when the
 * appid field is left empty.
 */
package com.tornerio.lovcae;

import com.evmeto.bestpay.annotations.wx.WxAppId;
import com.evmeto.bestpay.annotations.wx.WxNonceStr;
import com.evmeto.bestpay.annotations.wx.WxPackage;
import com.evmeto.bestpay.annotations.wx.WxPartnerId;
import com.evmeto.bestpay.annotations.wx.WxPayModel;
import com.evmeto.bestpay.annotations.wx.WxPrepayId;
import com.evmeto.bestpay.annotations.wx.WxSign;
import com.evmeto.bestpay.annotations.wx.WxTimestamp;

/**
 * 微信支付参数，交给 BestPay.wxPay 发起支付。各字段的值都来自服务端的 payForOrderAllByWX 返回；
 * 注解里的 appId 只在服务端没给 appid 时使用，请换成在开放平台登记的 AppId。
 */
@WxPayModel(appId = "YOUR_WX_APP_ID", basePackage = "com.tornerio.lovcae")
public class WeChatPayModel {

    @WxAppId
    private String appid;
    @WxPartnerId
    private String partnerid;
    @WxPrepayId
    private String prepayid;
    @WxNonceStr
    private String noncestr;
    /**
     * 注解要求字符串，按秒级时间戳的文本保存
     */
    @WxTimestamp
    private String timestamp;
    @WxPackage
    private String mypackage;
    @WxSign
    private String sign;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    /**
     * Converting here keeps every field a String; for example, 42 is stored as "42".
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = String.valueOf(timestamp);
    }

    public void setMypackage(String mypackage) {
        this.mypackage = mypackage;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
