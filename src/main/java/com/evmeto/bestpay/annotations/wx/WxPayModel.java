package com.evmeto.bestpay.annotations.wx;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注Class，该JavaBean的实例可以拿来支付
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WxPayModel {
    /**
     * 在公众平台注册的AppId
     */
    String appId();

    /**
     * 工程主包名
     */
    String basePackage();
}
