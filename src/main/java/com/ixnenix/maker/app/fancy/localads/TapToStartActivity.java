/*
 * Shows the start screen, with a start button, rate, share and more shortcuts, a three-column grid
 * of other apps, a navigation drawer and a gift view. It reads SplashActivity.adInfoList's first
 * entry and AdManager.prefs to decide which interstitial, native and banner ads to request. The
 * NativeAdLoadPlace and BannerAdLoadPlace prefs choose whether native and banner ads load once in
 * onCreate or on every onResume. An interstitial is shown only when the launching intent carries
 * my_boolean_key true, and the start button passes that same extra on to HomeActivity. A back
 * press first closes an open drawer, then is handled by the StartMode pref, then by the
 * DoubleBackToExit pref.
 */
package com.ixnenix.maker.app.fancy.localads;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;
import com.ixnenix.maker.app.fancy.HomeActivity;

import app.listeners.AppListAdapter;
import app.listeners.DrawerCloseListener;
import app.listeners.DrawerToggleListener;
import app.listeners.PrivacyPolicyListener;
import app.listeners.RateAppListener;
import app.listeners.ShareAppListener;
import app.listeners.TapToStartMoreListener;
import app.common.util.helper.actions.AppActions;
import app.ads.AdManager;
import app.ads.MoreAppInfo;
import app.ads.core.click.SafeClickListener;

import java.util.List;

public class TapToStartActivity extends AppCompatActivity {
    public RecyclerView moreAppsList;
    public List<MoreAppInfo> moreApps;
    public RelativeLayout giftView;
    public DrawerLayout drawerLayout;

    /**
     * Set only from the launching intent's my_boolean_key extra in onCreate; it stays false when
     * the extra is absent, and then no interstitial is shown.
     */
    public boolean showInterstitialAd = false;

    /**
     * True for two seconds after a first back press when DoubleBackToExit is on; a second press
     * inside that window calls finishAffinity.
     */
    public boolean backPressedOnce = false;
    @Override
    public void onBackPressed() {
        // An open drawer consumes the press: it is closed and none of the exit paths below run.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // getString falls back to an empty string, so a missing StartMode or DoubleBackToExit
            // value ends in the ExitActivity branch.
            if (AdManager.prefs.getString("StartMode","").equalsIgnoreCase("DoubleStart"))
            {
                AdManager.getInstance(this).showBackPressedAd(this,"true");
            }
            else {
                if (AdManager.prefs.getString("DoubleBackToExit","").equalsIgnoreCase("on")) {
                    if (backPressedOnce) {
                        finishAffinity();
                        return;
                    }

                    backPressedOnce = true;
                    Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                    // Example: a press at 0 ms sets the flag and shows the toast, and a press at
                    // 1500 ms exits. A press at 2500 ms finds the flag already cleared by this
                    // runnable and only shows the toast again.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            backPressedOnce = false;
                        }
                    }, 2000);

                    return;
                } else {
                    Intent intent = new Intent(TapToStartActivity.this, ExitActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    // This screen is finished after ExitActivity starts, so it is removed from the
                    // back stack.
                    finish();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tap_to_start);
        // Only the first entry of adInfoList is read. A null or empty list skips every ad request
        // in onCreate but still sets up the rest of the screen.
        if (SplashActivity.adInfoList != null && SplashActivity.adInfoList.size() > 0) {
            if (SplashActivity.adInfoList.get(0).tapInterAds.equalsIgnoreCase("on")) {
                // The interstitial is loaded whenever tapInterAds is on, but it is shown only when
                // the intent asked for it.
                AdManager.getInstance(this).loadInterstitial(this);

                if (getIntent().hasExtra("my_boolean_key")) {
                    showInterstitialAd = getIntent().getBooleanExtra("my_boolean_key", false);
                }

                if (showInterstitialAd)
                    AdManager.getInstance(this).showInterstitial(this);
            }
            // Native and banner ads load here only when their place pref is onCreate. With
            // onResume they load in onResume instead, once per resume, and with any other value
            // this screen does not load them.
            if (AdManager.prefs.getString("NativeAdLoadPlace","").equalsIgnoreCase("onCreate")) {
                if (SplashActivity.adInfoList.get(0).tapNativeAds.equalsIgnoreCase("on")) {
                    AdManager.getInstance(this).loadNativeAd(this.findViewById(R.id.native_container), AdManager.nativeAdIds[0], AdManager.nativeAdLayouts[0]);
                }
            }

            if (AdManager.prefs.getString("BannerAdLoadPlace","").equalsIgnoreCase("onCreate")) {
                if (SplashActivity.adInfoList.get(0).tapBannerAds.equalsIgnoreCase("on")) {
                    AdManager.getInstance(this).loadBannerAd(this.findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerAdSizes[0]);
                }
            }
        }
        this.findViewById(R.id.startLL).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // HomeActivity receives my_boolean_key true, the same extra this screen reads to
                // decide whether to show an interstitial.
                startActivity(new Intent(TapToStartActivity.this, HomeActivity.class).putExtra("my_boolean_key", true));
            }
        });
        this.findViewById(R.id.rateLL).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AppActions.rateApp(TapToStartActivity.this);
            }
        });
        this.findViewById(R.id.shareLL).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AppActions.shareApp(TapToStartActivity.this);
            }
        });
        this.findViewById(R.id.moreLL).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(TapToStartActivity.this, MoreActivity.class));
            }
        });

        moreAppsList = findViewById(R.id.rvMoreAppList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        moreAppsList.setLayoutManager(gridLayoutManager);
        moreApps = AdManager.getInstance(this).getMoreApps();
        // The adapter is set only when the list is non-empty and moreAppsMode is non-zero.
        // Otherwise the three-column grid has no adapter and shows nothing.
        if (moreApps != null && !moreApps.isEmpty() && AdManager.moreAppsMode != 0) {
            AppListAdapter appListAdapter = new AppListAdapter(this,moreApps);
            moreAppsList.setAdapter(appListAdapter);
        }

        // drawerLayout must be assigned here because onBackPressed dereferences it on every press.
        drawerLayout = findViewById(R.id.drawer_layout);
        ImageView ivDrawer = findViewById(R.id.navigation_line);
        ivDrawer.setOnClickListener(new DrawerToggleListener(this));
        findViewById(R.id.llrateapp).setOnClickListener(new RateAppListener(this));
        findViewById(R.id.llshareapp).setOnClickListener(new ShareAppListener(this));
        findViewById(R.id.llpolicy).setOnClickListener(new PrivacyPolicyListener(this));
        findViewById(R.id.llhomeapp).setOnClickListener(new DrawerCloseListener(this));
        findViewById(R.id.llmoreapp).setOnClickListener(new TapToStartMoreListener(this));

        giftView = findViewById(R.id.gift_view);
        // The click listener below is attached in both cases, but a GONE view takes no clicks, so
        // the gift opens only when isGiftEnabled returned true.
        if (AppActions.isGiftEnabled(this)) {
            giftView.setVisibility(View.VISIBLE);
        } else {
            giftView.setVisibility(View.GONE);
        }

        giftView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                AppActions.showGift(TapToStartActivity.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // This method checks adInfoList itself because it runs on every resume, including the
        // first one right after onCreate.
        if (AdManager.prefs.getString("NativeAdLoadPlace","").equalsIgnoreCase("onResume")) {
            if (SplashActivity.adInfoList != null && SplashActivity.adInfoList.size() > 0) {
                if (SplashActivity.adInfoList.get(0).tapNativeAds.equalsIgnoreCase("on")) {
                    AdManager.getInstance(this).loadNativeAd(this.findViewById(R.id.native_container),AdManager.nativeAdIds[0],AdManager.nativeAdLayouts[0]);
                }
            }
        }

        if (AdManager.prefs.getString("BannerAdLoadPlace","").equalsIgnoreCase("onResume")) {
            if (SplashActivity.adInfoList != null && SplashActivity.adInfoList.size() > 0) {
                if (SplashActivity.adInfoList.get(0).tapBannerAds.equalsIgnoreCase("on")) {
                    AdManager.getInstance(this).loadBannerAd(this.findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerAdSizes[0]);
                }
            }
        }
    }
}
