/*
 * Drives SplashActivity end to end under Robolectric against the local backend that AppTestBase
 * starts. Each start() builds a fresh activity, which posts a form to the backend and, from the
 * config it gets back, stores settings and opens the next screen. Tests change the backend's data
 * with setting() or config() before a launch, so each later launch in the same test reads the
 * changed answer, while stored preferences carry over between launches. nextStarted and waitFor
 * run the main looper until the awaited screen or dialog appears, so the asserts come after them
 * rather than straight after a launch.
 */
package com.ixnenix.maker.app.fancy.localads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;
import com.google.gson.JsonPrimitive;
import com.ixnenix.maker.app.fancy.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.ads.AdManager;
import testsupport.AppTestBase;

public class SplashActivityTest extends AppTestBase {

    /**
     * setup() takes a new activity through create, start, resume and visible; nothing is awaited
     * here, so callers wait with nextStarted or waitFor.
     */
    SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * The backend's received list grows for the whole test, so once any request has come in this
     * returns at once with the latest body; callers first await the launch's next screen so that
     * its own request is the latest one.
     */
    String sentForm() {
        waitFor(() -> !backend.received.isEmpty());
        return backend.received.get(backend.received.size() - 1).body;
    }

    @Test
    public void onlineLaunchStoresTheConfigAndRoutesByStartMode() {
        SplashActivity splash = start();
        Intent next = nextStarted(splash);
        // With the shipped data StartMode is SingleStart, as asserted below, and that routes to
        // TapToStartActivity.
        assertEquals(TapToStartActivity.class.getName(), next.getComponent().getClassName());
        String form = sentForm();
        // The form is checked by substring, and passing it as the message prints the whole body on
        // failure.
        assertTrue(form, form.contains("package_name=" + PACKAGE) && form.contains("l=13421") && form.contains("api_key=YOUR_API_KEY"));
        assertEquals("SingleStart", AdManager.prefs.getString("StartMode", ""));
        assertTrue(app.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).getString("MORE_APP_EXIT", "").contains("Video Cutter"));
        // adInfoList is static and cleared by AppTestBase before each test, so index 0 holds this
        // launch's switches.
        assertEquals("on", SplashActivity.adInfoList.get(0).homeBannerAds);
        // The splash finishes after routing, so Back from the next screen does not return to it.
        assertTrue(splash.isFinishing());

        // Each later launch fetches the changed settings: DoubleStart routes to SkipActivity and
        // any other value to HomeActivity.
        setting("StartMode", "DoubleStart");
        assertEquals(SkipActivity.class.getName(), nextStarted(start()).getComponent().getClassName());
        setting("StartMode", "Other");
        SplashActivity toHome = start();
        assertEquals(HomeActivity.class.getName(), nextStarted(toHome).getComponent().getClassName());
        assertTrue(toHome.isFinishing());
    }

    @Test
    public void dayCodeIsFirstRunThenSameDayThenNewDay() {
        // Only the l field is compared across three launches: the first run, a second run on the
        // same day, and a run after the stored date is set to a past day.
        nextStarted(start());
        assertTrue(sentForm().contains("l=13421"));
        nextStarted(start());
        assertTrue(sentForm().contains("l=87332"));
        // Overwriting the stored date with a past day makes the next launch take the new-day case;
        // commit() writes it before that launch starts.
        AdManager.prefs.edit().putString("date", "01-Jan-2000").commit();
        nextStarted(start());
        assertTrue(sentForm().contains("l=26894"));
    }

    @Test
    public void offlineShowsTheRetryDialogThatFollowsTheNetwork() {
        // The stub listens on its own port, so pointing server_url at port 1 makes the config
        // request fail.
        pointAt("http://localhost:1/");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the dialog's button offers to open settings instead of retrying.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = start();
        // retryPending is static and the dialog only appears after the failed request returns,
        // hence the wait for both.
        waitFor(() -> SplashActivity.retryPending && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView retry = dialog.findViewById(R.id.retry_buttton);
        waitFor(() -> "Connect to internet".equals(retry.getText().toString()));
        retry.performClick();
        // The settings screen is opened for a result, so it is found in the for-result queue and
        // not through getNextStartedActivity.
        assertEquals("android.settings.SETTINGS", shadowOf(splash).getNextStartedActivityForResult().intent.getAction());

        // Connecting Wi-Fi while the same dialog stays open must turn its button into Retry, which
        // relaunches SplashActivity.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, true));
        waitFor(() -> "Retry".equals(retry.getText().toString()));
        retry.performClick();
        assertEquals(SplashActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void serverErrorAndMalformedAnswerShowTheRetryDialog() {
        // Replacing the package's config with a bare string makes the backend answer 200 with JSON
        // that is not a config object.
        backend.data.getAsJsonObject("apps").add(PACKAGE, new JsonPrimitive("not a config"));
        start();
        waitFor(() -> SplashActivity.retryPending && ShadowDialog.getLatestDialog().isShowing());

        // Without the package the backend answers 404.
        backend.data.getAsJsonObject("apps").remove(PACKAGE);
        SplashActivity splash = start();
        // retryPending and the first launch's dialog may still hold, so a request count of 2
        // confirms that the second launch has reached the backend.
        waitFor(() -> backend.received.size() == 2 && SplashActivity.retryPending && ShadowDialog.getLatestDialog().isShowing());
        // A failed config never routes, so no activity has been started.
        assertTrue(shadowOf(splash).getNextStartedActivity() == null);
    }

    @Test
    public void movedAppAndNewVersionShowTheirDialogs() {
        // A non-empty redirect_link gives the Install Now dialog, whose button opens that link as
        // the started intent's data.
        config().addProperty("redirect_link", "https://www.example.com/new-app");
        SplashActivity moved = start();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView install = ShadowDialog.getLatestDialog().findViewById(R.id.update);
        assertEquals("Install Now", install.getText().toString());
        install.performClick();
        assertEquals("https://www.example.com/new-app", nextStarted(moved).getDataString());

        // Clearing redirect_link and setting version_code to 99 gives the Update Now dialog
        // instead, which opens update_link.
        config().addProperty("redirect_link", "");
        config().addProperty("version_code", 99);
        SplashActivity old = start();
        // The first launch's dialog may still be the latest, so the wait is for one whose update
        // view differs from the earlier one.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.update) != install);
        TextView update = ShadowDialog.getLatestDialog().findViewById(R.id.update);
        assertEquals("Update Now", update.getText().toString());
        update.performClick();
        assertEquals(config().get("update_link").getAsString(), nextStarted(old).getDataString());
    }

    @Test
    public void everySplashAdChoiceEndsOnTheRoutedScreen() {
        // AMInter (the shipped data): the loading dialog, then the interstitial, then the route.
        SplashActivity inter = start();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Loading ad...", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_adloading)).getText().toString());
        assertEquals(TapToStartActivity.class.getName(), nextStarted(inter).getComponent().getClassName());

        setting("Splash_Priority_Inter", "Beta");
        setting("AppOpenID", "app-open-1");
        SplashActivity beta = start();
        assertEquals(TapToStartActivity.class.getName(), nextStarted(beta).getComponent().getClassName());
        // With Beta and an AppOpenID set, the splash creates an app-open manager, which holds no
        // ad once the route has been taken.
        assertTrue(beta.appOpenManager != null && beta.appOpenManager.appOpenAd == null);

        setting("Splash_Priority_Inter", "TapdaqInter");
        // TapdaqInter also ends on TapToStartActivity.
        assertEquals(TapToStartActivity.class.getName(), nextStarted(start()).getComponent().getClassName());

        // A splash ad that is not requested lets the splash go on.
        setting("TapdaqStatus", "0");
        // TapdaqStatus 0 while TapdaqInter is still the chosen splash ad.
        assertEquals(TapToStartActivity.class.getName(), nextStarted(start()).getComponent().getClassName());
        setting("Splash_Priority_Inter", "AMInter");
        // AdmobStatus 0 does the same for AMInter.
        setting("AdmobStatus", "0");
        assertEquals(TapToStartActivity.class.getName(), nextStarted(start()).getComponent().getClassName());
    }
}
