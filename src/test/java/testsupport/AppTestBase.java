package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.AdManager;
import app.support.SdkUtils;
import backend.BackendStub;
import com.ixnenix.maker.app.fancy.localads.SplashActivity;

/**
 * Base of the app's tests: the backend stand-in on a free port with the shipped data, the
 * server_url setting pointing at it, and the app's statics reset between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String PACKAGE = "com.aarstylisttxt.ddstyle.listmaker.fancy";

    public BackendStub backend;
    public Context app;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SplashActivity.adInfoList.clear();
        AdManager.instance = null;
        AdManager.nextAdIndex.clear();
        AdManager.splashStatus = "";
        SdkUtils.placementManager = null;
        backend = BackendStub.start(0, BackendStub.loadData(new File(BackendStub.DATA_FILE)));
        pointAt("http://localhost:" + backend.port() + "/");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    public void pointAt(String serverUrl) {
        app.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit().putString("server_url", serverUrl).commit();
    }

    public JsonObject config() {
        return backend.data.getAsJsonObject("apps").getAsJsonObject(PACKAGE);
    }

    public void setting(String key, String value) {
        config().getAsJsonObject("settings").addProperty(key, value);
    }

    /**
     * Runs the main looper, and its clock, until the condition holds; fails after 15 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The next activity the given one starts, waited for.
     */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The list laid out on a phone-sized screen, so that its rows exist.
     */
    public static androidx.recyclerview.widget.RecyclerView laidOut(androidx.recyclerview.widget.RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Settings and ad switches as the config answer stores them, without running the splash: every
     * switch "on", and AdManager's statics read from the settings.
     */
    public void storeConfig() throws Exception {
        app.listeners.AdConfig switches = new app.listeners.AdConfig();
        for (java.lang.reflect.Field field : app.listeners.AdConfig.class.getFields()) {
            field.set(switches, "on");
        }
        SplashActivity.adInfoList.add(switches);
        storeConfigSettings();
        AdManager.getInstance(app).init(null);
    }

    public void storeConfigSettings() {
        android.content.SharedPreferences.Editor editor = AdManager.prefs.edit();
        for (String key : config().getAsJsonObject("settings").keySet()) {
            editor.putString(key, config().getAsJsonObject("settings").get(key).getAsString());
        }
        editor.commit();
        app.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit()
                .putString("MORE_APP", config().get("more_apps").toString())
                .putString("MORE_APP_EXIT", config().get("more_app_exit").toString()).commit();
    }
}
