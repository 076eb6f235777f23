/*
 * Stateless singleton countdown listener whose onFinish ignores the timer's end.
 */
package com.tornerio.lovcae.afetsalemodule

import com.tornerio.lovcae.widget.countdownview.OnCountDownTimerListener

object NoOpCountDownListener : OnCountDownTimerListener {
    override fun onFinish() {
    }
}
