/*
 * Outcome callbacks that PayResultReceiver delivers for one payment attempt.
 */
package com.evmeto.bestpay;

public interface OnPayResultListener {

    void onPaySuccess();

    void onPayCancel();

    void onPayError(int errorCode, String errorMsg);

}
