/*
 * A countdown that does nothing on each tick and, once the full time has passed, makes the splash
 * screen's close-subscribe button visible.
 */
package com.obvinix.decoration.mod;

import android.os.CountDownTimer;
import android.view.View;

class SplashCountdownTimer extends CountDownTimer {
    final SplashActivity.PanelLoadTask panelLoadTask;

    SplashCountdownTimer(SplashActivity.PanelLoadTask panelLoadTask, long millisInFuture, long countDownInterval) {
        // millisInFuture is the total wait and countDownInterval the tick spacing; as with any
        // CountDownTimer, nothing runs until start() is called.
        super(millisInFuture, countDownInterval);
        this.panelLoadTask = panelLoadTask;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // NOOP
    }

    @Override
    public void onFinish() {
        panelLoadTask.activity.closeSubscribeButton.setVisibility(View.VISIBLE);
    }
}
