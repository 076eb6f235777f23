/*
 * Shows hour, minute and second boxes separated by colons in a horizontal row and counts them down
 * with a CountDownTimer. setDownTime stores the duration and shows it. startDownTimer cancels any
 * running timer and starts a new one that redraws on each tick, and the listener is called after
 * the final zero is shown. Detaching from the window cancels the timer.
 */
package com.tornerio.lovcae.widget.countdownview;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 倒计时控件, 显示 时:分:秒
 * 用法: setDownTime(毫秒) -> setDownTimerListener -> startDownTimer, cancelDownTimer 停止
 */
public class MainDownTimerView extends LinearLayout {

    private TextView tvHour;
    private TextView tvMinute;
    private TextView tvSecond;

    /**
     * Duration in milliseconds used by the next startDownTimer; the countdown does not write back
     * to it.
     */
    private long downTime;
    private CountDownTimer timer;
    private OnCountDownTimerListener listener;

    public MainDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Children are added in this order, so the row reads hour, colon, minute, colon, second.
        tvHour = addNumber();
        addColon();
        tvMinute = addNumber();
        addColon();
        tvSecond = addNumber();
        showTime(0);
    }

    private TextView addNumber() {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        // 3 dp of horizontal padding converted to pixels, e.g. 9 px at density 3.
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, 0, padding, 0);
        addView(tv);
        return tv;
    }

    private void addColon() {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setText(":");
        int padding = (int) (2 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, 0, padding, 0);
        addView(tv);
    }

    /**
     * 设置倒计时时长(毫秒), 立即显示
     */
    public void setDownTime(long millis) {
        downTime = millis;
        showTime(millis);
    }

    public void setDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    /**
     * Starting with a duration of 0, as when setDownTime was never called, finishes at once.
     */
    public void startDownTimer() {
        // Cancelling first keeps a single timer running, so restarts never stack ticks.
        cancelDownTimer();
        timer = new CountDownTimer(downTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTime(0);
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void cancelDownTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelDownTimer();
    }

    private void showTime(long millis) {
        // Whole seconds, truncated: 2999 ms shows 00:00:02.
        long seconds = millis / 1000;
        // Example: 3725000 ms is 3725 s, giving 01, 02 and 05; hours are not capped, so 100 hours
        // or more show three digits.
        tvHour.setText(twoDigits(seconds / 3600));
        tvMinute.setText(twoDigits(seconds % 3600 / 60));
        tvSecond.setText(twoDigits(seconds % 60));
    }

    private String twoDigits(long value) {
        // Pads single digits with a leading zero, e.g. 7 becomes 07.
        return value < 10 ? "0" + value : "" + value;
    }
}
