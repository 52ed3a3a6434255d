/*
 * Closes the splash ad overlay: it hides the close cross and the ad image, uses Picasso to load
 * the bundled splash drawable into the splash image, and reveals the subscribe layout.
 */
package com.obvinix.decoration.mod;

import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

class SplashDismissListener implements View.OnClickListener {
    final SplashActivity.PanelLoadTask panelLoadTask;
    /**
     * All three views are fixed at construction, so this listener acts only on the views it was
     * built with.
     */
    final ImageView crossView;
    final ImageView adImageView;
    final ImageView splashImage;

    SplashDismissListener(SplashActivity.PanelLoadTask panelLoadTask, ImageView crossView, ImageView adImageView, ImageView splashImage) {
        this.panelLoadTask = panelLoadTask;
        this.crossView = crossView;
        this.adImageView = adImageView;
        this.splashImage = splashImage;
    }

    @Override
    public void onClick(View v) {
        crossView.setVisibility(View.GONE);
        adImageView.setVisibility(View.GONE);
        Picasso.get().load(R.drawable.splash).into(splashImage);
        panelLoadTask.activity.subscribeLayout.setVisibility(View.VISIBLE);
    }
}
