package com.obvinix.decoration.mod;

import android.content.Intent;
import android.view.View;

class InstallButtonListener implements View.OnClickListener {
    final boolean nesitaSplash;
    final InstallActivity installActivity;
    InstallButtonListener(InstallActivity installActivity, boolean nesitaSplash) {
               this.installActivity = installActivity;
               this.nesitaSplash = nesitaSplash;
    }

    @Override
    public void onClick(View view) {
        if (installActivity.buttonState.equals("INSTALL")) {
            if (installActivity.premium  && !nesitaSplash) {
                Intent intent = new Intent(installActivity, SplashActivity.class);
                installActivity.startActivity(intent);
                installActivity.finish();
            } else {
                switch (installActivity.type) {

                    case "BLOCKLAUNCHER":
                        installActivity.requestStoragePermissionForDownload();
                        break;
                    case "MAPA":
                        installActivity.requestStoragePermissionForMap();
                        break;
                    case "MOD":
                        installActivity.requestStoragePermissionForMods();
                        break;
                }
            }
        } else {
            try {
                InstallActivity.showAd(installActivity, installActivity.backupProviders[installActivity.backupIndex]);
            } catch (Exception e) {
                installActivity.openMinecraftPe();
            }
        }
    }
}
