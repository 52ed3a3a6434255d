/*
 * Main list screen that builds a fixed list of five mods and shows them as cards in a one-column
 * grid. Under the same conditions as the item screen, it also runs a banner chain and a fallback
 * provider chain from SplashActivity.panelConfig. Card clicks go through MainCardClickListener.
 * selectedIndex chooses the mod whose picture, description, type and premium flag are passed to
 * ItemActivity. After a provider ad closes, the fallback chain restarts at its first entry and the
 * item screen opens.
 */
package com.obvinix.decoration.mod;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obvinix.decoration.mod.adapter.CardAdapter;
import com.obvinix.decoration.mod.ads.AdProvider;
import com.obvinix.decoration.mod.ads.AdProviderListener;
import com.obvinix.decoration.mod.adnetworks.AdMobProvider;
import com.obvinix.decoration.mod.adnetworks.AppnextProvider;
import com.obvinix.decoration.mod.adnetworks.FacebookProvider;
import com.obvinix.decoration.mod.adnetworks.StartAppProvider;
import com.obvinix.decoration.mod.model.Mod;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements AdProviderListener {


    /**
     * Null until populateMods fills it, which onCreate does before building the adapter from it.
     */
    private List<Mod> mods = null;
    private AdProvider adProvider;
    private RelativeLayout adContainer;

    /**
     * Must be a valid index into mods whenever openItemActivity runs, including from the ad
     * callbacks.
     */
    int selectedIndex;
    // banner ads
    private String[] adNetworks;
    private String[] adIds;
    /**
     * Position in adNetworks of the banner being tried; loadAds resets it to 0.
     */
    private int adIndex = 0;


    // provider ads
    String[] fallbackNetworks;
    private String[] fallbackIds;
    /**
     * Reset to 0 by loadFallbackAds, so every reload restarts the fallback chain at its first
     * network.
     */
    int fallbackIndex = 0;

    @Override
    public void onLoadFailed() {
        // Past the end of the banner lists, the exception is only logged and no further banner is
        // tried.
        try {
            adIndex++;
            showAd(adNetworks[adIndex], adIds[adIndex]);
        } catch (ArrayIndexOutOfBoundsException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onShowFailed() {
        // When no fallback network is left, the exception opens the selected item instead of
        // showing an ad.
        try {
            fallbackIndex++;
            loadFallbackProvider(fallbackNetworks[fallbackIndex], fallbackIds[fallbackIndex]);
        } catch (ArrayIndexOutOfBoundsException e) {
            openItemActivity();
            e.printStackTrace();
        }

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {
        // Reloading first restarts the fallback chain at entry 0 and starts loading a provider
        // again, so a later card click has a provider to show.
        loadFallbackAds();
        openItemActivity();
    }


    /**
     * Unlike the item screen, this does not finish, so MainActivity stays beneath ItemActivity on
     * the back stack.
     */
    final void openItemActivity(){
        Intent intent = new Intent(this, ItemActivity.class);
        // These keys must match what ItemActivity reads, including the "descripcion" spelling.
        intent.putExtra("picture", mods.get(selectedIndex).getPicture());
        intent.putExtra("descripcion", mods.get(selectedIndex).getDescription());
        intent.putExtra("tipo", mods.get(selectedIndex).getType());
        intent.putExtra("isPremium", mods.get(selectedIndex).isPremium());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        populateMods();
        adContainer = findViewById(R.id.relativeLayoutAd);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // A span count of 1 lays the cards out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this,1));
        CardAdapter cardAdapter = new CardAdapter(mods);
        recyclerView.setAdapter(cardAdapter);
        cardAdapter.setOnCardClickListener(new MainCardClickListener(this));
        SharedPreferences preferences = getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        // Users holding the premium preference from a purchase skip both ad chains entirely.
        if (!preferences.getBoolean("premium", false)) {
            if (SplashActivity.panelConfig != null && SplashActivity.panelConfig.isAdsEnabled()) {
                loadFallbackAds(); // provider ads are loaded first
                loadAds();
            }
        }
    }

    /**
     * The null check makes repeat calls do nothing, so the list is built once per activity
     * instance. The first three entries are flagged premium and the last two are not.
     */
    private void populateMods() {
        if (mods == null) {
            mods = new ArrayList<>();
            mods.add(new Mod("DECORATION BLOCKS (PRO)", R.drawable.mod, getResources().getString(R.string.description_1),
                    "MOD", true));
            mods.add(new Mod("DECORATION MOD (PRO)", R.drawable.mod2, getResources().getString(R.string.description_2),
                    "MOD", true));
            mods.add(new Mod("FURNITURE CRAYFISH (PRO)", R.drawable.mod3, getResources().getString(R.string.description_3),
                    "MOD", true));
            mods.add(new Mod("MINE-FURNITURE", R.drawable.mod4, getResources().getString(R.string.description_4),
                    "MOD", false));
            mods.add(new Mod("FURNICRAFT", R.drawable.mod5, getResources().getString(R.string.description_5),
                    "MOD", false));
        }
    }

    /**
     * Both the network and id strings must be non-empty, or nothing loads. When the config is
     * missing or ads are off, the selected item opens directly.
     */
    private void loadFallbackAds() {
        fallbackIndex = 0;
        if (SplashActivity.panelConfig != null && SplashActivity.panelConfig.isAdsEnabled()) {
            if (SplashActivity.panelConfig.getFallbackNetworks() != null && !SplashActivity.panelConfig.getFallbackNetworks().equals("") &&
                    SplashActivity.panelConfig.getFallbackIds() != null && !SplashActivity.panelConfig.getFallbackIds().equals("")) {
                fallbackNetworks = SplashActivity.panelConfig.getFallbackNetworks().split("\\s*,\\s*");
                fallbackIds = SplashActivity.panelConfig.getFallbackIds().split("\\s*,\\s*");
                try {
                    // A list that splits into nothing makes index 0 throw, which opens the
                    // selected item instead.
                    loadFallbackProvider(fallbackNetworks[0], fallbackIds[0]);
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    openItemActivity();
                }
            }
        } else {
            openItemActivity();
        }
    }

    /**
     * Reads panelConfig without a null check, so it relies on the caller's check, as in onCreate.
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
     * Example with "facebook, foo, admob": when facebook fails to show, index 1 is "foo". The
     * default branch hands it to onShowFailed, which advances to admob. Recognised names replace
     * adProvider and start loading it with this activity as listener.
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
     * Static entry point that lets code holding a MainActivity reference reach the private
     * showProviderAd.
     */
    static void showProviderAd(MainActivity activity, String network) {
        activity.showProviderAd(network);
    }

    /**
     * Adds one network's banner to adContainer; a load failure reaches onLoadFailed, which tries
     * the next entry. An unrecognised name adds nothing and stops the chain.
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
                // Only this branch issues its own AdRequest, with the emulator as a test device,
                // and the cast relies on AdMobProvider returning an AdView.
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
     * Each recognised name calls show() on the single adProvider last loaded, so the name only
     * screens out unknown networks.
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
