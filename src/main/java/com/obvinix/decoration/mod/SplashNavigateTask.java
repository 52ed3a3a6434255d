package com.obvinix.decoration.mod;

class SplashNavigateTask implements Runnable {
    final SplashDelayTask splashHandler;

    SplashNavigateTask(SplashDelayTask splashHandler) {
        this.splashHandler = splashHandler;
    }

    @Override
    public void run() {
        if (SplashActivity.panelConfig.isAdsEnabled()) {
            splashHandler.loader.activity.destroyAd(splashHandler.loader.activity.adNetworks[splashHandler.loader.activity.adIndex]);
        } else {
            splashHandler.loader.activity.openMainActivity();
        }
    }
}
