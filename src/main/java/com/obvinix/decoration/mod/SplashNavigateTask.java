/*
 * Runs on the UI thread after the splash delay and picks the next step from the shared panel
 * config: an ad from the activity's current network when ads are enabled, otherwise the main
 * screen.
 */
package com.obvinix.decoration.mod;

class SplashNavigateTask implements Runnable {
    final SplashDelayTask splashDelayTask;

    SplashNavigateTask(SplashDelayTask splashDelayTask) {
        this.splashDelayTask = splashDelayTask;
    }

    @Override
    public void run() {
        if (SplashActivity.panelConfig.isAdsEnabled()) {
            splashDelayTask.delayTask.activity.showProviderAd(splashDelayTask.delayTask.activity.adNetworks[splashDelayTask.delayTask.activity.adIndex]);
        } else {
            splashDelayTask.delayTask.activity.openMainActivity();
        }
    }
}
