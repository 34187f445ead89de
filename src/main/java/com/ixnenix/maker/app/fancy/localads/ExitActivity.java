/*
 * Full-screen exit screen that may show an interstitial and a banner, lists other apps in a
 * three-column grid, and routes Back to one of two closing screens. Ad switches come from the
 * first entry of SplashActivity.adInfoList. Placement and exit-type settings come from
 * AdManager.prefs, so the splash flow must have set these before this screen opens. The app list
 * is parsed from a JSON string in the "ad_pref" preferences, and taps on the skip row go to
 * ExitClickListener.
 */
package com.ixnenix.maker.app.fancy.localads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;

import app.ads.AdManager;
import app.ads.MoreAppInfo;
import app.listeners.AppListAdapter;
import app.listeners.ExitClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitActivity extends AppCompatActivity {

    public List<MoreAppInfo> moreApps;
    public RecyclerView recyclerView;
    public LinearLayout skipLayout;
    public TextView titleView;

    @Override
    public void onBackPressed() {
        // "AutoDismiss", in any case, opens the two-second auto-closing screen; any other or
        // missing value opens ThankyouActivity. This activity is not finished here.
        if (AdManager.prefs.getString("ExitType", "").equalsIgnoreCase("AutoDismiss")) {
            startActivity(new Intent(ExitActivity.this, AutoDiamissActivity.class));
        } else {
            startActivity(new Intent(ExitActivity.this, ThankyouActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);

        // All ad calls are skipped when the splash stored no config entry.
        if (SplashActivity.adInfoList != null && SplashActivity.adInfoList.size() > 0) {
            if (SplashActivity.adInfoList.get(0).exitInterAds.equalsIgnoreCase("on")) {
                // The show call follows the load at once; whether an ad is ready by then is up to
                // AdManager.
                AdManager.getInstance(this).loadInterstitial(this);
                AdManager.getInstance(this).showInterstitial(this);
            }

            // The banner loads here only when "BannerAdLoadPlace" is "onCreate". With "onResume"
            // it loads in onResume instead, and with any other value it does not load on this
            // screen.
            if (AdManager.prefs.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (SplashActivity.adInfoList.get(0).exitBannerAds.equalsIgnoreCase("on")) {
                    AdManager.getInstance(this).loadBannerAd(findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerAdSizes[0]);
                }
            }

        }

        titleView = findViewById(R.id.tvTitle1);
        titleView.setSelected(true);

        recyclerView = findViewById(R.id.rv);
        skipLayout = findViewById(R.id.llSkip);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // getInstance runs before the static AdManager.context is used on the next lines; its
        // return value is not kept.
        AdManager.getInstance(this);
        // the exit app list is stored as JSON in the ad preferences
        ArrayList<MoreAppInfo> exitApps = new ArrayList<>();
        SharedPreferences sharedPreferences = AdManager.context.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        try {
            // If parsing fails, the catch leaves exitApps holding the entries added so far,
            // possibly none.
            JSONArray array = new JSONArray(sharedPreferences.getString("MORE_APP_EXIT", ""));
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                // Each object needs all five string fields; if one is missing, a JSONException
                // ends the loop.
                exitApps.add(new MoreAppInfo(jsonObject.getString("app_id"), jsonObject.getString("app_name"),
                        jsonObject.getString("app_packageName"), jsonObject.getString("app_logo"),
                        jsonObject.getString("app_status")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        moreApps = exitApps;

        // When there are no apps or moreAppsMode is 0, no adapter is set and the grid stays blank.
        if (!moreApps.isEmpty() && AdManager.moreAppsMode != 0) {
            AppListAdapter mAdapter = new AppListAdapter(this, moreApps);
            recyclerView.setAdapter(mAdapter);
        }

        skipLayout.setOnClickListener(new ExitClickListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, whenever the load
        // place is "onResume".
        if (AdManager.prefs.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            if (SplashActivity.adInfoList != null && SplashActivity.adInfoList.size() > 0) {
            if (SplashActivity.adInfoList.get(0).exitBannerAds.equalsIgnoreCase("on")) {
                AdManager.getInstance(this).loadBannerAd(findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerAdSizes[0]);
            }
            }
        }
    }

}
