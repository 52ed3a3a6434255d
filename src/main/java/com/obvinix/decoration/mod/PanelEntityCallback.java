package com.obvinix.decoration.mod;

import com.google.gson.reflect.TypeToken;
import com.obvinix.decoration.mod.model.PanelEntity;

class PanelEntityCallback extends TypeToken<PanelEntity> {
    final SplashActivity.PanelLoadTask controller;

    PanelEntityCallback(SplashActivity.PanelLoadTask controller) {
        this.controller = controller;
    }
}
