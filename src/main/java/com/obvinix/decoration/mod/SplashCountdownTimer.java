package com.obvinix.decoration.mod;

import android.os.CountDownTimer;
import android.view.View;

class SplashCountdownTimer extends CountDownTimer {
    final SplashActivity.PanelLoadTask controller;

    SplashCountdownTimer(SplashActivity.PanelLoadTask controller, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.controller = controller;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // NOOP
    }

    @Override
    public void onFinish() {
        controller.activity.closeSubscribeButton.setVisibility(View.VISIBLE);
    }
}
