/*
 * Shows a payment countdown as minutes and seconds on a text view and keeps it unclickable while
 * running. At the end it switches to a timeout label and becomes clickable again.
 */
package com.tornerio.lovcae.tools;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * @Description: 顶部倒计时
 */
@SuppressWarnings("ALL")
public class TimeCountRefresh extends CountDownTimer {
    private long millisUntilFinished;
    private TextView button;

    public TimeCountRefresh(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
        button.setClickable(false);
        button.setTextSize(11.5f);
        DecimalFormat decimalFormat=new DecimalFormat("##.##");
        // Both divisions are integer. For 125000 ms the minutes are 2 and the seconds 5000 / 1000
        // = 5, shown as "2:5" because the pattern adds no leading zero.
        button.setText("支付剩余时间  " + (int) Math.floor(millisUntilFinished / (60 * 1000)) +":"+ decimalFormat.format((millisUntilFinished % (60 * 1000))/1000));

    }

    @Override
    public void onFinish() {
        button.setText("订单超时");
        button.setClickable(true);
    }
}
