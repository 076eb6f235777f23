/*
 * Receives the payment result that WeChat delivers by intent and lets the SDK API from
 * BestPay.getWxApi() parse it, which calls back onResp or onReq. A pay response is republished as
 * a local broadcast carrying a type code, plus the error code and text on failure. The activity
 * closes at once when there is no API or the intent is not handled.
 */
package com.evmeto.bestpay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class MyWXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 微信带着支付结果打开本页，交给 SDK 解析后回调 onResp；本进程没发起过微信支付时直接关闭
        IWXAPI api = BestPay.getWxApi();
        if (api == null || !api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are only printed, and unlike onResp this path does not finish the activity.
        System.out.println(baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        Intent i = new Intent(Constants.PAY_RESULT_BROADCAST_ACTION);
        // Only pay-type responses are broadcast; any other response type just closes the activity
        // without notifying PayResultReceiver.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {  //支付成功
                i.putExtra("type", Constants.PAY_TYPE_OK);
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {  //用户取消
                i.putExtra("type", Constants.PAY_TYPE_CANCEL);
            } else {  // 支付错误
                // Only the error case carries errCode and errStr extras, and PayResultReceiver
                // reads them back under these same keys.
                i.putExtra("type", Constants.PAY_TYPE_ERROR).putExtra("errCode", baseResp.errCode).putExtra("errStr", baseResp.errStr);
            }
            // Sent through LocalBroadcastManager, so only receivers registered with it in this
            // process get the result.
            manager.sendBroadcast(i);
        }
        finish();
    }
}
