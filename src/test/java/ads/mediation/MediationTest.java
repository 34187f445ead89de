/*
 * Robolectric tests of the mediation layer against a BackendStub that records each request's path,
 * headers and body. setUp clears the static adapter, banner and window maps. It also builds a
 * MediationManager whose InitListener delegate is a Heard, so assertions compare the ordered event
 * strings Heard collects. setUpLibrary marks init as SUCCESS and installs a PlacementManager;
 * tests that skip it see the library not set up. Asynchronous steps are awaited with waitFor, on
 * either the recorded events or the requests the stub has received.
 */
package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.adapter.AdResult;
import app.adapter.AdSizes;
import app.adapter.AdapterState;
import app.adapter.BaseAdapter;
import app.banner.AdSdk;
import app.banner.BannerManager;
import app.banner.BannerView;
import app.banner.InitStatus;
import app.banner.listeners.BannerListener;
import app.data.analytics.AnalyticsEvent;
import app.model.AdSession;
import app.stats.StatsManager;
import app.storage.FileStatsStorage;
import app.support.SdkUtils;
import backend.BackendStub;
import com.ads.app.api.mediation.AdNetworkResult;
import com.ads.app.api.mediation.MediationResult;
import com.ads.app.listener.InitListener;
import com.tapdaq.adapters.TMVungleAdapter;
import com.ixnenix.maker.app.fancy.HomeActivity;
import testsupport.AppTestBase;

public class MediationTest extends AppTestBase {

    /** Records what a listener or delegate hears, as "event code" strings. */
    static class Heard implements BannerListener, NetworkInitCallback {
        /**
         * Entries follow the order in which callbacks ran. Tests compare whole lists or check
         * single positions.
         */
        final List<String> events = new ArrayList<>();

        public void onShown() {
            events.add("shown");
        }

        public void onError(AdResult error) {
            events.add("error " + error.code);
        }

        public void onFailure(AdResult error) {
            events.add("failure " + error.code);
        }

        public void onNetworkInitFailed(String network, AdResult error) {
            events.add("network " + network + " " + error.code);
        }

        public void onInitComplete(AdResult error) {
            // A null error means init succeeded and is recorded as "init ok".
            events.add("init " + (error == null ? "ok" : error.code));
        }
    }

    Heard heard;
    MediationManager mediation;
    Activity activity;

    @Before
    public void setUp() {
        heard = new Heard();
        // These maps are static and would carry adapters and banners from one test into the next.
        MediationManager.adapters.clear();
        BannerManager.bannersByPlacement.clear();
        BannerManager.windowsByBanner.clear();
        mediation = new MediationManager(new InitListener(heard));
        // setup() drives a real HomeActivity through onCreate and onResume before each test.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clears the static app id, so a value left by an earlier test doesn't reach the request
        // headers.
        com.ads.app.net.NetworkClient.appId = null;
    }

    void setUpLibrary() {
        // Skips the config request: the state is set directly, and the PlacementManager is built
        // over this manager.
        mediation.state = InitStatus.SUCCESS;
        SdkUtils.placementManager = new PlacementManager(new StatsManager(app), mediation);
    }

    List<BackendStub.Received> sent(String path) {
        // Matches by path suffix, so "v4/waterfall" is found whatever the base URL is. It filters
        // a copy of received.
        return new ArrayList<>(backend.received).stream().filter(r -> r.path.endsWith(path)).collect(Collectors.toList());
    }

    @Test
    public void adSdkReportsTenBeforeSetUpThenShowsOrLoadsThroughTheWaterfall() {
        // Before setUpLibrary, both calls fail at once with code 10 and nothing counts as loaded.
        AdSdk.getInstance().loadAd(activity, "Main", heard);
        AdSdk.getInstance().showAd(activity, "Main", null, heard);
        assertFalse(AdSdk.getInstance().isAdLoaded(activity, "Main"));
        assertEquals(List.of("failure 10", "failure 10"), heard.events);

        setUpLibrary();
        heard.events.clear();
        // Once set up, showing with nothing loaded reports error 200 through onError rather than
        // onFailure.
        AdSdk.getInstance().showIfLoaded(activity, "Main", heard);
        assertEquals(List.of("error 200"), heard.events);
        // The padded, capitalised name reaches the backend as "main", so placement names are
        // trimmed and lower-cased. The stub's waterfall then ends in failure 130.
        AdSdk.getInstance().loadAd(activity, " Main ", heard);
        waitFor(() -> heard.events.size() == 2);
        assertEquals("failure 130", heard.events.get(1));
        JsonObject request = JsonParser.parseString(sent("v4/waterfall").get(0).body).getAsJsonObject().getAsJsonObject("request");
        assertEquals("main", request.get("placement").getAsString());

        // A session built by hand goes into loadedAds as if a load had finished. showIfLoaded
        // shows it, and afterwards nothing stays loaded for "Main".
        AdSession session = new AdSession();
        session.priority = 2;
        session.network = "main";
        session.label = "unit";
        session.adapter = adapter(11, mediation);
        session.adapter.extras.put("unit", "id");
        session.results = List.of(new MediationResult());
        SdkUtils.getPlacementManager().loadedAds.add(session);
        AdSdk.getInstance().showIfLoaded(activity, "Main", heard);
        waitFor(() -> heard.events.contains("shown"));
        assertFalse(AdSdk.getInstance().isAdLoaded(activity, "Main"));
    }

    @Test
    public void placementRequestPostsTheWaterfallAndRelaysFailures() {
        setUpLibrary();
        // Vungle is READY, while Maio (id 7) is registered but left in its initial state, so only
        // "Vungle" goes into the request's networks.
        ready(11, mediation);
        MediationManager.adapters.put("Maio", adapter(7, mediation));
        // Ad type 2 is sent as "video_interstitial".
        SdkUtils.getPlacementManager().requestAd(activity, 2, "default", null, heard);
        waitFor(() -> heard.events.size() == 1);
        assertEquals("failure 130", heard.events.get(0));
        JsonObject request = JsonParser.parseString(sent("v4/waterfall").get(0).body).getAsJsonObject().getAsJsonObject("request");
        assertEquals("default", request.get("placement").getAsString());
        assertEquals("video_interstitial", request.get("type").getAsString());
        assertEquals("[\"Vungle\"]", request.get("networks").toString());

        // An empty networks list in the stub's mediation data turns the next request into failure
        // 140.
        backend.data.getAsJsonObject("mediation").add("networks", new com.google.gson.JsonArray());
        SdkUtils.getPlacementManager().requestAd(activity, 2, "default", null, heard);
        waitFor(() -> heard.events.size() == 2);
        assertEquals("failure 140", heard.events.get(1));

        // Nothing answers on port 1, so the connection fails inside JsonTransport and comes back
        // as code -1.
        pointAt("http://localhost:1/");
        SdkUtils.getPlacementManager().requestAd(activity, 2, "default", null, heard);
        waitFor(() -> heard.events.size() == 3);
        assertEquals("failure -1", heard.events.get(2));
    }

    @Test
    public void configFetchSendsTheAppKeysAndSetsTheState() {
        // run() is called directly. The answer still comes through the main looper before "init
        // ok" is recorded.
        new ConfigFetchTask(mediation, activity, "fancy-app", "fancy-key").run();
        waitFor(() -> heard.events.size() == 1);
        assertEquals("init ok", heard.events.get(0));
        assertEquals(InitStatus.SUCCESS, mediation.state);
        // Header names are looked up in lower case as the stub records them.
        assertEquals("fancy-key", sent("v4/config").get(0).headers.get("x-app-key"));
        // A fresh PlacementManager is built, and the waterfall request carries the app id the
        // fetch just used.
        SdkUtils.placementManager = new PlacementManager(new StatsManager(app), mediation);
        SdkUtils.getPlacementManager().requestAd(activity, 2, "default", null, heard);
        waitFor(() -> heard.events.size() == 2);
        JsonObject request = JsonParser.parseString(sent("v4/waterfall").get(0).body).getAsJsonObject().getAsJsonObject("request");
        assertEquals("fancy-app", request.get("appId").getAsString());

        // A wrong key makes the stub answer 401. That status reaches the delegate as "init 401"
        // and sets the state to FAILED.
        new ConfigFetchTask(mediation, activity, "fancy-app", "wrong").run();
        waitFor(() -> heard.events.size() == 3);
        assertEquals("init 401", heard.events.get(2));
        assertEquals(InitStatus.FAILED, mediation.state);
    }

    @Test
    public void statsFlushInBatchesOfTenOnceReadyAndKeepFailedBatches() throws Exception {
        StatsManager stats = new StatsManager(app);
        // Before the library is set up, all 23 events stay queued.
        for (int i = 0; i < 23; i++) {
            stats.trackEvent(new AnalyticsEvent("event" + i, null));
        }
        assertEquals(23, stats.events.size());

        setUpLibrary();
        stats.flushEvents();
        waitFor(() -> sent("v4/analytics/stats").size() == 3);
        List<Integer> sizes = sent("v4/analytics/stats").stream()
                .map(r -> JsonParser.parseString(r.body).getAsJsonObject().getAsJsonArray("events").size()).sorted().collect(Collectors.toList());
        // The 23 events go out as batches of 10, 10 and 3. The sizes are sorted because the three
        // requests can arrive in any order.
        assertEquals(List.of(3, 10, 10), sizes);

        // With the backend unreachable, ten tracked events trigger a send without flushEvents. The
        // failed batch is written to the StatsEvents file rather than dropped.
        pointAt("http://localhost:1/");
        for (int i = 0; i < 10; i++) {
            stats.trackEvent(new AnalyticsEvent("lost" + i, null));
        }
        FileStatsStorage storage = new FileStatsStorage(app);
        waitFor(() -> storage.getFile("StatsEvents", "stats").exists() && storage.read("StatsEvents", "stats").contains("lost9"));

        pointAt("http://localhost:" + backend.port() + "/");
        for (int i = 0; i < 10; i++) {
            stats.trackEvent(new AnalyticsEvent("new" + i, null));
        }
        // Five requests in all: the three earlier batches, the stored failed batch and the new
        // one. Their last event names confirm both.
        waitFor(() -> sent("v4/analytics/stats").size() == 5);
        String bodies = sent("v4/analytics/stats").stream().map(r -> r.body).collect(Collectors.joining());
        assertTrue(bodies.contains("lost9") && bodies.contains("new9"));
    }

    @Test
    public void bannersAreSizedShownReplacedAndHidden() {
        setUpLibrary();
        BannerManager.loadBanner(activity, "top", AdSizes.BANNER, heard);
        BannerView first = BannerManager.bannersByPlacement.get("top");
        PopupWindow popup = BannerManager.windowsByBanner.get(first);
        // BANNER is 320×50 dp, and the popup is sized in pixels; at density 2 that is 640×100.
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals((int) (320 * density), popup.getWidth());
        assertEquals((int) (50 * density), popup.getHeight());
        waitFor(() -> heard.events.contains("failure 100"));

        // Loading the same placement again replaces the banner and drops the old banner's window
        // entry.
        BannerManager.loadBanner(activity, "top", AdSizes.SMART_BANNER, heard);
        BannerView second = BannerManager.bannersByPlacement.get("top");
        assertNotSame(first, second);
        assertFalse(BannerManager.windowsByBanner.containsKey(first));
        // SMART_BANNER takes the full screen width in pixels.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, BannerManager.windowsByBanner.get(second).getWidth());

        BannerManager.showBannerAt(activity, "top", 0, 0);
        PopupWindow shown = BannerManager.windowsByBanner.get(second);
        waitFor(shown::isShowing);
        // hideBanner dismisses the popup and forgets the placement.
        BannerManager.hideBanner(activity, "top");
        waitFor(() -> !shown.isShowing());
        assertFalse(BannerManager.bannersByPlacement.containsKey("top"));

        // Name lookups ignore case and fall back to BANNER. Sizes without a name, custom ones
        // included, map to "TDMBannerStandard", and a null label gives width -1.
        assertSame(AdSizes.LARGE_BANNER, BannerManager.sizeFromName("tdmbannerlarge"));
        assertSame(AdSizes.SMART_BANNER, BannerManager.sizeFromName("TDMBannerSmartPortrait"));
        assertSame(AdSizes.BANNER, BannerManager.sizeFromName("other"));
        assertEquals("TDMBannerLeaderboard", BannerManager.nameForSize(AdSizes.LEADERBOARD));
        assertEquals("TDMBannerStandard", BannerManager.nameForSize(AdSizes.custom(1, 1)));
        assertSame(AdSizes.MEDIUM_RECTANGLE, AdSizes.fromLabel("MEDIUM"));
        assertEquals(-1, AdSizes.fromLabel(null).width);
    }

    @Test
    public void bannerLoadsAskTheWaterfallForReadyNetworksAndReportFailedNetworks() {
        setUpLibrary();
        ready(11, mediation);
        BannerManager.loadBanner(activity, "top", AdSizes.BANNER, heard);
        // Only READY adapters are listed, so Vungle alone is sent.
        waitFor(() -> heard.events.contains("failure 130"));
        JsonObject request = JsonParser.parseString(sent("v4/waterfall").get(0).body).getAsJsonObject().getAsJsonObject("request");
        assertEquals("[\"Vungle\"]", request.get("networks").toString());

        BannerView banner = new BannerView(activity);
        banner.refreshTask = banner.new BannerRefreshTask(activity, AdSizes.BANNER, heard);
        AdSession session = new AdSession();
        // An entry whose network is unset makes BannerView.loadAd report failure 1000 through the
        // refresh task's listener.
        session.networks = List.of(new AdNetworkResult());
        BannerView.loadAd(banner, activity, AdSizes.BANNER, session);
        waitFor(() -> heard.events.contains("failure 1000"));
    }

    @Test
    public void bannerRefreshPausesWhileHiddenAndReArmsWhenShown() {
        BannerView banner = new BannerView(activity);
        // The banner is made LOADED with a current lastRefreshTime, so scheduleRefresh(30000)
        // queues a callback on the task's handler.
        banner.state = BannerView.BannerState.LOADED;
        banner.refreshTask = banner.new BannerRefreshTask(activity, AdSizes.BANNER, heard);
        banner.lastRefreshTime = new java.util.Date().getTime();
        banner.refreshTask.scheduleRefresh(30000);
        assertTrue(banner.refreshTask.handler.hasMessagesOrCallbacks());

        // Hiding records pausedAt and removes the queued refresh. Showing again resets pausedAt to
        // 0 and queues the refresh anew.
        banner.onWindowVisibilityChanged(View.GONE);
        assertTrue(banner.pausedAt != 0);
        assertFalse(banner.refreshTask.handler.hasMessagesOrCallbacks());

        banner.onWindowVisibilityChanged(View.VISIBLE);
        assertEquals(0, banner.pausedAt);
        assertTrue(banner.refreshTask.handler.hasMessagesOrCallbacks());
        // destroy leaves the banner DESTROYED, with no refresh task.
        BannerView.destroy(banner);
        assertEquals(BannerView.BannerState.DESTROYED, banner.state);
        assertNull(banner.refreshTask);
    }

    /** An adapter of the given network whose init the test drives. */
    static BaseAdapter adapter(int id, MediationManager listener) {
        // An anonymous subclass that reports the given id. Registering it in pendingInits makes
        // the manager wait for its init.
        BaseAdapter adapter = new BaseAdapter(AdNetworks.getNetworkById(id)) {
            @Override
            public int getAdapterId() {
                return id;
            }
        };
        adapter.listener = listener;
        listener.pendingInits.put(adapter.network.name, adapter);
        return adapter;
    }

    static BaseAdapter ready(int id, MediationManager listener) {
        BaseAdapter adapter = adapter(id, listener);
        // Adds the READY state and the entry in the shared adapters map that waterfall requests
        // draw from.
        adapter.state = AdapterState.READY;
        MediationManager.adapters.put(adapter.network.name, adapter);
        return adapter;
    }

    @Test
    public void initBookkeepingReportsReadyFailedAndTimedOutNetworks() {
        BaseAdapter admob = adapter(1, mediation);
        BaseAdapter vungle = adapter(11, mediation);
        // AdMob becoming ready leaves init open while Vungle is still pending.
        admob.onStateChanged(activity, AdapterState.READY, null);
        assertTrue(mediation.pendingInits.containsKey("Vungle"));
        MediationManager.adapters.put("AdMob", admob);
        // Vungle failing ends the wait. Its failure is heard first as code 300, then "init ok".
        vungle.onStateChanged(activity, AdapterState.FAILED, null);
        waitFor(() -> heard.events.size() == 2);
        assertEquals(List.of("network Vungle 300", "init ok"), heard.events);

        heard.events.clear();
        MediationManager.adapters.clear();
        BaseAdapter maio = adapter(7, mediation);
        // A main-looper handler lets the test advance Maio's configuration timeout on
        // Robolectric's clock.
        maio.handler = new Handler(Looper.getMainLooper());
        maio.onStateChanged(activity, AdapterState.CONFIGURING, null);
        // At 59 seconds nothing has been reported yet. waitFor then lets the timeout pass, giving
        // 1102 for Maio, then "init 42" with the adapters map empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue(heard.events.isEmpty());
        waitFor(() -> heard.events.size() == 2);
        assertEquals(List.of("network Maio 1102", "init 42"), heard.events);
        assertEquals(AdapterState.CONFIGURATION_TIMEOUT, maio.state);
    }

    @Test
    public void adapterFactoryAndNetworkLookups() {
        // Only some networks have a built-in adapter. Vungle has one; Maio and AdMob give null,
        // which ConfigResultCallback skips.
        BaseAdapter vungle = AdapterFactory.createAdapter(AdNetworks.getNetworkById(11));
        assertTrue(vungle instanceof TMVungleAdapter);
        assertEquals("vungle", vungle.network.slug);
        assertNull(AdapterFactory.createAdapter(AdNetworks.getNetworkById(7)));
        assertNull(AdapterFactory.createAdapter(AdNetworks.getNetworkById(1)));
        assertEquals("tiktok", AdNetworks.getNetworkById(8).slug);
        // Unknown ids give a network with id -1, and an unknown id's name is empty.
        assertEquals(-1, AdNetworks.getNetworkById(12).id);
        assertEquals(1, AdNetworks.getIdByName("admob"));
        assertEquals("", AdNetworks.getNameById(-5));
    }
}
