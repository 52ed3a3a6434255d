/*
 * Runs the install screen for one downloadable item and routes its button and ad events. onCreate
 * reads the intent extras, shows the tutorial that matches the type, and wires the install button.
 * If ads are allowed, it also starts a fallback interstitial chain and a primary banner chain. The
 * storage requests lead to one of three jobs: copying a pair of pack assets, unzipping a bundled
 * map, or downloading a file with DownloadTask. Each job, once it succeeds, sets buttonState to
 * "MCPE" and relabels the button so the next tap launches the game package. The same state gates
 * the rating dialog after a pack install.
 */
package com.obvinix.decoration.mod;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obvinix.decoration.mod.ads.AdProvider;
import com.obvinix.decoration.mod.ads.AdProviderListener;
import com.obvinix.decoration.mod.adnetworks.AdMobProvider;
import com.obvinix.decoration.mod.adnetworks.AppnextProvider;
import com.obvinix.decoration.mod.adnetworks.FacebookProvider;
import com.obvinix.decoration.mod.adnetworks.StartAppProvider;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Acts as the AdProviderListener for every banner and interstitial provider it creates, so each
 * load, show or close callback from any network comes back to this activity.
 */
public class InstallActivity extends AppCompatActivity implements AdProviderListener {
    private String description;
    private Button installButton;

    private ImageView tutorialImage;
    private TextView tutorialText;
    /**
     * Taken from the "isPremium" intent extra, but the ad and install-button decisions in this
     * class read the "premium" shared preference instead.
     */
    boolean premium;
    /**
     * Value of the "tipo" extra: "MAPA", "MOD" or "BLOCKLAUNCHER" selects the tutorial image and
     * text; any other value keeps the layout defaults.
     */
    String type;
    /**
     * Fallback interstitial networks, index-aligned with backupPlacements; backupIndex points at
     * the pair that is currently loading and only moves forward, in onShowFailed.
     */
    String[] backupProviders;
    int backupIndex = 0;
    private String[] backupPlacements;
    /**
     * Stays "INSTALL" until a pack copy, map extraction or download finishes; after that it is
     * "MCPE" and the button text switches to the open-game label.
     */
    String buttonState = "INSTALL";
    /**
     * Index into primaryProviders and primaryPlacements; loadPrimaryAd resets it to 0 and
     * onLoadFailed advances it.
     */
    private int primaryIndex = 0;
    private String[] primaryProviders;
    private String[] primaryPlacements;
    private ProgressDialog progressDialog;
    private RelativeLayout adContainer;
    private AdProvider adProvider;

    /**
     * A null launch intent means the package is not installed, so a toast is shown instead. Any
     * exception from the lookup or from startActivity is only printed.
     */
    private void startMinecraftPe() {
        try {
            Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe");
            if (launchIntentForPackage != null) {
                startActivity(launchIntentForPackage);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.mcpe_not_found), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The positive and negative buttons are handled by MarketLinkListener and
     * DialogCancelListener, which both receive this activity.
     */
    private void showInstallCompleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Install completed");
        builder.setIcon(R.drawable.ic_launcher);
        builder.setMessage(getResources().getString(R.string.text_rate));
        builder.setPositiveButton(getResources().getString(R.string.yes_rate), new MarketLinkListener(this));
        builder.setNegativeButton(getResources().getString(R.string.no_rate), new DialogCancelListener(this));
        builder.show();
    }

    /**
     * The premium flag is read once, when the listener is built, so a later change to the
     * preference has no effect until setupInstallButton runs again.
     */
    private void setupInstallButton() {
        boolean isPremium = getSharedPreferences("PREFERENCES", MODE_PRIVATE).getBoolean("premium", false);
        installButton.setOnClickListener(new InstallButtonListener(this, isPremium));
    }
    
    /**
     * Package-visible route to the private launcher.
     */
    final void openMinecraftPe() {
        startMinecraftPe();
    }

    /**
     * Each of the three request helpers uses its own request code (2909 map, 2000 download, 2001
     * packs), and onRequestPermissionsResult uses that code to resume the matching job. Below API
     * 23, and when Settings.System.canWrite reports true, the job runs at once with no prompt.
     */
    final void requestStoragePermissionForMap() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 2909);
            } else {
                extractMapToWorlds("map.zip");
            }
        } else {
            extractMapToWorlds("map.zip");
        }
    }

    final void requestStoragePermissionForDownload() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 2000);
            } else {
                startDownload();
            }
        } else {
            startDownload();
        }
    }

    final void requestStoragePermissionForMods() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 2001);
            } else {
                installMcpacks();
            }
        } else {
            installMcpacks();
        }
    }

    /**
     * Builds the banner chain from the panel config and places only the first banner; later
     * entries are tried one at a time by onLoadFailed. If either list is null or empty, no banner
     * is added at all.
     */
    private void loadPrimaryAd() {
        primaryIndex = 0;
        try {
            if (!(SplashActivity.panelConfig.getAdNetworks() == null || SplashActivity.panelConfig.getAdNetworks().equals("")
                    || SplashActivity.panelConfig.getAdIds() == null || SplashActivity.panelConfig.getAdIds().equals(""))) {
                // The split also drops whitespace around commas, so "admob , facebook" becomes
                // ["admob", "facebook"]. Each provider is paired with the placement at the same
                // index.
                primaryProviders = SplashActivity.panelConfig.getAdNetworks().split("\\s*,\\s*");
                primaryPlacements = SplashActivity.panelConfig.getAdIds().split("\\s*,\\s*");
                addAdView(primaryProviders[0], primaryPlacements[0]);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the interstitial chain with the first fallback pair. If ads are disabled or the
     * config is missing, the game is launched straight away. If the fallback lists are null or
     * empty, nothing is loaded and nothing is launched.
     */
    private void loadBackupAd() {
        if (SplashActivity.panelConfig != null && SplashActivity.panelConfig.isAdsEnabled()) {
            try {
                if (!(SplashActivity.panelConfig.getFallbackNetworks() == null || SplashActivity.panelConfig.getFallbackNetworks().equals("")
                        || SplashActivity.panelConfig.getFallbackIds() == null || SplashActivity.panelConfig.getFallbackIds().equals(""))) {
                    backupProviders = SplashActivity.panelConfig.getFallbackNetworks().split("\\s*,\\s*");
                    backupPlacements = SplashActivity.panelConfig.getFallbackIds().split("\\s*,\\s*");
                    initAdProvider(backupProviders[0], backupPlacements[0]);
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
                openMinecraftPe();
            }
        } else {
            openMinecraftPe();
        }
    }

    /**
     * Picks the asset pair by matching the description extra against five string resources: a
     * match with description_3 gives "3b.mcpack" for behavior_packs/ and "3r.mcpack" for
     * resource_packs/. Both copies are tried, in that order.
     */
    private void installMcpacks() {
        String behaviorPackName = "";
        String resourcePackName = "";
        if (description.equals(getResources().getString(R.string.description_1))) {
            behaviorPackName = "1b.mcpack";
            resourcePackName = "1r.mcpack";
        } else if (description.equals(getResources().getString(R.string.description_2))) {
            behaviorPackName = "2b.mcpack";
            resourcePackName = "2r.mcpack";
        } else if (description.equals(getResources().getString(R.string.description_3))) {
            behaviorPackName = "3b.mcpack";
            resourcePackName = "3r.mcpack";
        } else if (description.equals(getResources().getString(R.string.description_4))) {
            behaviorPackName = "4b.mcpack";
            resourcePackName = "4r.mcpack";
        } else if (description.equals(getResources().getString(R.string.description_5))) {
            behaviorPackName = "5b.mcpack";
            resourcePackName = "5r.mcpack";
        }
        copyAssetToStorage(behaviorPackName, "behavior_packs/");
        copyAssetToStorage(resourcePackName, "resource_packs/");

        // buttonState only reads "MCPE" here if at least one of the copies above succeeded, so the
        // rating dialog appears only after a successful copy. A BadTokenException from a window
        // that is no longer valid is caught and printed.
        if (buttonState.equals("MCPE")) {
            try {
                showInstallCompleteDialog();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install);
        adContainer = findViewById(R.id.relativeLayoutAd);
        tutorialImage = findViewById(R.id.ivTutorial);
        tutorialText = findViewById(R.id.textView);
        // All three extras come from the launching intent; isPremium defaults to false when it is
        // absent.
        type = getIntent().getStringExtra("tipo");
        description = getIntent().getStringExtra("description");
        premium = getIntent().getBooleanExtra("isPremium",false);

        switch (type) {
            case "MAPA":
                tutorialImage.setImageResource(R.drawable.tutorial_mapa);
                tutorialText.setText(getResources().getString(R.string.tutorial_map));
                break;
            case "MOD":
                tutorialImage.setImageResource(R.drawable.tutorial_mod);
                tutorialText.setText(getResources().getString(R.string.tutorial_mod));
                break;
            case "BLOCKLAUNCHER":
                tutorialImage.setImageResource(R.drawable.tutorial_block);
                tutorialText.setText(getResources().getString(R.string.tutorial_block));
                break;
        }

        installButton = findViewById(R.id.buttonInstall);
        setupInstallButton();

        // One dialog shared with DownloadTask. It starts as an indeterminate spinner and becomes a
        // 0–100 bar on the first progress update. The user can cancel it, which dismisses it
        // without stopping the task.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Downloading Mod");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);

        // Ads load only when the premium preference is false and the panel config exists with ads
        // enabled. The fallback interstitial is requested first, then the primary banner is
        // placed.
        if(!getSharedPreferences("PREFERENCES", MODE_PRIVATE).getBoolean("premium", false)
                && SplashActivity.panelConfig != null && SplashActivity.panelConfig.isAdsEnabled()) {
            loadBackupAd();
            loadPrimaryAd();
        }
    }

    /**
     * Only the first grant result decides the outcome. A grant resumes the job that was waiting on
     * that request code, and a denial shows the permission toast. Exceptions inside a case are
     * printed, and unknown codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2000: {
                try {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Log.e("Permission", "Granted");
                        startDownload();
                    } else {
                        Log.e("Permission", "Denied");
                        Toast.makeText(this, getResources().getString(R.string.permission_need), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2001: {
                try {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Log.e("Permission", "Granted");
                        installMcpacks();
                    } else {
                        Log.e("Permission", "Denied");
                        Toast.makeText(this, getResources().getString(R.string.permission_need), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2909: {
                try {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Log.e("Permission", "Granted");
                        extractMapToWorlds("map.zip");
                    } else {
                        Log.e("Permission", "Denied");
                        Toast.makeText(this, getResources().getString(R.string.permission_need), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * The download URL comes from a string resource. DownloadTask runs the network transfer off
     * the main thread and reports back through the progress dialog and the button.
     */
    public void startDownload() {
        String url = getResources().getString(R.string.url_download_files);
        new DownloadTask(InstallActivity.this).execute(url);
    }

    /**
     * Creates the interstitial provider for one network key. An unknown key is handled like a
     * failed show, so the chain moves to the next fallback pair. The listener is set before load,
     * so the load's callbacks reach this activity.
     */
    private void initAdProvider(String provider, String placement) {
        switch (provider) {
            case "facebook":
                adProvider = new FacebookProvider();
                break;
            case "admob":
                adProvider = new AdMobProvider();
                break;
            case "appnext":
                adProvider = new AppnextProvider();
                break;
            case "startapp":
                adProvider = new StartAppProvider();
                break;
            default:
                onShowFailed();
                return;
        }
        adProvider.listener = this;
        adProvider.load(InstallActivity.this, placement);
    }

    /**
     * Copies one asset into the external games folder: "1b.mcpack" with "behavior_packs/" is
     * written to <external storage>/games/com.mojang/behavior_packs/1b.mcpack. The target folder
     * is not created here. Any failure, including a missing folder or asset, shows the permission
     * toast and leaves buttonState unchanged.
     */
    private void copyAssetToStorage(String fileName, String endPath) {
        AssetManager assetsManager = getApplicationContext().getAssets();
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = assetsManager.open(fileName);
            String newFileName = Environment.getExternalStorageDirectory().getAbsolutePath();
            newFileName += "/games/com.mojang/" + endPath + fileName;
            out = new FileOutputStream(newFileName);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.flush();
            out.close();
            // Reached only after the whole asset has been written and both streams closed.
            buttonState = "MCPE";
            installButton.setText(getResources().getString(R.string.open_mcpe));
        } catch (Exception e) {
            System.out.println(e);
            Toast.makeText(this, getResources().getString(R.string.permission_need), Toast.LENGTH_SHORT).show();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    System.out.println("Exception while closing input stream");
                }
            }
            if (null != out) {
                try {
                    out.close();
                } catch (IOException e) {
                    System.out.println("Exception while closing output stream");
                }
            }
        }
    }

    /**
     * A failed banner moves on to the next primary pair. Once the list is exhausted, the
     * out-of-bounds index is caught and no banner is shown.
     */
    @Override
    public void onLoadFailed() {
        try {
            primaryIndex++;
            addAdView(primaryProviders[primaryIndex], primaryPlacements[primaryIndex]);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the interstitial chain on by one. With fallback networks "facebook,admob", a first
     * failure tries admob at index 1. A second failure reaches index 2, which throws, and the game
     * is launched instead.
     */
    @Override
    public void onShowFailed() {
        try {
            backupIndex++;
            initAdProvider(backupProviders[backupIndex], backupPlacements[backupIndex]);
        } catch (ArrayIndexOutOfBoundsException e) {
            openMinecraftPe();
            e.printStackTrace();
        }
    }

    /**
     * A closed interstitial is the normal end of the ad flow, so the game is launched.
     */
    @Override
    public void onAdClosed() {
        openMinecraftPe();
    }

    /**
     * Loading alone shows nothing; the ad appears only when showAd is called.
     */
    @Override
    public void onAdLoaded() {}

    /**
     * Unzips a bundled map into <external storage>/games/com.mojang/minecraftWorlds/. Each entry
     * name is appended to that path, so "World1/level.dat" is written to
     * minecraftWorlds/World1/level.dat. Folders are created only for directory entries, so a file
     * entry whose folder was not created earlier fails to open. Any exception is logged and ends
     * extraction, with no dialog.
     */
    private void extractMapToWorlds(String mapName){
        AssetManager assetsManager = getApplicationContext().getAssets();
        String worldPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        worldPath += "/games/com.mojang/minecraftWorlds/";

        try{
            InputStream inputStream = assetsManager.open(mapName);
            ZipInputStream zipIs = new ZipInputStream(inputStream);
            ZipEntry zEntry = null;

            while((zEntry = zipIs.getNextEntry()) != null){
                if(zEntry.isDirectory()){
                    createDirectory(zEntry.getName(),worldPath);
                }else{
                    FileOutputStream fout = new FileOutputStream(worldPath + zEntry.getName());
                    BufferedOutputStream bufout = new BufferedOutputStream(fout);
                    byte[] buffer = new byte[1024];
                    int read = 0;
                    while((read = zipIs.read(buffer))!= -1){
                        bufout.write(buffer, 0, read);
                    }

                    bufout.close();
                    // Closing each entry before the next getNextEntry call moves the stream on to
                    // the next member of the archive.
                    zipIs.closeEntry();
                    fout.close();
                }
            }
            zipIs.close();
            Log.d("Unzip", "Unzipping complete. path :  "+ worldPath);
            // Runs only once every entry has been written, so a partial extraction never switches
            // the button.
            buttonState = "MCPE";
            installButton.setText(getResources().getString(R.string.open_mcpe));
            showInstallCompleteDialog();

        }catch(Exception e){
            Log.e("Decompress", "extractMap", e);
        }
    }
    /**
     * Static bridge to the private showAd for callers that hold an activity reference.
     */
    static void showAd(InstallActivity activity, String provider) {
        activity.showAd(provider);
    }

    /**
     * All four known keys call show on the same adProvider, which is whichever interstitial
     * initAdProvider created last. An unknown key does nothing.
     */
    private void showAd(String provider) {
        switch (provider) {
            case "facebook":
                adProvider.show();
                break;
            case "admob":
                adProvider.show();
                break;
            case "appnext":
                adProvider.show();
                break;
            case "startapp":
                adProvider.show();
                break;
        }
    }

    /**
     * Adds one banner for the given network key to the ad container. Only the admob branch builds
     * and loads an AdRequest here, with the emulator registered as a test device; the other
     * branches add the view as createBannerView returns it. An unknown key adds nothing and starts
     * no failover.
     */
    private void addAdView(String provider, String placement) {
        switch (provider) {
            case "facebook":
                FacebookProvider facebookProvider = new FacebookProvider();
                facebookProvider.listener = this;
                adContainer.addView(facebookProvider.createBannerView(InstallActivity.this, placement));
                break;
            case "admob":
                AdView adMobView;
                AdMobProvider adMobProvider = new AdMobProvider();
                adMobProvider.listener = this;
                adMobView = (AdView) adMobProvider.createBannerView(InstallActivity.this, placement);
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
                adMobView.loadAd(adRequestBuilder.build());
                adContainer.addView(adMobView);
                break;
            case "appnext":
                AppnextProvider appnextProvider = new AppnextProvider();
                appnextProvider.listener = this;
                adContainer.addView(appnextProvider.createBannerView(InstallActivity.this, placement));
                break;
            case "startapp":
                StartAppProvider startAppProvider = new StartAppProvider();
                startAppProvider.listener = this;
                adContainer.addView(startAppProvider.createBannerView(InstallActivity.this, placement));
                break;
        }
    }

    /**
     * mkdirs also creates any missing parent folders. Its boolean result is ignored, so a failure
     * here only shows up later, when a file inside the folder cannot be opened.
     */
    private void createDirectory(String name, String path){
        File folder = new File(path + name);
        if(!folder.isDirectory()){
            folder.mkdirs();
        }
    }

    /**
     * Inner task that writes straight to the outer activity's progressDialog, installButton and
     * buttonState on the main thread. A partial wake lock is held from onPreExecute until
     * onPostExecute.
     */
    private class DownloadTask extends AsyncTask<String, Integer, String> {
        private Context context;
        private PowerManager.WakeLock wakeLock;

        public DownloadTask(Context context) {
            this.context = context;
        }

        /**
         * Returns null on success or cancellation, and an error string otherwise. For example, a
         * 404 reply gives "Server returned HTTP 404 Not Found". The body is written to a fixed
         * path on the sdcard.
         */
        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            FileOutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }
                // getContentLength is -1 when the server sends no length, and the fileLength > 0
                // check then suppresses progress updates.
                int fileLength = connection.getContentLength();
                input = connection.getInputStream();
                output = new FileOutputStream("/sdcard/pixelmon.mcworld");
                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // Checked once per 4096-byte chunk, so a cancel stops the transfer after at
                    // most one more read.
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    if (fileLength > 0) {
                        // total is a long, so total * 100 cannot overflow on large files. For
                        // example, 2048 of 8192 bytes gives 25.
                        publishProgress((int) (total * 100 / fileLength));
                    }
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                return e.toString();
            } finally {
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }
                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The partial wake lock keeps the CPU running while the screen is off; it is released
            // in onPostExecute.
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            wakeLock.acquire();
            progressDialog.show();
        }

        /**
         * The first update turns the spinner into a bar with a maximum of 100.
         */
        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(progress[0]);
        }

        /**
         * The button switches to "MCPE" whatever the result; only the toast and the rating dialog
         * depend on whether an error string came back.
         */
        @Override
        protected void onPostExecute(String result) {
            wakeLock.release();
            progressDialog.dismiss();
            buttonState = "MCPE";
            installButton.setText(getResources().getString(R.string.open_mcpe));
            if (result != null)
                Toast.makeText(context, "Download error: " + result, Toast.LENGTH_LONG).show();
            else {
                Toast.makeText(context, "File downloaded, check your sdcard", Toast.LENGTH_LONG).show();
                showInstallCompleteDialog();
            }
        }
    }
}
