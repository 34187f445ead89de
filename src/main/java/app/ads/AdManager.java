package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;
import com.pesonal.adsdk.AppOpenManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.AdResult;
import app.banner.listeners.BaseListener;
import app.listeners.AppListAdapter;

/**
 * The app's ads over the ad SDK. Its statics come from the settings the splash's config answer
 * stored in prefs (see init): the switches AdsStatus, AdmobStatus, TapdaqStatus, AdIdMode and
 * MoreAppsMode, and the unit ids, a comma-separated list per network and type (Admob_I, Admob_B,
 * Admob_N for interstitial, banner and native).
 */
public class AdManager {
    public static AdManager instance;
    public static Context context;
    /**
     * The app's settings: the file named after the package.
     */
    public static SharedPreferences prefs;
    public static String splashStatus = "";

    public static int adsStatus;
    public static int admobStatus;
    public static int tapdaqStatus;
    public static int adIdMode;
    public static int moreAppsMode;

    public static String[] bannerAdIds = {""};
    public static String[] nativeAdIds = {""};
    /**
     * The template each placement's ad is shown in: "small", "medium" or "big".
     */
    public static String[] bannerAdSizes = {"small"};
    public static String[] nativeAdLayouts = {"medium"};

    /**
     * The next index of each network and type's id list, for getNextAdId.
     */
    public static Map<String, Integer> nextAdIndex = new HashMap<>();

    public d.g.b.a.a.a0.a interstitialAd;
    public InterstitialLoadHandler interstitialHandler;
    public String interstitialId = "";
    public AppOpenManager appOpenManager;

    public static AdManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new AdManager();
        }
        context = ctx;
        return instance;
    }

    public void init(Activity activity) {
        if (prefs == null) {
            prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        }
        adsStatus = intSetting("AdsStatus");
        admobStatus = intSetting("AdmobStatus");
        tapdaqStatus = intSetting("TapdaqStatus");
        adIdMode = intSetting("AdIdMode");
        moreAppsMode = intSetting("MoreAppsMode");
        bannerAdIds = adIds("Admob", "B");
        nativeAdIds = adIds("Admob", "N");
    }

    public static int intSetting(String key) {
        try {
            return Integer.parseInt(prefs.getString(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String[] adIds(String network, String type) {
        String ids = prefs == null ? "" : prefs.getString(network + "_" + type, "");
        return ids.trim().isEmpty() ? new String[]{""} : ids.trim().split("\\s*,\\s*");
    }

    /**
     * which is "First", "Second" or "Third"; an id that is not there is "".
     */
    public String getFixedAdId(String network, String type, String which) {
        String[] ids = adIds(network, type);
        int index = Arrays.asList("First", "Second", "Third").indexOf(which);
        return index >= 0 && index < ids.length ? ids[index] : "";
    }

    /**
     * Goes round the network and type's ids, one further each call.
     */
    public String getNextAdId(String network, String type) {
        String[] ids = adIds(network, type);
        String key = network + "_" + type;
        Integer next = nextAdIndex.get(key);
        int index = next == null ? 0 : next % ids.length;
        nextAdIndex.put(key, index + 1);
        return ids[index];
    }

    public static boolean admobOn() {
        return adsStatus != 0 && admobStatus == 1;
    }

    /**
     * The full-screen dialog shown while an interstitial is about to show, titled AdLoadingTitle.
     */
    public static Dialog loadingDialog(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.fulldialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.ad_progress_dialog, null);
        // 1 is Window.FEATURE_NO_TITLE. Android requires this before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.txt_adloading)).setText(AdManager.prefs.getString("AdLoadingTitle", ""));
        // -1 is MATCH_PARENT, so the loading dialog fills the screen.
        dialog.getWindow().setLayout(-1, -1);
        return dialog;
    }

    /**
     * Loads an interstitial for the activity to show later with showInterstitial.
     */
    public void loadInterstitial(Activity activity) {
        if (!admobOn()) {
            return;
        }
        String adId = adIdMode == 2 ? getFixedAdId("Admob", "I", "First") : getNextAdId("Admob", "I");
        if (adId.isEmpty()) {
            return;
        }
        interstitialId = adId;
        InterstitialLoadHandler handler = new InterstitialLoadHandler(this, loadingDialog(activity), activity, new SplashCallback() {
        });
        handler.showOnLoad = false;
        d.g.b.a.a.a0.a.a(activity, adId, new d.g.b.a.a.f_2(new d.g.b.a.a.f_2.a()), handler);
    }

    /**
     * Shows the loaded interstitial, if there is one.
     */
    public void showInterstitial(Activity activity) {
        if (interstitialAd != null && interstitialHandler != null) {
            interstitialHandler.show();
        }
    }

    public void loadAppOpen(Context ctx) {
        String appOpenId = prefs.getString("AppOpenID", "");
        if (adsStatus != 0 && !appOpenId.isEmpty()) {
            appOpenManager = new AppOpenManager(ctx, appOpenId);
            appOpenManager.load(null);
        }
    }

    /**
     * A native ad into the container, in the template that layout names; a failed load shows the
     * house ad instead.
     */
    public void loadNativeAd(ViewGroup container, String adId, String layout) {
        if (admobOn() && container != null) {
            d.g.b.a.a.e.load(context, adId, templateListener(container, layout), new NativeBannerFailListener(this, container));
        }
    }

    /**
     * The banner is a native ad in the template that size names; a failed load shows the house ad.
     */
    public void loadBannerAd(ViewGroup container, String adId, String size) {
        if (admobOn() && container != null) {
            d.g.b.a.a.e.load(context, adId, templateListener(container, size), new NativeBannerLoadListener(this, container));
        }
    }

    public d.g.b.a.a.c0.b_2.c_2 templateListener(ViewGroup container, String template) {
        if ("big".equalsIgnoreCase(template)) {
            return new BigNativeAdListener(this, container);
        } else if ("medium".equalsIgnoreCase(template)) {
            return new MediumNativeAdListener(this, container);
        }
        return new SmallNativeAdListener(this, container);
    }

    /**
     * A house ad in the container: the first of the more-apps list, as a tile of the more-apps grid.
     */
    public void showFallbackNative(ViewGroup container) {
        List<MoreAppInfo> apps = getMoreApps();
        container.removeAllViews();
        if (apps.isEmpty()) {
            return;
        }
        AppListAdapter adapter = new AppListAdapter(context, apps);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(container, 0);
        adapter.onBindViewHolder(holder, 0);
        container.addView(holder.itemView);
    }

    /**
     * The more-apps list stored from the config answer (MORE_APP in ad_pref). A malformed entry
     * ends the list there.
     */
    public List<MoreAppInfo> getMoreApps() {
        List<MoreAppInfo> apps = new ArrayList<>();
        SharedPreferences adPrefs = context.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        try {
            JSONArray array = new JSONArray(adPrefs.getString("MORE_APP", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject app = array.getJSONObject(i);
                apps.add(new MoreAppInfo(app.getString("app_id"), app.getString("app_name"),
                        app.getString("app_packageName"), app.getString("app_logo"), app.getString("app_status")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apps;
    }

    /**
     * Shows the interstitial if one is loaded, then finishes the activity when finish is "true".
     */
    public void showMoreAppsAd(Activity activity, String finish) {
        showInterstitial(activity);
        if ("true".equalsIgnoreCase(finish)) {
            activity.finish();
        }
    }

    public void showBackPressedAd(Activity activity, String finish) {
        showMoreAppsAd(activity, finish);
    }

    /**
     * Listener of the splash's mediation interstitial: a failure lets the splash go on.
     */
    public class TapdaqInterstitialListener extends BaseListener {
        public final SplashCallback callback;

        public TapdaqInterstitialListener(SplashCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(AdResult error) {
            callback.onSuccess();
        }
    }
}
