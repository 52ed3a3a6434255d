/*
 * Builds ItemActivity with the extras picture, descripcion, tipo and isPremium. It checks the
 * shown text and image, the banner slot, and what the install button starts. The ad settings come
 * from MainActivityTest.panel, which fills SplashActivity.panelConfig.
 */
package com.obvinix.decoration.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemActivityTest {

    @Test
    public void showsTheModAndInstallOpensInstallAfterTheInterstitial() {
        MainActivityTest.panel(true, "facebook");
        Intent extras = new Intent().putExtra("picture", R.drawable.mod2).putExtra("descripcion", "Tables and chairs")
                .putExtra("tipo", "MOD").putExtra("isPremium", true);
        ItemActivity activity = Robolectric.buildActivity(ItemActivity.class, extras).setup().get();
        AppHost.idleFor(100);
        assertEquals("Tables and chairs", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        // The shadow drawable records the resource id it was created from, so this proves the
        // picture extra reached the ImageView.
        assertEquals(R.drawable.mod2, shadowOf(((ImageView) activity.findViewById(R.id.ivShow)).getDrawable()).getCreatedFromResId());
        // With ads on and facebook listed, exactly one banner view is added to the slot.
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.relativeLayoutAd)).getChildCount());

        // The click passes the extras on to InstallActivity, with the text moving from the key
        // descripcion to description, and finishes this activity.
        activity.findViewById(R.id.buttonInstall).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(InstallActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("MOD", intent.getStringExtra("tipo"));
        assertEquals("Tables and chairs", intent.getStringExtra("description"));
        assertTrue(intent.getBooleanExtra("isPremium", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownFallbackNetworkIsSkipped() {
        // Here the first listed network is one the app does not handle. The activity stays open,
        // and the install click still reaches InstallActivity.
        MainActivityTest.panel(true, "unity, facebook");
        ItemActivity activity = Robolectric.buildActivity(ItemActivity.class, new Intent().putExtra("tipo", "MOD")).setup().get();
        AppHost.idleFor(100);
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.buttonInstall).performClick();
        assertEquals(InstallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
