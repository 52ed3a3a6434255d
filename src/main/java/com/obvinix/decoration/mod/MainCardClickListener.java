/*
 * Handles a card tap in MainActivity: it stores the tapped position in the activity, then tries to
 * show an ad from the current fallback network, and opens ItemActivity directly if that throws.
 */
package com.obvinix.decoration.mod;

import android.view.View;

import com.obvinix.decoration.mod.adapter.CardAdapter;

class MainCardClickListener implements CardAdapter.OnCardClickListener {
    final MainActivity activity;

    MainCardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View v) {
        // Set before the ad attempt, so the position is in place whether the ad path or the
        // fallback runs.
        activity.selectedIndex = position;
        try {
            MainActivity.showProviderAd(activity, activity.fallbackNetworks[activity.fallbackIndex]);
        } catch (Exception e) {
            activity.openItemActivity();
        }
    }
}
