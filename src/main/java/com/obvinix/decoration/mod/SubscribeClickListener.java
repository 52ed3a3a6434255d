/*
 * Starts the subscription purchase through the splash activity's billing processor, with the
 * product id taken from the subscription_id string resource.
 */
package com.obvinix.decoration.mod;

import android.view.View;

class SubscribeClickListener implements View.OnClickListener {
    final SplashActivity activity;

    SubscribeClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.billingProcessor.subscribe(activity, activity.getResources().getString(R.string.subscription_id));
    }
}
