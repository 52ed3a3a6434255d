package com.obvinix.decoration.mod;

class SplashDelayTask implements Runnable {
    final SplashActivity.DelayTask loader;
    final int delayMillis;

    SplashDelayTask(SplashActivity.DelayTask loader, int delayMillis) {
        this.loader = loader;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(delayMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loader.activity.runOnUiThread(new SplashNavigateTask(this));
    }
}
