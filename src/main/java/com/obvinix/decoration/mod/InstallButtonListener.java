/*
 * Click handler for the install button that picks one of three outcomes from the activity's button
 * state, its premium flag and the item type. A premium item without a subscription sends the user
 * to SplashActivity and finishes this screen. Otherwise a storage permission request matched to
 * the type starts the install path.
 */
package com.obvinix.decoration.mod;

import android.content.Intent;
import android.view.View;

class InstallButtonListener implements View.OnClickListener {
    final boolean subscribed;
    final InstallActivity installActivity;
    InstallButtonListener(InstallActivity installActivity, boolean subscribed) {
               this.installActivity = installActivity;
               this.subscribed = subscribed;
    }

    @Override
    public void onClick(View view) {
        // Any state other than "INSTALL" takes the ad branch below.
        if (installActivity.buttonState.equals("INSTALL")) {
            if (installActivity.premium  && !subscribed) {
                Intent intent = new Intent(installActivity, SplashActivity.class);
                installActivity.startActivity(intent);
                installActivity.finish();
            } else {
                // A type other than these three matches no case, so the click does nothing.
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
            // Any exception here, including backupIndex past the end of backupProviders, falls
            // through to openMinecraftPe.
            try {
                InstallActivity.showAd(installActivity, installActivity.backupProviders[installActivity.backupIndex]);
            } catch (Exception e) {
                installActivity.openMinecraftPe();
            }
        }
    }
}
