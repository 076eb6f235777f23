/*
 * Action name and result codes shared by the pay-result broadcast's sender and receiver.
 */
package com.evmeto.bestpay;

class Constants {

    static final String PAY_RESULT_BROADCAST_ACTION = "com.evmeto.bestpay.pay.result";
    static final int PAY_TYPE_OK = 1;
    static final int PAY_TYPE_ERROR = 2;
    static final int PAY_TYPE_CANCEL = 3;

}
