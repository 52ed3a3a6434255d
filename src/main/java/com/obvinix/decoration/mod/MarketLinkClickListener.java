package com.obvinix.decoration.mod;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MarketLinkClickListener implements View.OnClickListener {
    final SplashActivity.PanelLoadTask controller;

    MarketLinkClickListener(SplashActivity.PanelLoadTask controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        try {
            final Uri uri = Uri.parse("market://details?id=" + SplashActivity.panelConfig.getAppPackage());
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            controller.activity.startActivity(intent);
        } catch (Exception e) {
            final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + SplashActivity.panelConfig.getAppPackage());
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            controller.activity.startActivity(intent);
        }
    }
}
