package com.obvinix.decoration.mod;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class MarketLinkListener implements DialogInterface.OnClickListener {
    final InstallActivity installActivity;
    MarketLinkListener(InstallActivity installActivity) {
        this.installActivity = installActivity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Opens this app's own store page through the market: scheme, built from the running
        // package name.
        Uri uri = Uri.parse("market://details?id=" + installActivity.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        installActivity.startActivity(myAppLinkToMarket);
    }
}
