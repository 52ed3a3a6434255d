package com.obvinix.decoration.mod;

import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

class SplashDismissListener implements View.OnClickListener {
    final SplashActivity.PanelLoadTask controller;
    final ImageView bannerView;
    final ImageView fallbackView;
    final ImageView splashImage;

    SplashDismissListener(SplashActivity.PanelLoadTask controller, ImageView bannerView, ImageView fallbackView, ImageView splashImage) {
        this.controller = controller;
        this.bannerView = bannerView;
        this.fallbackView = fallbackView;
        this.splashImage = splashImage;
    }

    @Override
    public void onClick(View v) {
        bannerView.setVisibility(View.GONE);
        fallbackView.setVisibility(View.GONE);
        Picasso.get().load(R.drawable.splash).into(splashImage);
        controller.activity.subscribeLayout.setVisibility(View.VISIBLE);
    }
}
