/*
 * Shows one item's picture and description. For users without the premium preference, and only
 * while the panel config has ads enabled, it runs two ad chains read from
 * SplashActivity.panelConfig. Banner entries fill adContainer one network at a time and move to
 * the next entry on each load failure. Fallback entries load a full provider into adProvider and
 * move on when showing fails. Closing that provider's ad, or running out of fallback entries,
 * opens InstallActivity with the item's extras and finishes this screen.
 */
package com.obvinix.decoration.mod;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obvinix.decoration.mod.ads.AdProvider;
import com.obvinix.decoration.mod.ads.AdProviderListener;
import com.obvinix.decoration.mod.adnetworks.AdMobProvider;
import com.obvinix.decoration.mod.adnetworks.AppnextProvider;
import com.obvinix.decoration.mod.adnetworks.FacebookProvider;
import com.obvinix.decoration.mod.adnetworks.StartAppProvider;

public class ItemActivity extends AppCompatActivity implements AdProviderListener {

    /**
     * Provider most recently created by loadFallbackProvider; showProviderAd calls show() on this
     * one, whatever network name it receives.
     */
    private AdProvider adProvider;
    private RelativeLayout adContainer;
    private String type;
    String description;
    private boolean premium;

    // banner ads
    private String[] adNetworks;
    private String[] adIds;
    /**
     * Position in adNetworks of the banner being tried; entry i of adIds is the unit id paired
     * with network i.
     */
    private int adIndex = 0;

    // provider ads
    String[] fallbackNetworks;
    private String[] fallbackIds;
    /**
     * Position in fallbackNetworks; each show failure advances it by one.
     */
    int fallbackIndex = 0;


    @Override
    public void onLoadFailed() {
        // Running past the end of the banner lists is caught and only logged, so the container
        // keeps whatever banner it has, or none.
        try {
            adIndex++;
            showAd(adNetworks[adIndex], adIds[adIndex]);
        } catch (ArrayIndexOutOfBoundsException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onShowFailed() {
        // Example with fallback networks "admob, unity, startapp": a failed admob show moves to
        // index 1. There "unity" hits the default branch of loadFallbackProvider, which calls back
        // here and moves to index 2, startapp. A failure there reaches index 3, and the exception
        // opens InstallActivity.
        try {
            fallbackIndex++;
            loadFallbackProvider(fallbackNetworks[fallbackIndex], fallbackIds[fallbackIndex]);
        } catch (ArrayIndexOutOfBoundsException e) {
            openInstallActivity();
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {
        openInstallActivity();
    }


    /**
     * finish() removes this screen, so going back from InstallActivity does not return to it.
     */
    final void openInstallActivity(){
        Intent intent = new Intent(this, InstallActivity.class);
        intent.putExtra("tipo", type);
        intent.putExtra("description", description);
        intent.putExtra("isPremium", premium);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        adContainer =  findViewById(R.id.relativeLayoutAd);
        TextView title = findViewById(R.id.textView);
        // The key is "descripcion", matching what MainActivity puts, while the value is passed on
        // to InstallActivity under "description".
        description = getIntent().getStringExtra("descripcion");
        title.setText(description);
        int picture = getIntent().getIntExtra("picture",R.drawable.mod);
        ImageView imageView = findViewById(R.id.ivShow);
        imageView.setImageResource(picture);
        type = getIntent().getStringExtra("tipo");
       premium = getIntent().getBooleanExtra("isPremium", false);
        Button buttonInstall = findViewById(R.id.buttonInstall);
        buttonInstall.setOnClickListener(new ItemClickListener(this));
        // The "premium" preference is written by SplashActivity after a subscription purchase and
        // turns off both ad chains on this screen.
        SharedPreferences preferences = getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        if (!preferences.getBoolean("premium", false)) {
            if (SplashActivity.panelConfig != null && SplashActivity.panelConfig.isAdsEnabled()) {
                loadFallbackAds(); // provider ads are loaded first
                loadAds();
            }
        }
    }

    /**
     * Both the network and id strings must be non-empty, or nothing loads. Entry i of each list is
     * paired, so "admob, facebook" with "a1,b2" tries admob with a1 first. When the config is
     * missing or ads are off, the user goes straight to InstallActivity.
     */
    private void loadFallbackAds() {
        if (SplashActivity.panelConfig != null && SplashActivity.panelConfig.isAdsEnabled()) {
            if (SplashActivity.panelConfig.getFallbackNetworks() != null && !SplashActivity.panelConfig.getFallbackNetworks().equals("") &&
                    SplashActivity.panelConfig.getFallbackIds() != null && !SplashActivity.panelConfig.getFallbackIds().equals("")) {
                fallbackNetworks = SplashActivity.panelConfig.getFallbackNetworks().split("\\s*,\\s*");
                fallbackIds = SplashActivity.panelConfig.getFallbackIds().split("\\s*,\\s*");
                try {
                    loadFallbackProvider(fallbackNetworks[0], fallbackIds[0]);
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    openInstallActivity();
                }
            }
        } else {
            openInstallActivity();
        }
    }

    /**
     * Reads panelConfig without a null check, so the caller must have checked it first, as
     * onCreate does.
     */
    private void loadAds() {
        adIndex = 0;
        if (SplashActivity.panelConfig.getAdNetworks() != null && !SplashActivity.panelConfig.getAdNetworks().equals("") &&
                SplashActivity.panelConfig.getAdIds() != null && !SplashActivity.panelConfig.getAdIds().equals("")) {
            adNetworks = SplashActivity.panelConfig.getAdNetworks().split("\\s*,\\s*");
            adIds = SplashActivity.panelConfig.getAdIds().split("\\s*,\\s*");
            try {
                showAd(adNetworks[0], adIds[0]);
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static entry point that lets code holding an ItemActivity reference reach the private
     * showProviderAd.
     */
    static void showProviderAd(ItemActivity activity, String network) {
        activity.showProviderAd(network);
    }

    /**
     * Builds the provider matching the name and starts loading it with this activity as listener,
     * so its outcome comes back through the AdProviderListener callbacks. An unknown name skips to
     * the next entry through onShowFailed before any provider is created.
     */
    private void loadFallbackProvider(String adNetwork, String id) {
        int position = -1;
        switch (adNetwork) {
            case "admob":
                position = 1;
                break;
            case "startapp":
                position = 3;
                break;
            case "facebook":
                position = 0;
                break;
            case "appnext":
                position = 2;
                break;
            default:
                onShowFailed();
                return;
        }
        switch (position) {
            case 0:
                adProvider = new FacebookProvider();
                break;
            case 1:
                adProvider = new AdMobProvider();
                break;
            case 2:
                adProvider = new AppnextProvider();
                break;
            case 3:
                adProvider = new StartAppProvider();
        }
        adProvider.listener = this;
        adProvider.load(this, id);
    }

    /**
     * Adds one network's banner to adContainer with this activity as listener, so a load failure
     * lets onLoadFailed try the next entry. An unrecognised name leaves position at -1, adds
     * nothing and does not advance the chain.
     */
    private void showAd(String network, String id) {
        int position = -1;
        switch (network) {
            case "admob":
                position = 1;
                break;
            case "startapp":
                position = 3;
                break;
            case "facebook":
                position = 0;
                break;
            case "appnext":
                position = 2;
                break;
        }
        switch (position) {
            case 0:
                FacebookProvider facebookProvider = new FacebookProvider();
                facebookProvider.listener = this;
                adContainer.addView(facebookProvider.createBannerView(this, id));
                break;
            case 1:
                AdMobProvider adMobProvider = new AdMobProvider();
                adMobProvider.listener = this;
                // Only the AdMob branch builds and issues an AdRequest here, with the emulator
                // registered as a test device; the cast relies on AdMobProvider returning an
                // AdView.
                AdView bannerView = (AdView) adMobProvider.createBannerView(this, id);
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
                bannerView.loadAd(adRequestBuilder.build());
                adContainer.addView(bannerView);
                break;
            case 2:
                AppnextProvider appnextProvider = new AppnextProvider();
                appnextProvider.listener = this;
                adContainer.addView(appnextProvider.createBannerView(this,id));
                break;
            case 3:
                StartAppProvider startAppProvider = new StartAppProvider();
                startAppProvider.listener = this;
                adContainer.addView(startAppProvider.createBannerView(this, id));
        }
    }

    /**
     * Every recognised name calls show() on the same adProvider, so the name only filters out
     * unknown networks and does not pick the provider.
     */
    private void showProviderAd(String network) {
        int position = -1;
        switch (network) {
            case "admob":
                position = 1;
                break;
            case "startapp":
                position = 3;
                break;
            case "facebook":
                position = 0;
                break;
            case "appnext":
                position = 2;
                break;
        }
        switch (position) {
            case 0:
                adProvider.show();
                break;
            case 1:
                adProvider.show();
                break;
            case 2:
                adProvider.show();
                break;
            case 3:
                adProvider.show();
        }
    }
}
