/*
 * Runs SplashActivity against a panel page served on localhost:8080. It covers three outcomes: a
 * promo image when promoLink is set, a countdown then interstitial then MainActivity when it is
 * empty, and MainActivity straight after the countdown when the page has no panel. start waits
 * until the splash wires a click on its close or background image, the sign that the page has been
 * handled. Each test's server is stopped in tearDown so the next test can bind the same port.
 */
package com.obvinix.decoration.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private HttpServer server;
    private SplashActivity activity;

    @Before
    public void setUp() {
        SplashActivity.panelConfig = null;
        // PicassoProvider supplies Picasso's context; under Robolectric it has to be registered by
        // hand.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void start(String page) throws Exception {
        server = AppHost.serve(page);
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(AppHost.idleUntil(() -> view(R.id.ivCloseSuscribe).hasOnClickListeners()
                || view(R.id.ivBackground).hasOnClickListeners()));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String nextStarted() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns the class name for explicit intents, the data URI for implicit ones such as
        // market: links, or null when nothing was started.
        return intent == null ? null : intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName();
    }

    @Test
    public void promoPanelShowsPromoLinksToMarketAndCrossShowsSubscribe() throws Exception {
        // A non-empty promoLink shows the ad image and hides the loading and subscribe layers.
        // Clicking the background opens the market page for appPackage.
        start(AppHost.panel(true, "https://promo", "admob"));
        assertEquals("com.example.promo", SplashActivity.panelConfig.getAppPackage());
        assertEquals(View.GONE, view(R.id.relativeLayoutLoading).getVisibility());
        assertEquals(View.GONE, view(R.id.relativeLayoutSuscribe).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ivAd).getVisibility());

        view(R.id.ivBackground).performClick();
        assertEquals("market://details?id=com.example.promo", nextStarted());

        // The cross hides itself and the ad, then reveals the subscription panel.
        view(R.id.ivCloseCross).performClick();
        assertEquals(View.GONE, view(R.id.ivCloseCross).getVisibility());
        assertEquals(View.GONE, view(R.id.ivAd).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.relativeLayoutSuscribe).getVisibility());
    }

    @Test
    public void noPromoWithAdsShowsCloseAfterCountdownThenInterstitialThenMain() throws Exception {
        // With no promo, the close image appears only after 3000 ms of looper time. Clicking it
        // shows the loading layer and starts nothing at first; MainActivity follows when the
        // splash finishes.
        start(AppHost.panel(true, "", "facebook,admob"));
        assertEquals(View.GONE, view(R.id.ivCloseSuscribe).getVisibility());
        AppHost.idleFor(3000);
        assertEquals(View.VISIBLE, view(R.id.ivCloseSuscribe).getVisibility());

        view(R.id.ivCloseSuscribe).performClick();
        assertEquals(View.VISIBLE, view(R.id.relativeLayoutLoading).getVisibility());
        assertNull(nextStarted());
        assertTrue(AppHost.idleUntil(activity::isFinishing));
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void unknownNetworkIsSkippedAndTheFallbackShowsWhenTheFirstFailsAsItsShowComesDue() throws Exception {
        start(AppHost.panel(true, "", "unity, facebook,admob"));
        AppHost.idleFor(3000);
        view(R.id.ivCloseSuscribe).performClick();
        AppHost.idleFor(100);
        // The real-time sleep gives loading done off the main thread time to complete, and
        // idleFor(0) then runs the callbacks it posted.
        Thread.sleep(1000);
        AppHost.idleFor(0);
        // facebook has loaded; its show comes due 3 s later, and facebook reports a failure just then
        long deadline = System.currentTimeMillis() + 20000;
        // Waits in real time until a task is queued on the main looper, the show coming due, then
        // reports the failure. The splash must still finish into MainActivity.
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        activity.onShowFailed();
        assertTrue(AppHost.idleUntil(activity::isFinishing));
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void pageWithoutPanelOpensMainAtOnceAfterCountdown() throws Exception {
        // A page without the marker leaves panelConfig null. After the countdown, the close click
        // starts MainActivity at once with no ad.
        start("Maintenance");
        assertNull(SplashActivity.panelConfig);
        AppHost.idleFor(3000);
        view(R.id.ivCloseSuscribe).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void subscribeBuysNothingWithoutPlayAndAPurchaseStoresPremium() throws Exception {
        start("Maintenance");
        // Without Play billing the subscribe click buys nothing, so no premium flag is stored.
        view(R.id.suscribeButton).performClick();
        assertFalse(premium());

        // Only the id equal to subscription_id stores premium in PREFERENCES and opens
        // MainActivity; any other id changes nothing.
        activity.onProductPurchased("another_product", null);
        assertFalse(premium());
        activity.onProductPurchased(activity.getString(R.string.subscription_id), null);
        assertTrue(premium());
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    private boolean premium() {
        return activity.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).getBoolean("premium", false);
    }
}
