/*
 * Checks MainActivity's five-card list, its banner and interstitial chains, and the premium flag.
 * The ad callbacks onLoadFailed and onShowFailed are called directly to walk those chains. setUp
 * clears the static SplashActivity.panelConfig so each test starts with no ad settings. The panel
 * helper builds a PanelEntity from the same JSON that AppHost serves, and the other test classes
 * reuse it.
 */
package com.obvinix.decoration.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvinix.decoration.mod.model.PanelEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        SplashActivity.panelConfig = null;
    }

    // the panel as the splash leaves it
    static void panel(boolean adsEnabled, String networks) {
        // The promo link is empty; only adsEnabled and the network list vary. Index 1 of the split
        // is the JSON object that follows the single marker.
        String page = AppHost.panel(adsEnabled, "", networks);
        SplashActivity.panelConfig = new Gson().fromJson(page.split("#DOC#")[1], PanelEntity.class);
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleFor(100);
        return activity;
    }

    /**
     * Measuring and laying out at exactly 1000 by 10000 px makes the RecyclerView create children.
     * The tall height leaves room for all five cards at once.
     */
    private static View cards(MainActivity activity) {
        ViewGroup list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 10000);
        return list;
    }

    @Test
    public void listsFiveModsAndClickOpensItemWithTheModsExtras() {
        MainActivity activity = start();
        ViewGroup list = (ViewGroup) cards(activity);
        assertEquals(5, list.getChildCount());
        String[] titles = {"DECORATION BLOCKS (PRO)", "DECORATION MOD (PRO)", "FURNITURE CRAYFISH (PRO)", "MINE-FURNITURE", "FURNICRAFT"};
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.card_view_image_title)).getText().toString());
        }

        // Card 3 (MINE-FURNITURE) must send drawable mod4, description_4, tipo MOD and isPremium
        // false; card 0, a PRO title, sends isPremium true.
        list.getChildAt(3).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(R.drawable.mod4, intent.getIntExtra("picture", 0));
        assertEquals(activity.getString(R.string.description_4), intent.getStringExtra("descripcion"));
        assertEquals("MOD", intent.getStringExtra("tipo"));
        assertFalse(intent.getBooleanExtra("isPremium", true));

        ((ViewGroup) cards(activity)).getChildAt(0).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("isPremium", false));
    }

    @Test
    public void bannerOfTheFirstNetworkAndTheNextWhenItFails() {
        panel(true, "admob,facebook");
        MainActivity activity = start();
        ViewGroup banners = activity.findViewById(R.id.relativeLayoutAd);
        assertEquals(1, banners.getChildCount());
        // The banner chain starts with the first listed network, AdMob's AdView.
        assertTrue(banners.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        // Each onLoadFailed adds the next network's banner beside the old one. Once the last
        // network is reached nothing more is added, so the count stays at 2.
        activity.onLoadFailed();
        assertEquals(2, banners.getChildCount());
        assertTrue(banners.getChildAt(1) instanceof com.facebook.ads.AdView);
        activity.onLoadFailed();
        assertEquals(2, banners.getChildCount());
    }

    @Test
    public void noBannerForAPremiumUser() {
        panel(true, "admob");
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is stored before the activity reads it in
        // setup. With it set, no banner is added even though ads are on.
        context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit().putBoolean("premium", true).commit();
        assertEquals(0, ((ViewGroup) start().findViewById(R.id.relativeLayoutAd)).getChildCount());
    }

    @Test
    public void interstitialWaterfallThenItemAfterTheAdCloses() {
        panel(true, "appnext,startapp");
        MainActivity activity = start();
        // One show failure moves fallbackIndex to 1, the position of startapp in the list.
        activity.onShowFailed();
        AppHost.idleFor(100);
        assertEquals(1, activity.fallbackIndex);

        ((ViewGroup) cards(activity)).getChildAt(4).performClick();
        // The click on card 4 records an ItemActivity start carrying description_5.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.description_5), intent.getStringExtra("descripcion"));

        // Two more failures run past the two-network list. Exactly one further ItemActivity start
        // follows, and nothing after it.
        activity.onShowFailed();
        activity.onShowFailed();
        assertEquals(ItemActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unknownFallbackNetworkIsSkippedAndTheItemOpensOnceAfterTheAd() {
        // With the unhandled network skipped, nothing starts at launch. The click on card 3 yields
        // exactly one ItemActivity start after 100 ms of looper time.
        panel(true, "unity, admob");
        MainActivity activity = start();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((ViewGroup) cards(activity)).getChildAt(3).performClick();
        AppHost.idleFor(100);
        assertEquals(ItemActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
