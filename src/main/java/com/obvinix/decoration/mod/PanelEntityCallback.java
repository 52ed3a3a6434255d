package com.obvinix.decoration.mod;

import com.obvinix.decoration.mod.model.PanelEntity;

class PanelEntityCallback extends b.c.b.c.a_2<PanelEntity> {
    final SplashActivity.PanelLoadTask controller;

    PanelEntityCallback(SplashActivity.PanelLoadTask controller) {
        this.controller = controller;
    }
}
