/*
 * Handles Android's process-text action: the text selected in another app arrives as
 * EXTRA_PROCESS_TEXT and is passed to a ProcessTextFragment under the key KEY_INPUT, which is
 * placed in R.id.content. When the extra is missing, the activity finishes without setting a
 * layout. As the StringCallback, it receives onSelected, which closes the screen. Interstitial and
 * banner requests follow SplashActivity.adInfoList's first entry and the BannerAdLoadPlace pref.
 */
package com.ixnenix.maker.app.fancy.menu;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;
import com.ixnenix.maker.app.fancy.localads.SplashActivity;

import app.ui.fragment.ProcessTextFragment;
import app.callbacks.StringCallback;
import app.ads.AdManager;

/**
 * TargetApi marks API 23 for this class, the level from which EXTRA_PROCESS_TEXT exists.
 */
@TargetApi(Build.VERSION_CODES.M)
public class StylishProcessTextActivity extends AppCompatActivity implements StringCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();

        CharSequence input = intent.getCharSequenceExtra(
                Intent.EXTRA_PROCESS_TEXT);
        if (input != null) {
            // The layout is set before any ad or toolbar lookup, because banner_container and
            // toolbar are then found with findViewById.
            setContentView(R.layout.activity_process_text);

            // Uses stylishInterAds and stylishBannerAds, which are separate from
            // the main screen's flags. Unlike TapToStartActivity, the interstitial is shown right
            // after loading, with no intent extra deciding.
            if (SplashActivity.adInfoList != null && SplashActivity.adInfoList.size() > 0) {
                if (SplashActivity.adInfoList.get(0).stylishInterAds.equalsIgnoreCase("on")) {
                    AdManager.getInstance(this).loadInterstitial(this);

                    AdManager.getInstance(this).showInterstitial(this);
                }

                if (AdManager.prefs.getString("BannerAdLoadPlace","").equalsIgnoreCase("onCreate")) {
                    if (SplashActivity.adInfoList.get(0).stylishBannerAds.equalsIgnoreCase("on")) {
                        AdManager.getInstance(this).loadBannerAd(this.findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerAdSizes[0]);
                    }
                }
            }

            Toolbar toolbar = findViewById(R.id.toolbar);
            TextView tvToolbar = toolbar.findViewById(R.id.toolbar_title);
            setSupportActionBar(toolbar);
            // The toolbar's title is copied into the custom title view and shown only there, and no
            // up arrow is shown.
            tvToolbar.setText(toolbar.getTitle());
            // getSupportActionBar returns the toolbar here only because setSupportActionBar ran
            // just above.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);


            // The CharSequence is turned into a String, so any styling spans in the selection are
            // dropped before the fragment gets it.
            String processedText = input.toString();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            ProcessTextFragment fragment = new ProcessTextFragment();

            Bundle bundle = new Bundle();
            bundle.putString("KEY_INPUT", processedText);
            fragment.setArguments(bundle);

            transaction.add(R.id.content, fragment);
            transaction.commit();
        } else {
            // Finishing inside onCreate means onResume does not run for this instance, so its
            // banner lookup only happens once the layout has been set.
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (AdManager.prefs.getString("BannerAdLoadPlace","").equalsIgnoreCase("onResume")) {
            if (SplashActivity.adInfoList != null && SplashActivity.adInfoList.size() > 0) {
                if (SplashActivity.adInfoList.get(0).stylishBannerAds.equalsIgnoreCase("on")) {
                    AdManager.getInstance(this).loadBannerAd(this.findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerAdSizes[0]);
                }
            }
        }
    }

    @Override
    public void onSelected(String text) {
        // The text argument is ignored here; the screen only closes, with a zero pending
        // transition requested.
        overridePendingTransition(0, 0);
        finish();
    }
}
