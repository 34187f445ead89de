/*
 * Intermediate full-screen screen that may show an interstitial and a native ad. It lists other
 * apps in a three-column grid and passes taps on the container to SkipClickListener. Ad switches
 * come from the first entry of SplashActivity.adInfoList, and placement settings come from
 * AdManager.prefs. Depending on "DoubleBackToExit", Back either needs a second press within two
 * seconds to close the task, or moves on to ExitActivity.
 */
package com.ixnenix.maker.app.fancy.localads;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;

import app.ads.AdManager;
import app.ads.MoreAppInfo;
import app.listeners.AppListAdapter;
import app.listeners.SkipClickListener;

import java.util.List;

public class SkipActivity extends AppCompatActivity {

    public List<MoreAppInfo> moreApps;
    public RecyclerView appRecycler;
    /**
     * Set by the first Back press and cleared by a delayed task two seconds later. A second press
     * while it is set closes every activity in the task.
     */
    public boolean exitPending = false;
    public RelativeLayout containerLayout;

    /**
     * True only when the launching intent carried "my_boolean_key" set to true. SplashActivity
     * passes false, so a launch from the splash shows no interstitial here.
     */
    public boolean launchedFromIntent;

    @Override
    public void onBackPressed() {
        if (AdManager.prefs.getString("DoubleBackToExit", "").equalsIgnoreCase("on")) {
            if (exitPending) {
                finishAffinity();
            } else {
                exitPending = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // The reset is posted on the main looper, so the flag is written on the same
                // thread as onBackPressed.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000);
            }
        } else {
            // With double-back off, Back replaces this screen with ExitActivity and no transition
            // animation.
            Intent i = new Intent(this, ExitActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_skip);

        containerLayout = findViewById(R.id.llSkip);

        if (SplashActivity.adInfoList != null && SplashActivity.adInfoList.size() > 0) {
            if (SplashActivity.adInfoList.get(0).skipInterAds.equalsIgnoreCase("on")) {

                // The interstitial is loaded whenever the skip switch is on, even when the extra
                // means it will not be shown.
                AdManager.getInstance(this).loadInterstitial(this);

                if (getIntent().hasExtra("my_boolean_key")) {
                    launchedFromIntent = getIntent().getBooleanExtra("my_boolean_key", false);
                }else {
                    launchedFromIntent = false;
                }

                if (launchedFromIntent) {
                    AdManager.getInstance(this).showInterstitial(this);
                }

            }

            // "onCreate" loads the native ad here, "onResume" loads it on every resume, and any
            // other value loads nothing.
            if (AdManager.prefs.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (SplashActivity.adInfoList.get(0).skipNativeAds.equalsIgnoreCase("on")) {
                    AdManager.getInstance(this).loadNativeAd(findViewById(R.id.native_container), AdManager.nativeAdIds[0], AdManager.nativeAdLayouts[0]);
                }
            }

        }

        appRecycler = findViewById(R.id.rvMoreAppList);

        appRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        moreApps = AdManager.getInstance(this).getMoreApps();

        // When the list is empty or moreAppsMode is 0, no adapter is set and the grid stays blank.
        if (!moreApps.isEmpty() && AdManager.moreAppsMode != 0) {
            AppListAdapter appListAdapter = new AppListAdapter(SkipActivity.this, moreApps);
            appRecycler.setAdapter(appListAdapter);
        }

        containerLayout.setOnClickListener(new SkipClickListener(this));

    }

    @Override
    public void onResume() { 
        super.onResume();
        if (AdManager.prefs.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            if (SplashActivity.adInfoList != null && SplashActivity.adInfoList.size() > 0) {
            if (SplashActivity.adInfoList.get(0).skipNativeAds.equalsIgnoreCase("on")) {
                // With "onResume" placement, a new native ad load is requested on every return to
                // this screen.
                AdManager.getInstance(this).loadNativeAd(findViewById(R.id.native_container), AdManager.nativeAdIds[0], AdManager.nativeAdLayouts[0]);
            }
            }
        }
    }

}
