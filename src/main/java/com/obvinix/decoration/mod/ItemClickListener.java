/*
 * Handles a tap in ItemActivity by showing an ad from the network at the activity's current
 * fallback index; if that throws, it opens the install screen instead.
 */
package com.obvinix.decoration.mod;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ItemActivity activity;

    ItemClickListener(ItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            ItemActivity.showProviderAd(activity, activity.fallbackNetworks[activity.fallbackIndex]);
        } catch (Exception e) {
            activity.openInstallActivity();
        }
    }
}
