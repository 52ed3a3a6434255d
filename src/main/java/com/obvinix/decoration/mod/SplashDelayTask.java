/*
 * A Runnable for a background thread: it sleeps for the given number of milliseconds, then posts a
 * SplashNavigateTask to the splash activity's UI thread.
 */
package com.obvinix.decoration.mod;

class SplashDelayTask implements Runnable {
    final SplashActivity.DelayTask delayTask;
    final int delayMillis;

    SplashDelayTask(SplashActivity.DelayTask delayTask, int delayMillis) {
        this.delayTask = delayTask;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(delayMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even when the sleep is interrupted, so navigation still happens, only sooner.
        delayTask.activity.runOnUiThread(new SplashNavigateTask(this));
    }
}
