/*
 * Launch screen that initialises the four ad SDKs and the billing processor. It then fetches a web
 * page on a background task and parses the panel configuration from that page's text into the
 * static panelConfig that the other screens read. With a promo link it shows a promo image and a
 * close cross. Otherwise a countdown starts, and for users with the premium preference the
 * fallback provider chain is loaded. The first load triggers a delay through DelayTask, and
 * closing an ad, exhausting the chain or a purchase opens MainActivity and finishes this screen.
 */
package com.obvinix.decoration.mod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.appnext.base.Appnext;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.obvinix.decoration.mod.ads.AdProvider;
import com.obvinix.decoration.mod.ads.AdProviderListener;
import com.obvinix.decoration.mod.adnetworks.AdMobProvider;
import com.obvinix.decoration.mod.adnetworks.AppnextProvider;
import com.obvinix.decoration.mod.adnetworks.FacebookProvider;
import com.obvinix.decoration.mod.adnetworks.StartAppProvider;
import com.obvinix.decoration.mod.util.KeyUrlBuilder;
import com.obvinix.decoration.mod.util.NetworkUtils;
import com.obvinix.decoration.mod.model.PanelEntity;

import java.lang.reflect.Type;
import java.net.URL;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class SplashActivity extends Activity implements AdProviderListener, BillingProcessor.IBillingHandler {

    private AdProvider adProvider;
    /**
     * Static and shared: PanelLoadTask writes it, MainActivity and ItemActivity read it, and it
     * stays null when the fetch or parsing fails.
     */
    static PanelEntity panelConfig;
    BillingProcessor billingProcessor;



    // views

    RelativeLayout loadingLayout;
    RelativeLayout subscribeLayout;
    ImageView closeSubscribeButton;
    private Button subscribeButton;
    private TextView premiumTextView;

    // ads
    String[] adNetworks;
    /**
     * Filled in loadAds from the panel's fallback lists, with entry i used together with
     * adNetworks entry i.
     */
    private String[] adIds;
    int adIndex = 0;
    /**
     * Lets one load start only one DelayTask; onShowFailed sets it back to true so the next
     * provider's load can start one too.
     */
    private boolean firstLaunch = true;

    /**
     * Load failures are ignored here; only show failures advance the chain.
     */
    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onAdLoaded() {
        if(firstLaunch) {
           firstLaunch = false;
            new DelayTask().execute(3000);
        }
    }

    @Override
    public void onShowFailed() {
        // Example with "startapp, admob": a failed startapp show moves on to admob. A failure
        // there runs past the list, and the exception opens MainActivity.
        try {
            adIndex++;
            firstLaunch = true;
            loadFallbackProvider(adNetworks[adIndex], adIds[adIndex]);
        } catch (ArrayIndexOutOfBoundsException e) {
            openMainActivity();
            e.printStackTrace();
        }

    }

    @Override
    public void onAdClosed() {
        openMainActivity();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor gets the first look at activity results; only results it does not
        // handle reach the default implementation.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, which is why these calls come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Minecrafter.ttf");
        // views
        loadingLayout = findViewById(R.id.relativeLayoutLoading);
        subscribeLayout = findViewById(R.id.relativeLayoutSuscribe);
        closeSubscribeButton = findViewById(R.id.ivCloseSuscribe);
        subscribeButton = findViewById(R.id.suscribeButton);
        premiumTextView = findViewById(R.id.premiumVersionTextView);
        premiumTextView.setTypeface(typeface);
        subscribeButton.setTypeface(typeface);
        subscribeButton.setOnClickListener(new SubscribeClickListener(this));

        // initialization
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this);
        StartAppSDK.init(this, getResources().getString(R.string.startapp_id), true);
        StartAppAd.disableSplash();
        Appnext.init(this);
        // Passing this activity as handler routes purchase, error and initialisation callbacks to
        // the methods below.
        billingProcessor = new BillingProcessor(this, getResources().getString(R.string.license_key), this);
        billingProcessor.initialize();
        KeyUrlBuilder keyUrlBuilder = new KeyUrlBuilder(getResources().getString(R.string.key_url));
        String webPage = getResources().getString(R.string.page_url);
        try {
            // A failure to build the URL, or an exception starting the task, sends the user
            // straight to MainActivity without panel data. When not connected, only a toast is
            // shown and the screen stays as it is.
            URL url = new URL(keyUrlBuilder.build(webPage));
            if (NetworkUtils.isNotConnected()) {
                Toast.makeText(this,"There is an internet error connection. Please restart the app.", Toast.LENGTH_LONG).show();
            } else {
                try {
                    new PanelLoadTask().execute(url.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    openMainActivity();
                }
            }
        } catch (Exception e) {
            openMainActivity();
        }
    }

    class PanelLoadTask extends AsyncTask<String, String, PanelEntity> {
        final SplashActivity activity = SplashActivity.this;

        private PanelLoadTask() {}

        @Override
        protected PanelEntity doInBackground(String... strings) {
            try {
                // The request carries a query parameter and a fixed user agent, accepts any
                // content type and times out after 10 seconds. Only the page's plain text is used,
                // not its HTML.
                Connection connection = Jsoup.connect(strings[0]);
                connection.data("query", "JavaScript");
                connection.userAgent("Firefox");
                connection.ignoreContentType(true);
                connection.timeout(10000);
                String text = connection.get().text();
                // the panel JSON follows the "#DOC#" marker in the page text
                String json = text.split("#DOC#")[1];
                // The type token from PanelEntityCallback tells Gson which type to build.
                Type type = new PanelEntityCallback(this).getType();
                panelConfig = new Gson().fromJson(json, type);
                return panelConfig;
            } catch (Exception e) {
                // Any failure, including a page without the marker where index 1 is out of range,
                // yields null, which onPostExecute handles like a config without a promo link.
                return null;
            }
        }

        protected void onPostExecute(PanelEntity config) {
            super.onPostExecute(config);
            // A non-empty promo link hides the loading and subscribe layouts and shows the promo
            // image with its cross. From there, the image and cross listeners take over
            // navigation.
            if (config != null && config.getPromoLink().length() > 0) {
                loadingLayout.setVisibility(View.GONE);
                subscribeLayout.setVisibility(View.GONE);
                ImageView crossView = findViewById(R.id.ivCloseCross);
                ImageView imageView = findViewById(R.id.ivBackground);
                Picasso.get().load(panelConfig.getImageUrl()).into(imageView);
                ImageView adImageView = findViewById(R.id.ivAd);
                crossView.setVisibility(View.VISIBLE);
                adImageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new MarketLinkClickListener(this));
                crossView.setOnClickListener(new SplashDismissListener(this,crossView, adImageView, imageView));
            } else {
                SharedPreferences preferences = getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
                // Only users holding the premium preference load the fallback chain here and see
                // the loading layout.
                if (preferences.getBoolean("premium", false)) {
                    loadAds();
                    loadingLayout.setVisibility(View.VISIBLE);
                }
                // Counts down 3000 ms in 1000 ms ticks; what happens when it ends is left to
                // SplashCountdownTimer.
                new SplashCountdownTimer(this, 3000, 1000).start();
                closeSubscribeButton.setOnClickListener(new RetryClickListener(this));
            }
        }
    }

    class DelayTask extends AsyncTask<Integer, String, String> {
        final SplashActivity activity = SplashActivity.this;

        private DelayTask() {}

        @Override
        protected String doInBackground(Integer... numbers) {
            // Starts a separate thread running SplashDelayTask with the given delay and returns at
            // once, so the AsyncTask itself finishes immediately while that thread runs.
            int delay = numbers[0];
            new Thread(new SplashDelayTask(this, delay)).start();
            return null;
        }


    }

    @Override
    public void onDestroy() {
        // The null check guards a destroy that happens before onCreate has created the processor.
        if (billingProcessor != null)
            billingProcessor.release();
        super.onDestroy();
    }

    /**
     * Each recognised name calls show() on the single adProvider last loaded; an unknown name does
     * nothing.
     */
    final void showProviderAd(String network) {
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

    /**
     * An unknown name advances to the next entry through onShowFailed without creating a provider.
     * A known one replaces adProvider and starts loading with this activity as listener.
     */
    private void loadFallbackProvider(String network, String id) {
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
     * finish() removes this screen, so going back from MainActivity does not return here.
     */
    final void openMainActivity() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    /**
     * When the config is missing or ads are off, MainActivity opens directly. When either fallback
     * string is empty, nothing happens here.
     */
    final void loadAds() {
        if (SplashActivity.panelConfig != null && SplashActivity.panelConfig.isAdsEnabled()) {
            if (SplashActivity.panelConfig.getFallbackNetworks() != null && !SplashActivity.panelConfig.getFallbackNetworks().equals("") &&
                    SplashActivity.panelConfig.getFallbackIds() != null && !SplashActivity.panelConfig.getFallbackIds().equals("")) {
                adNetworks = SplashActivity.panelConfig.getFallbackNetworks().split("\\s*,\\s*");
                adIds = SplashActivity.panelConfig.getFallbackIds().split("\\s*,\\s*");
                try {
                    loadFallbackProvider(adNetworks[0], adIds[0]);
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    openMainActivity();
                }
            }
        } else {
            openMainActivity();
        }
    }

    @Override
    public void onBillingError(int errorCode, Throwable throwable) {
        // Only the code is logged; the throwable is dropped and the screen stays where it is.
        Log.d("ERROR_BILLING", String.valueOf(errorCode));
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
       // Only the configured subscription id sets the premium preference, which the other screens
       // check to skip ads. MainActivity opens for any purchased product.
       if (productId.equals(getResources().getString(R.string.subscription_id))) {
           SharedPreferences preferences =  getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
           SharedPreferences.Editor editor = preferences.edit();
           editor.putBoolean("premium", true);
           editor.apply();
       }
        openMainActivity();
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingInitialized() {

    }
}
