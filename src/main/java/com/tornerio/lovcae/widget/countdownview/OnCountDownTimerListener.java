/*
 * Callback that MainDownTimerView calls once its countdown reaches zero.
 */
package com.tornerio.lovcae.widget.countdownview;

/**
 * 倒计时结束回调
 */
public interface OnCountDownTimerListener {

    void onFinish();
}
