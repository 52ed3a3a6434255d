/*
 * Drives InstallActivity through its install button with the extras tipo, description and
 * isPremium. It checks what lands under games/com.mojang on the emulated external storage, along
 * with the button text, dialogs, toasts and started activities. Each install click is followed by
 * a direct onRequestPermissionsResult call, so no system permission dialog is involved. The
 * request code each test passes goes with its type: 2001 for MOD, 2909 for MAPA and 2000 for
 * BLOCKLAUNCHER. Clearing SplashActivity.panelConfig in setUp means tests that set no panel run
 * without ad settings.
 */
package com.obvinix.decoration.mod;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class InstallActivityTest {
    /**
     * These match PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED and are passed as the
     * single grant result.
     */
    private static final int GRANTED = 0;
    private static final int DENIED = -1;
    /**
     * Pack files and worlds are read back from under this folder after each install.
     */
    private File mojang;
    private InstallActivity activity;

    @Before
    public void setUp() {
        SplashActivity.panelConfig = null;
        // Minecraft's folders, as Minecraft makes them
        mojang = new File(Environment.getExternalStorageDirectory(), "games/com.mojang");
        new File(mojang, "behavior_packs").mkdirs();
        new File(mojang, "resource_packs").mkdirs();
        // as on a device, the app may not write system settings, so it asks for the storage permission
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
    }

    /**
     * The description is resolved from the string resource id before it goes into the intent.
     * Running the looper 100 ms ahead lets work posted with a short delay finish before the test
     * looks at views.
     */
    private void start(String type, int description, boolean pro) {
        Intent intent = new Intent().putExtra("tipo", type).putExtra("isPremium", pro)
                .putExtra("description", RuntimeEnvironment.getApplication().getString(description));
        activity = Robolectric.buildActivity(InstallActivity.class, intent).setup().get();
        AppHost.idleFor(100);
    }

    /**
     * The click alone leaves the request pending; the grant result given here decides what the
     * activity does next.
     */
    private void install(int requestCode, int answer) {
        activity.findViewById(R.id.buttonInstall).performClick();
        activity.onRequestPermissionsResult(requestCode, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{answer});
    }

    private String button() {
        return ((Button) activity.findViewById(R.id.buttonInstall)).getText().toString();
    }

    /**
     * Reads an APK asset whole so it can be compared byte for byte with the copied file.
     */
    private byte[] asset(String name) throws Exception {
        try (InputStream in = activity.getAssets().open(name)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void freeModCopiesBothPacksAndAsksForARating() throws Exception {
        // With item 4's description, the expected files are 4b.mcpack and 4r.mcpack, one per pack
        // folder, each identical to its asset.
        start("MOD", R.string.description_4, false);
        assertEquals(activity.getString(R.string.tutorial_mod), ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        install(2001, GRANTED);
        assertArrayEquals(asset("4b.mcpack"), Files.readAllBytes(new File(mojang, "behavior_packs/4b.mcpack").toPath()));
        assertArrayEquals(asset("4r.mcpack"), Files.readAllBytes(new File(mojang, "resource_packs/4r.mcpack").toPath()));
        // After a successful install, the same button carries the open-Minecraft label; its next
        // click is checked in the Minecraft tests below.
        assertEquals(activity.getString(R.string.open_mcpe), button());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.text_rate), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button opens this app's own market: listing. The dialog delivers button
        // clicks through a handler message, so idleFor(0) runs that message before the check.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idleFor(0);
        assertEquals("market://details?id=com.obvinix.decoration.mod", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void deniedPermissionOrNoMinecraftFoldersInstallNothing() {
        start("MOD", R.string.description_5, false);
        // A denied grant shows the permission_need toast and leaves the pack uncopied, the button
        // text unchanged and no rating dialog.
        install(2001, DENIED);
        assertEquals(activity.getString(R.string.permission_need), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(mojang, "behavior_packs/5b.mcpack").exists());
        assertFalse(activity.getString(R.string.open_mcpe).equals(button()));
        assertNull(ShadowDialog.getLatestDialog());

        // With both pack folders removed, even a granted request copies nothing and shows no
        // dialog.
        new File(mojang, "behavior_packs").delete();
        new File(mojang, "resource_packs").delete();
        install(2001, GRANTED);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void proModForAUserWhoHasNotPaidOpensTheSubscriptionOffer() {
        // A premium item with no stored premium flag sends the user to SplashActivity, where the
        // subscribe button is, and finishes this activity before anything is copied.
        start("MOD", R.string.description_1, true);
        activity.findViewById(R.id.buttonInstall).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(new File(mojang, "behavior_packs/1b.mcpack").exists());
    }

    @Test
    public void mapIsUnpackedIntoMinecraftWorlds() throws Exception {
        start("MAPA", R.string.description_2, false);
        install(2909, GRANTED);
        File level = new File(mojang, "minecraftWorlds/DecorationWorld/levelname.txt");
        assertEquals("Decoration World", new String(Files.readAllBytes(level.toPath()), "UTF-8"));
        assertEquals(activity.getString(R.string.open_mcpe), button());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button is expected only to close the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idleFor(0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void blockLauncherDownloadsTheWorldOrToastsTheError() throws Exception {
        // The download is expected at this fixed path. Deleting it first ensures the byte
        // comparison sees this run's file.
        File target = new File("/sdcard/pixelmon.mcworld");
        target.getParentFile().mkdirs();
        target.delete();
        byte[] world = {'P', 'K', 3, 4, 1, 2};
        // The activity downloads from AppHost's server on localhost:8080, which answers every path
        // with these six bytes.
        HttpServer server = AppHost.serve(200, world);
        try {
            start("BLOCKLAUNCHER", R.string.description_3, false);
            install(2000, GRANTED);
            // The download finishes off the main thread, so the test cycles the looper until a
            // toast appears, for at most 20 s.
            assertTrue(AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
            assertEquals("File downloaded, check your sdcard", ShadowToast.getTextOfLatestToast());
            assertArrayEquals(world, Files.readAllBytes(target.toPath()));
        } finally {
            server.stop(0);
        }

        // A 404 with an empty body must end in an error toast whose text begins with the HTTP
        // status. ShadowToast.reset clears the earlier success toast so the wait sees only the new
        // one.
        server = AppHost.serve(404, new byte[0]);
        try {
            ShadowToast.reset();
            start("BLOCKLAUNCHER", R.string.description_3, false);
            install(2000, GRANTED);
            assertTrue(AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Download error: Server returned HTTP 404"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void openMinecraftAfterTheInterstitialWithBanner() {
        // Registering Minecraft's launcher activity lets a launch intent for
        // com.mojang.minecraftpe resolve.
        ComponentName minecraft = new ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(minecraft);
        packageManager.addIntentFilterForActivity(minecraft, launcher);
        // With ads on and startapp listed first, the banner slot's first child is a StartApp
        // Banner.
        MainActivityTest.panel(true, "startapp,admob");
        start("MOD", R.string.description_4, false);
        assertTrue(((ViewGroup) activity.findViewById(R.id.relativeLayoutAd)).getChildAt(0)
                instanceof com.startapp.sdk.ads.banner.Banner);
        install(2001, GRANTED);
        // Clears whatever start the install recorded, so the next assertion sees only what the
        // second click starts.
        shadowOf(activity).getNextStartedActivity();

        // The second click, on the button now labelled to open Minecraft, must start an activity
        // in Minecraft's package.
        activity.findViewById(R.id.buttonInstall).performClick();
        assertEquals("com.mojang.minecraftpe", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void unknownInterstitialNetworkIsSkipped() {
        // The first name in this list is one the app does not handle. No toast appears at install,
        // and the open click still ends in the not-found toast, since Minecraft is not registered
        // here.
        MainActivityTest.panel(true, "unity, admob");
        start("MOD", R.string.description_4, false);
        install(2001, GRANTED);
        assertNull(ShadowToast.getLatestToast());
        activity.findViewById(R.id.buttonInstall).performClick();
        assertEquals(activity.getString(R.string.mcpe_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openMinecraftWhenNotInstalledToasts() {
        // Without Minecraft in the package manager, the open click shows mcpe_not_found.
        start("MOD", R.string.description_4, false);
        install(2001, GRANTED);
        activity.findViewById(R.id.buttonInstall).performClick();
        assertEquals(activity.getString(R.string.mcpe_not_found), ShadowToast.getTextOfLatestToast());
    }
}
