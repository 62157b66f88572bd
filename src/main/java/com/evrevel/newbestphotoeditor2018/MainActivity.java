/*
 * Home screen that takes the user from a camera or gallery pick into an image editor and then to a
 * result screen, with ads placed around each step. onCreate requests storage permission and starts
 * a Play update check. Once the mobile ads SDK has initialised, it loads a Google native ad
 * (falling back to a Facebook native ad), a full-screen ad and a banner through AdsUtilities, and
 * a rewarded interstitial. Button taps may show the full-screen ad first, and the pending choice
 * is kept in Action so that the dismiss callbacks can resume it. Results chain through
 * onActivityResult: a pick (99 or 100) opens the editor with request code 1, and the editor's
 * output goes to ResaultActivity, after the rewarded ad when one is loaded.
 */
package com.evrevel.newbestphotoeditor2018;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.adobe.creativesdk.aviary.AdobeImageIntent;
import com.adobe.creativesdk.aviary.internal.filters.ToolsFactory.Tools;
import com.adobe.creativesdk.aviary.internal.headless.utils.MegaPixels;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.evrevel.newbestphotoeditor2018.Gallary.GallaryFolderActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

    /**
     * Request codes of the two picks, read back in onActivityResult. The editor launch uses the
     * literal 1.
     */
    private static final int ACTION_REQUEST_GALLERY = 99;
    private static final int ACTION_REQUEST_CAMERA = 100;

    /**
     * Permissions still missing at the last check. checkPermission rebuilds this list on each call
     * and passes its contents to requestPermissions.
     */
    ArrayList<String> stringArrayList = new ArrayList<>();
    /**
     * Request code passed to requestPermissions. Permission answers come back through
     * onRequestPermissionsResult, not onActivityResult, so this value never meets the editor's
     * code 1 there.
     */
    final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 1;

    /**
     * App-named output folder under external storage, recreated when missing on each successful
     * result.
     */
    File root;
    /**
     * Camera target set by pickFromcamera and read back in the camera branch of
     * onActivityResult.
     */
    Uri uri;
    /**
     * Destination file given to the editor as its output. It is reassigned in onActivityResult
     * just before either editor intent is built.
     */
    File pictureFile;
    /**
     * Permissions that checkPermission verifies. There is a single entry, so at most one
     * permission is ever requested.
     */
    public static String permissionList[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Facebook fallback banner created by LoadBannerF and released in onDestroy.
     */
    com.facebook.ads.AdView adView_banner;
    /**
     * Google adaptive banner created by LoadBannerG and released in onDestroy.
     */
    private com.google.android.gms.ads.AdView adView;


    /**
     * Google native ad now on screen. A newly loaded ad destroys the one it replaces, and
     * onDestroy destroys the last one.
     */
    private UnifiedNativeAd nativeAd;

    /**
     * Screen width in pixels minus 50, applied to the Facebook native ad container; a display 1080
     * pixels wide gives 1030.
     */
    int width;

    /**
     * Wrapper made visible as soon as either the Google or the Facebook native ad is placed.
     */
    LinearLayout fragment_incoming_tab_advertisement_box;

    NativeAd nativeAdfb;

    //update code
    private int MY_REQUEST_CODE = 555;
    /**
     * Kept as a field so that the restart dialog calls completeUpdate on the same manager that
     * started the flow.
     */
    private AppUpdateManager appUpdateManager;


    /**
     * Pending tap resumed by interstitialAdListener when the full-screen ad is dismissed: 0
     * gallery, 1 camera, 2 my photos. OnButtonClick sets it only when showFullScreenAd returns
     * true; its starting value of 0 means gallery.
     */
    int Action = 0;

    /**
     * Editor output URI read in onActivityResult. The rewarded ad callbacks read it later, so it
     * must be set before the ad is shown.
     */
    Uri editedImageUri;
    /**
     * Stays null until the preload succeeds. While it is null, onActivityResult goes straight to
     * the result screen.
     */
    private RewardedInterstitialAd rewardedInterstitialAd = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            // Blank title, so the toolbar shows no text before it becomes the action bar.
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
        }

        // The return value is ignored here; the camera and gallery buttons call checkPermission
        // again before picking.
        checkPermission();
        checkUpdate();


        fragment_incoming_tab_advertisement_box = findViewById(R.id.fragment_incoming_tab_advertisement_box);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: 1080 pixels wide leaves 1030 for the native ad container.
        width = dm.widthPixels - 50;

        // Every ad request starts inside this callback, so none of them runs before the SDK is
        // ready.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                LoadGoogle();


                FrameLayout adContainerView = findViewById(R.id.adView_banner);

                // Passes interstitialAdListener, whose dismiss handler resumes the Action the user
                // chose and requests the next ad.
                AdsUtilities.getInstance(MainActivity.this).loadFullScreenAd(MainActivity.this, interstitialAdListener);

                AdsUtilities.getInstance(MainActivity.this).showBannerAd(MainActivity.this, adContainerView);


                // Preload the rewarded interstitial shown after editing
                RewardedInterstitialAd.load(MainActivity.this,
                        getString(R.string.RewardIntUnitID),
                        new AdRequest.Builder().build(), rewardedInterstitialAdLoadCallback);

            }
        });


    }

    /**
     * On load, stores the ad and installs a full-screen callback that opens ResaultActivity both
     * when the ad is dismissed and when it fails to show, so the user reaches the result either
     * way.
     */
    RewardedInterstitialAdLoadCallback rewardedInterstitialAdLoadCallback = new RewardedInterstitialAdLoadCallback() {
        @Override
        public void onRewardedInterstitialAdLoaded(RewardedInterstitialAd ad) {
            super.onRewardedInterstitialAdLoaded(rewardedInterstitialAd);
            rewardedInterstitialAd = ad;

            rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // String.valueOf turns a null editedImageUri into the text "null" instead of
                    // throwing.
                    Intent intent = new Intent(MainActivity.this, ResaultActivity.class);
                    intent.putExtra("data", String.valueOf(editedImageUri));
                    startActivity(intent);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();

                    Intent intent = new Intent(MainActivity.this, ResaultActivity.class);
                    intent.putExtra("data", String.valueOf(editedImageUri));
                    startActivity(intent);

                }
            });
        }

        @Override
        public void onRewardedInterstitialAdFailedToLoad(LoadAdError loadAdError) {
            // A failed load leaves rewardedInterstitialAd null, so each editor result goes
            // directly to ResaultActivity.
            super.onRewardedInterstitialAdFailedToLoad(loadAdError);
        }
    };

    /**
     * Listener for the Facebook full-screen ad; only the dismiss event does anything.
     */
    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // Resumes the tap that led to the ad. Any Action other than 0, 1 or 2 does nothing,
            // but the next ad is still requested.
            switch (Action) {

                case 0:
                    pickFromGallery(ACTION_REQUEST_GALLERY);
                    break;
                case 1:
                    pickFromcamera();
                    break;

                case 2:

                    MainActivity.this.startActivity(new Intent(MainActivity.this, Myphotos.class));

                    break;
            }

            // Requests the next full-screen ad with this same listener so that later taps can show
            // one too.
            AdsUtilities.getInstance(MainActivity.this).loadFullScreenAd(MainActivity.this, interstitialAdListener);

        }

        @Override
        public void onError(Ad ad, AdError adError) {

        }

        @Override
        public void onAdLoaded(Ad ad) {

        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    };

    /**
     * Builds the Google banner inside the adView_banner container. If it fails to load, the
     * Facebook banner is added to banner_container instead.
     */
    private void LoadBannerG() {
        final FrameLayout adContainerView = findViewById(R.id.adView_banner);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.bannerID));
        // The view is attached first; loadBanner then sets its size and starts the request.
        adContainerView.addView(adView);

        // Set an AdListener for the AdView, so the Activity can take action when an ad has finished
        // loading.
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                LoadBannerF();
            }
        });
        loadBanner();
    }

    //google banner function
    private void loadBanner() {
        // Marks one device as a test device for this request.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        // Determine the screen width (less decorations) to use for the ad width.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad into the ad view.
        adView.loadAd(adRequest);
    }

    //google banner size
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Adaptive sizes take width in density-independent units, so pixels are divided by
        // density: 1080 px at density 3.0 gives 360.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks the banner height for this width and the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    private void LoadBannerF() {
        // Fixed 50-dp-high banner, placed in its own container apart from the Google banner.
        adView_banner = new com.facebook.ads.AdView(this, getString(R.string.facebook_banner_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView_banner);
        // Request an ad
        adView_banner.loadAd();
    }

    /**
     * Fallback native ad, requested when the Google native ad fails. The listener captures the
     * local nativeAdfb, not the field of the same name, and inflates that instance.
     */
    private void Loadnative() {
        final NativeAd nativeAdfb = new NativeAd(this, getString(R.string.facebook_native_id));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load.
                Log.e("error-->>", adError.toString());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                try {
                    if (nativeAdfb != null) {
                        // Detaches views from any earlier binding before the ad is inflated into
                        // the layout again.
                        nativeAdfb.unregisterView();
                    }
                    NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
                    ViewGroup.LayoutParams layoutParams = nativeAdLayout.getLayoutParams();
                    // Forces the container to the width field (screen width minus 50) before
                    // inflating.
                    layoutParams.width = width;
                    nativeAdLayout.setLayoutParams(layoutParams);
                    ConstantData.inflateAd(MainActivity.this, nativeAdfb, nativeAdLayout, width);
                    fragment_incoming_tab_advertisement_box.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                }


            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        nativeAdfb.loadAd(
                nativeAdfb.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Primary native ad. On failure, Loadnative tries a Facebook native ad in a different
     * container.
     */
    private void LoadGoogle() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeAppUnitID));

        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Release the previously shown ad before replacing it.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;
                        LinearLayout frameLayout = findViewById(R.id.native_ad_container_google);

                        // Inflated without a parent. The container is emptied first so that only
                        // the newest ad view is shown.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);

                        ConstantData.populateUnifiedNativeAdView(unifiedNativeAd, adView);

                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);

                        fragment_incoming_tab_advertisement_box.setVisibility(View.VISIBLE);
                    }

                });

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

                // Switches to the Facebook native ad.
                Loadnative();

            }
        })
                .build()
                .loadAd(new AdRequest.Builder().build());

    }


    @TargetApi(Build.VERSION_CODES.M)
    boolean checkPermission() {
        // Reset on each call, so permissions granted since the last check are not requested again.
        stringArrayList = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            try {
                for (String permission : permissionList) {
                    if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {

                        stringArrayList.add(permission);
                    }
                }

                if (stringArrayList.size() > 0) {
                    // The request is asynchronous; this tap returns false whatever the user
                    // answers.
                    requestPermissions(stringArrayList.toArray(new String[stringArrayList.size()]), REQUEST_CODE_WRITE_EXTERNAL_STORAGE);

                    return false;
                } else {
                    return true;
                }
            } catch (Exception e) {
                Log.e("error-->>", e.toString());
            }

            return false;
        }

        return true;
    }

    /**
     * Click handler for the home screen buttons, dispatched on view ID. Camera, gallery and my
     * photos first try a full-screen ad and carry out the action once it closes, or at once when
     * no ad is shown.
     */
    public void OnButtonClick(View view) {
        switch (view.getId()) {
            case R.id.lyout_camera:

                if (checkPermission()) {
                    // When this returns true, Action records the pick for the Facebook dismiss
                    // listener. If mInterstitialAd1 exists, its close listener is replaced so that
                    // closing it opens the camera and requests the next ad.
                    if (AdsUtilities.getInstance(MainActivity.this).showFullScreenAd()) {
                        Action = 1;
                        if (AdsUtilities.getInstance(MainActivity.this).mInterstitialAd1 != null) {

                            AdsUtilities.getInstance(MainActivity.this).mInterstitialAd1.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    pickFromcamera();
                                    AdsUtilities.getInstance(MainActivity.this).loadFullScreenAd(MainActivity.this, interstitialAdListener);
                                    super.onAdClosed();
                                }
                            });

                        } else {
                            pickFromcamera();
                        }
                    } else {
                        pickFromcamera();
                    }
                } else {
                    // Also reached right after the permission dialog was launched, because
                    // checkPermission returns false before the user answers.
                    Toast.makeText(this, "Please Provide Permission for use this app", Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.lyout_gallary:
                if (checkPermission()) {
                    if (AdsUtilities.getInstance(MainActivity.this).showFullScreenAd()) {

                        Action = 0;
                        if (AdsUtilities.getInstance(MainActivity.this).mInterstitialAd1 != null) {

                            AdsUtilities.getInstance(MainActivity.this).mInterstitialAd1.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    pickFromGallery(ACTION_REQUEST_GALLERY);
                                    AdsUtilities.getInstance(MainActivity.this).loadFullScreenAd(MainActivity.this, interstitialAdListener);
                                    super.onAdClosed();
                                }
                            });

                        } else {
                            pickFromGallery(ACTION_REQUEST_GALLERY);
                        }
                    } else {
                        pickFromGallery(ACTION_REQUEST_GALLERY);
                    }
                } else {
                    Toast.makeText(this, "Please Provide Permission for use this app", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.lyout_rateus:


                // The market scheme targets the store app. When nothing can handle it, the store's
                // web page opens instead.
                String urlrate = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlrate)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + urlrate)));
                }

                break;
            // Opens the privacy page in a browser; the options menu item does the same.
            case R.id.textView13:
                Intent intent = new Intent(Intent.ACTION_VIEW);

                intent.setData(Uri.parse("https://privacy.example/home"));
                startActivity(intent);

                break;

            case R.id.lyout_more:
                // Developer page address built from the "more" string resource.
                String url = "https://play.google.com/store/apps/developer?id=" + getString(R.string.more);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

                break;
            case R.id.lyout_share:
                String packageName = getPackageName();
                String appName = getResources().getString(R.string.app_name);
                // Share text naming the app twice, followed by its store page address built from
                // the package name.
                String shareText = "Now " + appName + " Are Available on GOOGLE PLAY Download And Edite Your Beautiful And Memorable Image with\n " + appName + " \n https://play.google.com/store/apps/details?id=" + packageName;

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

                startActivity(shareIntent);

                break;
            // Unlike camera and gallery, my photos runs without a permission check.
            case R.id.lyout_myimages:

                if (AdsUtilities.getInstance(MainActivity.this).showFullScreenAd()) {

                    Action = 2;
                    if (AdsUtilities.getInstance(MainActivity.this).mInterstitialAd1 != null) {

                        AdsUtilities.getInstance(MainActivity.this).mInterstitialAd1.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                MainActivity.this.startActivity(new Intent(MainActivity.this, Myphotos.class));
                                AdsUtilities.getInstance(MainActivity.this).loadFullScreenAd(MainActivity.this, interstitialAdListener);
                                super.onAdClosed();
                            }
                        });

                    } else {
                        MainActivity.this.startActivity(new Intent(MainActivity.this, Myphotos.class));
                    }
                } else {
                    MainActivity.this.startActivity(new Intent(MainActivity.this, Myphotos.class));
                }

                break;
        }
    }

    /**
     * Opens the in-app folder browser. Its result carries the chosen file in the "path" extra,
     * which the gallery case of onActivityResult reads.
     */
    private void pickFromGallery(int REQUEST_CODE) {
        Intent intent = new Intent(this, GallaryFolderActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Opens the camera app with an output target stored in uri, read back when the result arrives.
     * Before KitKat the target is a fixed file in a dot-prefixed app folder, so each capture
     * overwrites the last. From KitKat on, a new MediaStore row is inserted for each capture.
     */
    private void pickFromcamera() {


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            String appName = getResources().getString(R.string.app_name);
            File folder = new File(Environment.getExternalStorageDirectory(), "." + appName);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            Intent pickPhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            uri = Uri.fromFile(new File(folder, "tmp_avatar.jpg"));
            pickPhoto.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            try {

                pickPhoto.putExtra("return-data", false);
                startActivityForResult(pickPhoto, ACTION_REQUEST_CAMERA);

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {


            // Timestamp in yyyyMMdd_HHmmss form, used only as the row's title.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "IMG_" + timeStamp + ".jpg");
            Intent pickPhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Log.i("", uri + "");
            pickPhoto.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            try {
                pickPhoto.putExtra("return-data", false);
                startActivityForResult(pickPhoto, ACTION_REQUEST_CAMERA);

            } catch (ActivityNotFoundException e) {
                // With no camera app, the inserted row stays in place, because only a cancelled
                // camera result deletes it.
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code but the camera's,
        // including the update flow's 555.
        if (resultCode == RESULT_OK) {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

            SimpleDateFormat dayFormat = new SimpleDateFormat("d");
            SimpleDateFormat hourFormat = new SimpleDateFormat("h");
            SimpleDateFormat minuteFormat = new SimpleDateFormat("m");
            // The name joins a random 0–99, the four-digit year, and the day, 12-hour hour and
            // minute, all unpadded. Random 7 on day 5 at 3:09 gives IMG_7, then the year, then
            // 539.jpg.
            int randNo = new Random().nextInt(100);
            String imageName = "IMG_" + randNo + yearFormat.format(cal.getTime()) + dayFormat.format(cal.getTime()) + hourFormat.format(cal.getTime()) + minuteFormat.format(cal.getTime()) + ".jpg";


            String appName = getResources().getString(R.string.app_name);
            // The directory and file name are set up for every result, though only the gallery and
            // camera cases pass pictureFile to the editor.
            root = new File(Environment.getExternalStorageDirectory(), appName);
            if (!root.exists()) {
                root.mkdirs();
            }
            pictureFile = new File(root, imageName);

            // Editor tools, in the order listed; both editor launches share this array.
            Tools[] tools = new Tools[]{

                    Tools.SPLASH,
                    Tools.ENHANCE,
                    Tools.EFFECTS,
                    Tools.CROP,
                    Tools.ADJUST,
                    Tools.SHARPNESS,
                    Tools.FOCUS,
                    Tools.VIGNETTE,
                    Tools.ORIENTATION,
                    Tools.DRAW,
                    Tools.TEXT,
                    Tools.MEME,
                    Tools.BLEMISH,
                    Tools.BLUR,
                    Tools.REDEYE,
                    Tools.WHITEN,
                    Tools.LIGHTING,
                    Tools.COLOR,
                    Tools.PERSPECTIVE


            };

            // 1 is the editor's result. Both picks go into the editor with request code 1.
            switch (requestCode) {

                case 1:
                    // The editor returns the saved image URI in the extra-output-uri extra.
                    editedImageUri = data.getParcelableExtra("extra-output-uri");

                    if (rewardedInterstitialAd != null) {
                        // The reward callback is empty. Navigation happens in the full-screen
                        // callback installed at load time, on dismiss or on failure to show.
                        rewardedInterstitialAd.show(MainActivity.this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

                            }
                        });
                    } else {
                        Intent intent = new Intent(MainActivity.this, ResaultActivity.class);
                        intent.putExtra("data", String.valueOf(editedImageUri));
                        startActivity(intent);
                    }

                    break;

                case ACTION_REQUEST_GALLERY:
                    // GallaryFolderActivity returns a plain file path, which is turned into a file
                    // URI for the editor.
                    String path = data.getStringExtra("path");

                    Uri fileUri = Uri.parse("file://" + path);


                    // JPEG output at quality 90, sized by MegaPixels.Mp5 and written to
                    // pictureFile.
                    Intent imageEditorIntent = new AdobeImageIntent.Builder(MainActivity.this)
                            .setData(fileUri)
                            .withOutputFormat(Bitmap.CompressFormat.JPEG)
                            .withOutputSize(MegaPixels.Mp5)
                            .withOutput(pictureFile)
                            .withToolList(tools)
                            .withOutputQuality(90)
                            .build();

                    startActivityForResult(imageEditorIntent, 1);
                    break;
                case ACTION_REQUEST_CAMERA:
                    // Same editor settings as the gallery case, but the source is the camera
                    // target uri set in pickFromcamera.
                    Intent cameraEditorIntent = new AdobeImageIntent.Builder(MainActivity.this)
                            .setData(uri)
                            .withOutputFormat(Bitmap.CompressFormat.JPEG)
                            .withOutputSize(MegaPixels.Mp5)
                            .withOutput(pictureFile)
                            .withToolList(tools)
                            .withOutputQuality(90)
                            .build();

                    startActivityForResult(cameraEditorIntent, 1);
                    break;
            }
        } else if (requestCode == ACTION_REQUEST_CAMERA && uri != null && "content".equals(uri.getScheme())) {
            // A cancelled capture leaves the MediaStore row that pickFromcamera inserted empty.
            getContentResolver().delete(uri, null, null);
        }

    }

    @Override
    protected void onDestroy() {
        // Releases each ad object created in this activity; a field is null when its loader never
        // ran.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        if (adView_banner != null) {
            adView_banner.destroy();
        }
        super.onDestroy();
    }

    //options menu show
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the main menu, which holds the privacy item.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Opens the privacy page, then falls through to the superclass so other items keep their
        // default handling.
        if (id == R.id.action_privacy) {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            intent.setData(Uri.parse("https://privacy.example/home"));
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }


    //    update code
    private void checkUpdate() {
        // Asks Play for update info asynchronously. When an update is available, it starts the
        // immediate flow with MY_REQUEST_CODE, then queries again and offers a restart if the
        // download is already complete.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            MY_REQUEST_CODE);

                    // Second query, made right after the flow starts. Only an install status of
                    // DOWNLOADED opens the restart dialog; failures go to UpdateFailureListener.
                    appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                            appUpdateInfoFlexible -> {
                                if (appUpdateInfoFlexible.installStatus() == InstallStatus.DOWNLOADED) {
                                    popupDialogForCompleteUpdate();
                                }
                            }).addOnFailureListener(new UpdateFailureListener(this));

                } catch (IntentSender.SendIntentException e) {
                    // If the flow cannot be launched, the error is printed and the app carries on
                    // with no update.
                    e.printStackTrace();
                }
            }

        });

    }

    private void popupDialogForCompleteUpdate() {
        // The dialog cannot be cancelled, so its only way out is Restart, which completes the
        // update and closes this activity.
        new AlertDialog.Builder(MainActivity.this)
                .setTitle("Thank You For Update")
                .setMessage("Please Restart app for better performance")
                .setPositiveButton("Restart", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        appUpdateManager.completeUpdate();
                        finish();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .show();
    }

    /**
     * Holds the text view of a simple list row and hides it at creation, so a row shows nothing
     * even after text is bound to it.
     */
    private static class DemoViewHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        public DemoViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(android.R.id.text1);
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter with ITEM_COUNT rows; each row is bound with "Content Item #" plus its position, and
     * each item ID equals its position.
     */
    private static class DemoRecyclerAdapter extends RecyclerView.Adapter<DemoViewHolder> {

        private static final int ITEM_COUNT = 1;

        @Override
        public DemoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
            return new DemoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DemoViewHolder holder, int position) {
            // Locale.US keeps the number in ASCII digits whatever the device locale.
            holder.textView.setText(String.format(Locale.US, "Content Item #%d", position));
        }

        @Override
        public int getItemCount() {
            return ITEM_COUNT;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }


}
