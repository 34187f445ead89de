/*
 * Full-screen, three-column vertical grid of other apps. When the device is offline, or there is
 * nothing to list, a message view replaces the grid. The list comes from AdManager.getMoreApps.
 * Back goes to AdManager.showMoreAppsAd instead of finishing the screen.
 */
package com.ixnenix.maker.app.fancy.localads;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;

import app.ads.AdManager;
import app.ads.MoreAppInfo;
import app.listeners.AppListAdapter;

import com.pesonal.adsdk.ADS_SplashActivity;

import java.util.List;

public class MoreActivity extends AppCompatActivity {

    public List<MoreAppInfo> apps;
    public RecyclerView appList;
    public TextView noNetView;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; Back only triggers showMoreAppsAd with "True".
        AdManager.getInstance(this).showMoreAppsAd(this,"True");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.x1_act_more);

        noNetView = findViewById(R.id.mNet);
        appList = findViewById(R.id.recycler_view);

        appList.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));

        // The list is fetched before the network check, although it is only shown when the device
        // is online.
        apps = AdManager.getInstance(this).getMoreApps();

        // network availability check
        if (!ADS_SplashActivity.hasInternet(this)) {
            appList.setVisibility(View.GONE);
            noNetView.setVisibility(View.VISIBLE);
        } else {
            noNetView.setVisibility(View.GONE);
            // A null or empty list, or moreAppsMode 0, falls back to the same message view used
            // when there is no network.
            if (apps != null && !apps.isEmpty() && AdManager.moreAppsMode != 0) {
                appList.setVisibility(View.VISIBLE);
                noNetView.setVisibility(View.GONE);
                AppListAdapter mAdapter = new AppListAdapter(this, apps);
                appList.setAdapter(mAdapter);
            } else {
                appList.setVisibility(View.GONE);
                noNetView.setVisibility(View.VISIBLE);
            }
        }

    }

}
