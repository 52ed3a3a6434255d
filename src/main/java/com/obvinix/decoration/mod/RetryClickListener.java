package com.obvinix.decoration.mod;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final SplashActivity.PanelLoadTask controller;

    RetryClickListener(SplashActivity.PanelLoadTask controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.activity.loadingLayout.setVisibility(View.VISIBLE);
        controller.activity.subscribeLayout.setVisibility(View.GONE);
        controller.activity.loadAds();
    }
}
