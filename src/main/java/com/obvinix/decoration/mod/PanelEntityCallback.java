/*
 * A Gson TypeToken subclass that captures the PanelEntity type for deserialization and holds the
 * splash load task that created it.
 */
package com.obvinix.decoration.mod;

import com.google.gson.reflect.TypeToken;
import com.obvinix.decoration.mod.model.PanelEntity;

class PanelEntityCallback extends TypeToken<PanelEntity> {
    final SplashActivity.PanelLoadTask panelLoadTask;

    PanelEntityCallback(SplashActivity.PanelLoadTask panelLoadTask) {
        this.panelLoadTask = panelLoadTask;
    }
}
