/*
 * On retry, shows the splash loading layout, hides the subscribe layout and starts ad loading
 * again through the activity held by the panel load task.
 */
package com.obvinix.decoration.mod;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final SplashActivity.PanelLoadTask panelLoadTask;

    RetryClickListener(SplashActivity.PanelLoadTask panelLoadTask) {
        this.panelLoadTask = panelLoadTask;
    }

    @Override
    public void onClick(View v) {
        panelLoadTask.activity.loadingLayout.setVisibility(View.VISIBLE);
        panelLoadTask.activity.subscribeLayout.setVisibility(View.GONE);
        panelLoadTask.activity.loadAds();
    }
}
