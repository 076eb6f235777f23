/*
 * Counts down on a send button. Each tick disables it and shows the whole seconds left, and the
 * finish re-enables it with a resend label.
 */
package com.tornerio.lovcae.tools;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * @Description: 按钮倒计时
 */
public class TimeCount extends CountDownTimer {
    TextView btn_send;
    public TimeCount(long millisInFuture, long countDownInterval, TextView btn_send) {
        super(millisInFuture, countDownInterval);
        this.btn_send=btn_send;
    }

    @Override
    public void onFinish() {
        btn_send.setText("重新发送");
        btn_send.setClickable(true);
    }

    @Override
    public void onTick(long milli) {
        btn_send.setClickable(false);
        // Integer division truncates, so 4999 ms remaining shows as 4.
        btn_send.setText(milli / 1000+"秒后重发");
    }
}
