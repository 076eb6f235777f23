/*
 * Turns the pay-result local broadcast into one call on an OnPayResultListener, then clears the
 * listener so each registration is notified at most once.
 */
package com.evmeto.bestpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PayResultReceiver extends BroadcastReceiver {

    private OnPayResultListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Ignores any broadcast whose action differs from the one MyWXPayEntryActivity sends.
        if (!Constants.PAY_RESULT_BROADCAST_ACTION.equals(action)) {
            return;
        }

        if (mListener != null) {
            // A missing type extra yields 0, which matches no code and falls to default.
            int type = intent.getIntExtra("type", 0);
            switch (type) {
                case Constants.PAY_TYPE_OK:
                    mListener.onPaySuccess();
                    break;
                case Constants.PAY_TYPE_CANCEL:
                    mListener.onPayCancel();
                    break;
                case Constants.PAY_TYPE_ERROR:
                    // A missing errCode gives 0, and errStr may be null, so onPayError can receive
                    // a null message.
                    int errorCode = intent.getIntExtra("errCode", 0);
                    String errorMsg = intent.getStringExtra("errStr");
                    mListener.onPayError(errorCode, errorMsg);
                    break;
                default:
                    // Unknown types are reported as an error with code 0 and an empty message.
                    mListener.onPayError(0, "");
                    break;
            }
            // After this, later broadcasts are dropped until setOnPayResultListener is called
            // again.
            mListener = null;
        }
    }

    public void setOnPayResultListener(OnPayResultListener mListener) {
        this.mListener = mListener;
    }
}
