/*
 * Checks MainActivity's home screen under Robolectric: the launcher target and permission request,
 * the pages its links start, the ad flows, and the hand-off of an edited picture to
 * ResaultActivity. MobileAds and AudienceNetworkAds carry a static failLoads switch. Setting it
 * before startHome makes that network's loads fail, so the other path is taken. Assertions read
 * intents from the shadow activity's queue of started activities.
 */
package com.evrevel.newbestphotoeditor2018;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The switches are static, so without this reset a failing network would carry into the next
     * test.
     */
    @After
    public void resetAds() {
        MobileAds.failLoads = false;
        AudienceNetworkAds.failLoads = false;
    }

    private MainActivity startHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs callbacks posted during setup, such as ad loads, before the test looks at
        // the screen.
        shadowOf(getMainLooper()).idle();
        // Drops the storage permission request made at start.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        // Gives null when the click started nothing, for example while an ad is showing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherOpensHomeWithPrivacyMenu() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The first permission requested at start must be storage write.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Privacy Policy", toolbar.getMenu().findItem(R.id.action_privacy).getTitle().toString());
    }

    @Test
    public void homeLinksStartTheirPages() {
        MainActivity activity = startHome();
        String store = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();

        Intent share = click(activity, R.id.lyout_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Photo Editor", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));

        // With activity checking off, as it is by default, any intent counts as started, so the
        // first tap records the market link.
        assertEquals("market://details?id=" + activity.getPackageName(), click(activity, R.id.lyout_rateus).getDataString());
        // Without a store app the market link can't be opened: the web page is, by the browser.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web store page resolves, so the market intent fails and the second tap is
        // expected to fall back to this URL.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser);
        assertEquals(store, click(activity, R.id.lyout_rateus).getDataString());
        // Turned off again, so that later link clicks are recorded whether or not anything
        // resolves them.
        shadowOf(activity.getApplication()).checkActivities(false);

        assertEquals("https://play.google.com/store/apps/developer?id=" + activity.getString(R.string.more),
                click(activity, R.id.lyout_more).getDataString());
        assertEquals("https://privacy.example/home", click(activity, R.id.textView13).getDataString());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Runs the menu item's handler as a tap would, and the test expects the same privacy URL
        // as the text link.
        toolbar.getMenu().performIdentifierAction(R.id.action_privacy, 0);
        assertEquals("https://privacy.example/home", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void facebookInterstitialDismissalReplaysAction() {
        // With Google's loads failing, the Facebook interstitial is the one shown when My Photos
        // is tapped.
        MobileAds.failLoads = true;
        MainActivity activity = startHome();
        activity.findViewById(R.id.lyout_myimages).performClick();
        // Nothing is started yet, because the action waits for the ad to close.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The test expects idling to deliver the Facebook ad's dismissal, which then starts
        // Myphotos.
        shadowOf(getMainLooper()).idle();
        assertEquals(Myphotos.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nativeAdBoxShowsGoogleAdElseFacebookAd() {
        MainActivity activity = startHome();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_incoming_tab_advertisement_box).getVisibility());
        // The test expects the body text to equal the unit id resource, which is how it tells
        // which network's ad filled the box.
        assertEquals(activity.getString(R.string.nativeAppUnitID), adBody(activity, R.id.native_ad_container_google));

        MobileAds.failLoads = true;
        // A new activity, so the ads load again with Google's loads failing.
        activity = startHome();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_incoming_tab_advertisement_box).getVisibility());
        assertEquals(activity.getString(R.string.facebook_native_id), adBody(activity, R.id.native_ad_container));
    }

    /**
     * The lookup is limited to one container because both native layouts use the same ad_body id.
     */
    private String adBody(Activity activity, int container) {
        TextView body = activity.findViewById(container).findViewById(R.id.ad_body);
        return body.getText().toString();
    }

    @Test
    public void editedPictureOpensResultAtOnceWithoutRewardedAd() {
        // With Google's loads failing, the test expects ResaultActivity to start at once, without
        // idling the looper.
        MobileAds.failLoads = true;
        MainActivity activity = startHome();
        Uri edited = Uri.parse("file:///sdcard/edited.jpg");
        // Request code 1 and the "extra-output-uri" extra are what MainActivity reads back from
        // the editor, so the test calls it directly.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("extra-output-uri", edited));

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResaultActivity.class.getName(), result.getComponent().getClassName());
        // The Uri is passed on as its string, which ResaultActivity parses.
        assertEquals(edited.toString(), result.getStringExtra("data"));
    }
}
