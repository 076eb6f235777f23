/*
 * Countdown that shows the remaining time on a TextView as minutes and seconds and keeps the view
 * unclickable while it runs. The inherited start() begins it; CountDownTimer then calls onTick at
 * each interval and onFinish at the end. onFinish re-enables clicking and notifies the
 * OnTimeEndListener given to the constructor.
 */
package com.tornerio.lovcae.tools;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.DecimalFormat;

public class PeterTimeCountRefresh extends CountDownTimer {
    private TextView button;
    OnTimeEndListener onTimeEndListener;
    private long millisUntilFinished;

    public PeterTimeCountRefresh(long millisInFuture, long countDownInterval, TextView button, OnTimeEndListener onTimeEndListener) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        this.button = button;
        this.onTimeEndListener = onTimeEndListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
        button.setTextColor(Color.parseColor("#1296db"));
        button.setClickable(false);
        String formatPattern = "##.##";
        DecimalFormat df = new DecimalFormat(formatPattern);

        if ((int) Math.floor(millisUntilFinished / (1000 * 60)) < 10) {
            // With 125000 ms left this gives 2 whole minutes and (125000 % 60000) / 1000 = 5
            // seconds, shown as "02:5"; the seconds are not zero-padded.
            button.setText("0" + (int)Math.floor(millisUntilFinished / (1000 * 60))+ ":" +df.format(millisUntilFinished%(60*1000) / (1000)));
        }else  {
            button.setText(((int) Math.floor(millisUntilFinished / (1000 * 60))) + ":" +df.format(millisUntilFinished%(60*1000) / (1000)));
        }
    }


    @Override
    public void onFinish() {
        button.setClickable(true);
        // The listener given to the constructor must be non-null; it runs after the view becomes
        // clickable again.
        onTimeEndListener.onTimeEnd();
    }
    public  interface OnTimeEndListener{
        public void onTimeEnd();
    }
}
