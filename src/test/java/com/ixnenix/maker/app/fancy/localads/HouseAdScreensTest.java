/*
 * Tests for the launcher and house-ad screens (tap to start, skip, exit, more apps, thank-you,
 * auto dismiss) and for AdManager's ad-id rotation. Every test starts from the stored config in
 * the @Before method. Tests change behaviour by editing keys in AdManager.prefs, such as
 * app_giftStatus, DoubleBackToExit, StartMode, ExitType, Admob_N and AdsStatus, and then relaunch
 * a screen. Edits within one test stay in force for the later launches in that test. The helpers
 * target and click turn the next started intent into a comparable string, and text flattens a view
 * tree, so navigation and ad content can be checked with plain string equality.
 */
package com.ixnenix.maker.app.fancy.localads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;
import com.ixnenix.maker.app.fancy.HomeActivity;
import com.pesonal.adsdk.myActivities.TemplateView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads.AdManager;
import testsupport.AppTestBase;

public class HouseAdScreensTest extends AppTestBase {

    /**
     * Runs before each test so every screen finds the stored config.
     */
    @Before
    public void stored() throws Exception {
        storeConfig();
    }

    static String target(Intent intent) {
        return intent.getComponent() != null ? intent.getComponent().getClassName()
                : intent.getAction() + " " + (intent.getDataString() != null ? intent.getDataString() : "");
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent from the queue, so each call sees
     * only what the latest click started, and null if the click started nothing.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Collects every TextView's text depth first, each followed by '|'. Buttons are TextViews and
     * count too, which gives results such as "Photo Frames|Install|"; other leaf views add
     * nothing.
     */
    static String text(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /**
     * The drawer's slide advances only in computeScroll, which Robolectric never draws.
     */
    static androidx.drawerlayout.widget.DrawerLayout settled(TapToStartActivity tap) {
        // waitFor calls this on every poll, which steps the slide a little further each time until
        // the drawer reports its new state.
        tap.drawerLayout.computeScroll();
        return tap.drawerLayout;
    }


    @Test
    public void tapToStartActsOnEachControlAndTheDrawer() {
        // No my_boolean_key extra is passed, so no ad dialog is expected in this test.
        TapToStartActivity tap = launch(TapToStartActivity.class, new Intent(app, TapToStartActivity.class));
        Intent home = click(tap, R.id.startLL);
        assertEquals(HomeActivity.class.getName(), target(home));
        // Start hands my_boolean_key true on to the home screen.
        assertTrue(home.getBooleanExtra("my_boolean_key", false));
        assertEquals("android.intent.action.VIEW market://details?id=" + PACKAGE, target(click(tap, R.id.rateLL)));
        assertEquals(Intent.ACTION_CHOOSER, click(tap, R.id.shareLL).getAction());
        assertEquals(MoreActivity.class.getName(), target(click(tap, R.id.moreLL)));
        // The three more-apps entries come from the stored config.
        assertEquals(3, tap.moreAppsList.getAdapter().getItemCount());

        assertEquals(View.VISIBLE, tap.giftView.getVisibility());
        assertEquals("android.intent.action.VIEW https://www.example.com/gift", target(click(tap, R.id.gift_view)));

        // navigation_line toggles the drawer, which animates, so the state is polled instead of
        // read once.
        tap.findViewById(R.id.navigation_line).performClick();
        waitFor(() -> settled(tap).isDrawerOpen(GravityCompat.START));
        assertEquals("android.intent.action.VIEW https://www.example.com/privacy-policy", target(click(tap, R.id.llpolicy)));
        assertEquals(MoreActivity.class.getName(), target(click(tap, R.id.llmoreapp)));
        assertEquals("android.intent.action.VIEW market://details?id=" + PACKAGE, target(click(tap, R.id.llrateapp)));
        assertEquals(Intent.ACTION_CHOOSER, click(tap, R.id.llshareapp).getAction());
        // After the drawer's actions have run, the drawer is closed again.
        waitFor(() -> !settled(tap).isDrawerOpen(GravityCompat.START));
        tap.findViewById(R.id.navigation_line).performClick();
        waitFor(() -> settled(tap).isDrawerOpen(GravityCompat.START));
        tap.findViewById(R.id.navigation_line).performClick();
        waitFor(() -> !settled(tap).isDrawerOpen(GravityCompat.START));

        // commit() writes at once, so the next launch already reads the gift as off.
        AdManager.prefs.edit().putString("app_giftStatus", "off").commit();
        TapToStartActivity noGift = launch(TapToStartActivity.class, new Intent(app, TapToStartActivity.class));
        assertEquals(View.GONE, noGift.giftView.getVisibility());
    }

    @Test
    public void backClosesTheDrawerThenFollowsTheBackSettings() {
        TapToStartActivity tap = launch(TapToStartActivity.class, new Intent(app, TapToStartActivity.class));
        // Opening the drawer without animation makes it open at once, with no wait.
        tap.drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it and leaves the activity running.
        tap.onBackPressed();
        waitFor(() -> !settled(tap).isDrawerOpen(GravityCompat.START));
        assertFalse(tap.isFinishing());
        // With default settings, a second back opens the exit screen and finishes this one.
        tap.onBackPressed();
        assertEquals(ExitActivity.class.getName(), target(shadowOf(tap).getNextStartedActivity()));
        assertTrue(tap.isFinishing());

        // With DoubleBackToExit on, the first press only arms the exit. Idling 2100 ms lets that
        // window lapse, so the next press arms it again rather than exiting. Only the third press,
        // made inside the window, finishes.
        AdManager.prefs.edit().putString("DoubleBackToExit", "on").commit();
        TapToStartActivity twice = launch(TapToStartActivity.class, new Intent(app, TapToStartActivity.class));
        twice.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        twice.onBackPressed();
        assertFalse(twice.isFinishing());
        twice.onBackPressed();
        assertTrue(twice.isFinishing());

        // With StartMode set to DoubleStart, back finishes without starting any screen.
        AdManager.prefs.edit().putString("StartMode", "DoubleStart").commit();
        TapToStartActivity handedOver = launch(TapToStartActivity.class, new Intent(app, TapToStartActivity.class));
        handedOver.onBackPressed();
        assertTrue(handedOver.isFinishing());
        assertNull(shadowOf(handedOver).getNextStartedActivity());

        // With the prefs set above still in force, the skip screen needs two presses before it
        // finishes.
        SkipActivity skip = launch(SkipActivity.class, new Intent(app, SkipActivity.class));
        skip.onBackPressed();
        assertFalse(skip.isFinishing());
        skip.onBackPressed();
        assertTrue(skip.isFinishing());
    }

    @Test
    public void skipListsTheAppsAndOpensTheStartScreen() {
        SkipActivity skip = launch(SkipActivity.class, new Intent(app, SkipActivity.class));
        assertEquals(3, skip.appRecycler.getAdapter().getItemCount());
        // Skip opens the start screen and stays in the back stack.
        Intent next = click(skip, R.id.llSkip);
        assertEquals(TapToStartActivity.class.getName(), target(next));
        assertFalse(skip.isFinishing());
        skip.onBackPressed();
        assertEquals(ExitActivity.class.getName(), target(shadowOf(skip).getNextStartedActivity()));
    }

    @Test
    public void exitListsTheExitAppsRoutesSkipAndBack() {
        // Exit apps are written straight to the "ad_pref" file. Of the three entries only the
        // first reaches moreApps: the malformed middle entry and the complete entry after it are
        // both absent.
        app.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit().putString("MORE_APP_EXIT",
                "[{\"app_id\":\"4\",\"app_name\":\"Video Cutter\",\"app_packageName\":\"com.example.videocutter\",\"app_logo\":\"\",\"app_status\":\"1\"},"
                        + "{\"app_name\":\"No id\"},"
                        + "{\"app_id\":\"5\",\"app_name\":\"Name Art\",\"app_packageName\":\"com.example.nameart\",\"app_logo\":\"\",\"app_status\":\"1\"}]").commit();
        ExitActivity exit = launch(ExitActivity.class, new Intent(app, ExitActivity.class));
        assertEquals(1, exit.moreApps.size());
        assertEquals("Video Cutter", exit.moreApps.get(0).name);
        // With the default exit type, skip leads to the start screen and back leads to the
        // thank-you screen.
        assertEquals(TapToStartActivity.class.getName(), target(click(exit, R.id.llSkip)));
        exit.onBackPressed();
        assertEquals(ThankyouActivity.class.getName(), target(shadowOf(exit).getNextStartedActivity()));

        // With AutoDismiss and StartMode Other, skip goes straight to home and back goes to the
        // auto-dismiss screen.
        AdManager.prefs.edit().putString("ExitType", "AutoDismiss").putString("StartMode", "Other").commit();
        ExitActivity auto = launch(ExitActivity.class, new Intent(app, ExitActivity.class));
        assertEquals(HomeActivity.class.getName(), target(click(auto, R.id.llSkip)));
        auto.onBackPressed();
        assertEquals(AutoDiamissActivity.class.getName(), target(shadowOf(auto).getNextStartedActivity()));
    }

    @Test
    public void moreShowsTheGridOrTheNoNetworkTextAndClosesOnBack() {
        MoreActivity more = launch(MoreActivity.class, new Intent(app, MoreActivity.class));
        assertEquals(View.VISIBLE, more.appList.getVisibility());
        assertEquals(3, more.appList.getAdapter().getItemCount());
        more.onBackPressed();
        assertTrue(more.isFinishing());

        // A null active network makes the screen look offline, so it shows the no-network view and
        // hides the grid.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MoreActivity offline = launch(MoreActivity.class, new Intent(app, MoreActivity.class));
        assertEquals(View.VISIBLE, offline.noNetView.getVisibility());
        assertEquals(View.GONE, offline.appList.getVisibility());
    }

    @Test
    public void thankYouAndAutoDismissCloseTheTask() {
        ThankyouActivity thanks = launch(ThankyouActivity.class, new Intent(app, ThankyouActivity.class));
        // Rate, share, more and gift each start an activity without closing the screen.
        assertEquals("android.intent.action.VIEW market://details?id=" + PACKAGE, target(click(thanks, R.id.rlRate)));
        assertEquals(Intent.ACTION_CHOOSER, click(thanks, R.id.rlShare).getAction());
        assertEquals(MoreActivity.class.getName(), target(click(thanks, R.id.rlMore)));
        assertEquals("android.intent.action.VIEW https://www.example.com/gift", target(click(thanks, R.id.ivGift)));
        // Back does not close the thank-you screen; only llYes does.
        thanks.onBackPressed();
        assertFalse(thanks.isFinishing());
        thanks.findViewById(R.id.llYes).performClick();
        assertTrue(thanks.isFinishing());

        AutoDiamissActivity auto = launch(AutoDiamissActivity.class, new Intent(app, AutoDiamissActivity.class));
        // The auto-dismiss screen finishes some time between 1900 ms and 2100 ms after launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(auto.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(auto.isFinishing());
    }

    @Test
    public void aMoreAppsTileOpensItsStorePageOrItsLinkAndShowsTheIconPlaceholder() {
        MoreActivity more = launch(MoreActivity.class, new Intent(app, MoreActivity.class));
        // laidOut makes the grid bind its tiles before clicking. Tile 0 opens a web store URL.
        // Tile 1 opens its own link pinned to a fixed browser package.
        RecyclerView grid = laidOut(more.appList);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("android.intent.action.VIEW http://play.google.com/store/apps/details?id=com.example.photoframes",
                target(shadowOf(more).getNextStartedActivity()));
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent tab = shadowOf(more).getNextStartedActivity();
        assertEquals("https://www.example.com/sticker-maker", tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
        ImageView icon = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.appicon);
        // The icon is set asynchronously, so the test polls until a drawable, at least the
        // placeholder, is present.
        waitFor(() -> icon.getDrawable() != null);
    }

    @Test
    public void screenAdsLoadRenderFallBackAndStayOffWithAdsOff() {
        // With ads on and my_boolean_key true, a loading dialog shows and an interstitial is held.
        // Once it has been shown, the reference is cleared and the dialog is dismissed.
        TapToStartActivity tap = launch(TapToStartActivity.class, new Intent(app, TapToStartActivity.class).putExtra("my_boolean_key", true));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(AdManager.getInstance(tap).interstitialAd);
        waitFor(() -> AdManager.getInstance(tap).interstitialAd == null && !ShadowDialog.getLatestDialog().isShowing());
        ViewGroup nativeAd = tap.findViewById(R.id.native_container);
        // The native slot holds a TemplateView whose only text is the ad label, with unit id
        // "native-1". The banner slot also uses a TemplateView, with "banner-1".
        assertEquals("Ad · Sponsored|", text(nativeAd));
        assertTrue(nativeAd.findViewById(R.id.my_template_small) instanceof TemplateView);
        assertEquals("native-1", ((TemplateView) nativeAd.findViewById(R.id.my_template_small)).nativeAd.adUnitId);
        assertEquals("banner-1", ((TemplateView) tap.findViewById(R.id.banner_container).findViewById(R.id.my_template_small)).nativeAd.adUnitId);

        // An empty Admob_N id followed by init(null) reloads the prefs. Without a native id, the
        // skip screen falls back to a house ad built from the first more-app entry and its install
        // button.
        AdManager.prefs.edit().putString("Admob_N", "").commit();
        AdManager.getInstance(app).init(null);
        SkipActivity skip = launch(SkipActivity.class, new Intent(app, SkipActivity.class));
        assertEquals("Photo Frames|Install|", text(skip.findViewById(R.id.native_container)));

        // AdsStatus "0" turns ads off. The interstitial is cleared by hand because the singleton
        // still holds the earlier one. After that, no interstitial loads and both ad containers
        // stay empty.
        AdManager.prefs.edit().putString("AdsStatus", "0").commit();
        AdManager.getInstance(app).init(null);
        AdManager.getInstance(app).interstitialAd = null;
        TapToStartActivity off = launch(TapToStartActivity.class, new Intent(app, TapToStartActivity.class).putExtra("my_boolean_key", true));
        assertNull(AdManager.getInstance(off).interstitialAd);
        assertEquals(0, ((ViewGroup) off.findViewById(R.id.native_container)).getChildCount());
        assertEquals(0, ((ViewGroup) off.findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void adIdsRotateAndTheFixedIdIsTheFirst() {
        // getNextAdId cycles through the configured interstitial ids and wraps: 1, 2, then 1
        // again. getFixedAdId "First" returns the first id, "Third" returns "" because only two
        // ids exist, and the unknown type "X" also gives "".
        AdManager ads = AdManager.getInstance(app);
        assertEquals("interstitial-1", ads.getNextAdId("Admob", "I"));
        assertEquals("interstitial-2", ads.getNextAdId("Admob", "I"));
        assertEquals("interstitial-1", ads.getNextAdId("Admob", "I"));
        assertEquals("interstitial-1", ads.getFixedAdId("Admob", "I", "First"));
        assertEquals("", ads.getFixedAdId("Admob", "I", "Third"));
        assertEquals("", ads.getNextAdId("Admob", "X"));
    }
}
