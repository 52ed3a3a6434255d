/*
 * Opens the store page for the package named in SplashActivity's shared panel config, trying the
 * market scheme first and the web address if starting that intent throws.
 */
package com.obvinix.decoration.mod;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MarketLinkClickListener implements View.OnClickListener {
    final SplashActivity.PanelLoadTask panelLoadTask;

    MarketLinkClickListener(SplashActivity.PanelLoadTask panelLoadTask) {
        this.panelLoadTask = panelLoadTask;
    }

    @Override
    public void onClick(View v) {
        try {
            // With no app that handles the market scheme, startActivity throws
            // ActivityNotFoundException, which lands in the catch below.
            final Uri uri = Uri.parse("market://details?id=" + SplashActivity.panelConfig.getAppPackage());
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            panelLoadTask.activity.startActivity(intent);
        } catch (Exception e) {
            // The same package id as an https link that a browser can open; an exception from this
            // second startActivity is not caught.
            final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + SplashActivity.panelConfig.getAppPackage());
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            panelLoadTask.activity.startActivity(intent);
        }
    }
}
