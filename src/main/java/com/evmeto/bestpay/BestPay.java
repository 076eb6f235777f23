/*
 * Starts WeChat and Alipay payments and reports each outcome to an OnPayResultListener. init must
 * run first: it keeps the application context that the WeChat API is created with, and it
 * registers the one shared PayResultReceiver for the local pay-result broadcast. wxPay copies the
 * annotated fields of a pay model into a PayReq by reflection, stores the IWXAPI it creates so
 * getWxApi can return it, and sets the listener on the shared receiver. aliPay runs the blocking
 * PayTask call on a new thread and maps the status it returns on the UI thread.
 */
package com.evmeto.bestpay;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.evmeto.bestpay.annotations.wx.WxAppId;
import com.evmeto.bestpay.annotations.wx.WxNonceStr;
import com.evmeto.bestpay.annotations.wx.WxPackage;
import com.evmeto.bestpay.annotations.wx.WxPartnerId;
import com.evmeto.bestpay.annotations.wx.WxPayModel;
import com.evmeto.bestpay.annotations.wx.WxPrepayId;
import com.evmeto.bestpay.annotations.wx.WxSign;
import com.evmeto.bestpay.annotations.wx.WxTimestamp;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * 支付入口：微信支付和支付宝支付。
 * 微信支付的结果由 MyWXPayEntryActivity 以本地广播发回，init 时注册的 PayResultReceiver 转给本次的监听；
 * 支付宝的结果由 SDK 直接返回。是否真的付款成功以服务端查询为准。
 */
public class BestPay {

    /**
     * Set by init. It is null before init, and wxPay passes it straight to createWXAPI.
     */
    private static Context sContext;
    private static IWXAPI sWxApi;
    /**
     * A single receiver serves every payment, so each wxPay call sets its listener on this same
     * object.
     */
    private static final PayResultReceiver sReceiver = new PayResultReceiver();

    /**
     * 在 Application.onCreate 里调用一次
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
        LocalBroadcastManager.getInstance(sContext)
                .registerReceiver(sReceiver, new IntentFilter(Constants.PAY_RESULT_BROADCAST_ACTION));
    }

    /**
     * 最近一次微信支付用的 IWXAPI，微信回调页用它 handleIntent；还没发起过微信支付时为 null
     */
    static IWXAPI getWxApi() {
        return sWxApi;
    }

    /**
     * 微信支付。payModel 的类要有 @WxPayModel 注解，参数字段用 @WxAppId 等注解标出 (值按字符串取)。
     * 字段里没有 appId 时用 @WxPayModel 的 appId。
     */
    public static void wxPay(Object payModel, OnPayResultListener listener) {
        Class<?> cls = payModel.getClass();
        WxPayModel model = cls.getAnnotation(WxPayModel.class);
        if (model == null) {
            throw new IllegalArgumentException(cls.getName() + " 没有 @WxPayModel 注解");
        }
        PayReq req = new PayReq();
        try {
            // getDeclaredFields covers only fields declared on the model's own class, not
            // inherited ones; setAccessible lets private fields be read.
            for (Field field : cls.getDeclaredFields()) {
                field.setAccessible(true);
                Object value = field.get(payModel);
                // Any value is turned into text with String.valueOf, so a long 42 becomes "42"; a
                // null field leaves the matching PayReq field null.
                String text = value == null ? null : String.valueOf(value);
                // The annotations are tested in this order, and a field is used only for the first
                // one that matches. A field without any of them is skipped. If two fields carry
                // the same annotation, the one read later wins.
                if (field.isAnnotationPresent(WxAppId.class)) {
                    req.appId = text;
                } else if (field.isAnnotationPresent(WxPartnerId.class)) {
                    req.partnerId = text;
                } else if (field.isAnnotationPresent(WxPrepayId.class)) {
                    req.prepayId = text;
                } else if (field.isAnnotationPresent(WxNonceStr.class)) {
                    req.nonceStr = text;
                } else if (field.isAnnotationPresent(WxTimestamp.class)) {
                    req.timeStamp = text;
                } else if (field.isAnnotationPresent(WxPackage.class)) {
                    req.packageValue = text;
                } else if (field.isAnnotationPresent(WxSign.class)) {
                    req.sign = text;
                }
            }
        } catch (IllegalAccessException e) {
            // Wrapping the exception keeps wxPay free of checked exceptions for its callers.
            throw new IllegalArgumentException(e);
        }
        // Both a null and an empty appId from the fields fall back to the class annotation's
        // appId.
        if (TextUtils.isEmpty(req.appId)) {
            req.appId = model.appId();
        }

        // A new instance is created on each call with the final appId, so getWxApi returns the one
        // from the latest call.
        sWxApi = WXAPIFactory.createWXAPI(sContext, req.appId);
        sWxApi.registerApp(req.appId);
        // 结果广播到来时交给这个监听，只用一次
        sReceiver.setOnPayResultListener(listener);
        // 没装微信或请求不合法时发不出去，不会有回调
        if (!sWxApi.sendReq(req)) {
            // Clear the listener so that a later broadcast cannot reach it after the error has
            // already been reported.
            sReceiver.setOnPayResultListener(null);
            listener.onPayError(BaseResp.ErrCode.ERR_SENT_FAILED, "无法调起微信支付");
        }
    }

    /**
     * 支付宝支付。PayTask.payV2 会阻塞，放在子线程调用，结果回到主线程：
     * 9000 成功，6001 用户取消，其余按失败返回 (状态码, memo)。
     */
    public static void aliPay(final Activity activity, final String orderInfo, final OnPayResultListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The blocking call is the reason this runs on a separate thread instead of the
                // main thread.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // The result goes back to the UI thread so listeners can update views directly.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String status = result.get("resultStatus");
                        if ("9000".equals(status)) {
                            listener.onPaySuccess();
                        } else if ("6001".equals(status)) {
                            listener.onPayCancel();
                        } else {
                            // Other statuses are parsed as numbers for onPayError: "4000" gives
                            // 4000, and a missing or non-numeric status gives 0, because parseInt
                            // throws NumberFormatException for null as well.
                            int code;
                            try {
                                code = Integer.parseInt(status);
                            } catch (NumberFormatException e) {
                                code = 0;
                            }
                            listener.onPayError(code, result.get("memo"));
                        }
                    }
                });
            }
        }).start();
    }
}
