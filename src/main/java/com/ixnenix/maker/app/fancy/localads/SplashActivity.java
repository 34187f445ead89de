/*
 * Launch screen that fetches ad settings from a remote endpoint and then routes to the first real
 * screen. onCreate builds a SplashCallback, prepares a retry dialog, and may call loadAd when an
 * AppOpenID is stored. It then works out a day code from the stored launch date and posts one POST
 * request through its own queue, passing the callback, dialog and retry button into the request
 * objects. The callback stores per-screen ad switches in the static adInfoList that other screens
 * read. On success it picks TapToStartActivity, SkipActivity or HomeActivity from "StartMode". The
 * retry, redirect and update outcomes either relaunch this screen or show a non-cancelable install
 * dialog.
 */
package com.ixnenix.maker.app.fancy.localads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;
import com.ixnenix.maker.app.fancy.HomeActivity;
import com.pesonal.adsdk.ADS_SplashActivity;

import app.ads.AdManager;
import app.ads.AppStringRequest;
import app.ads.RetryClickListener;
import app.ads.RetryUpdater;
import app.ads.SplashCallback;
import app.ads.SplashLaunchParams;
import app.ads.SplashLoadParams;
import app.ads.UrlCrypto;
import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import app.listeners.AdConfig;
import app.listeners.SplashUrlClickListener;
import app.listeners.SplashUrlOpenListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends ADS_SplashActivity {

    /**
     * Entries are appended and never cleared here, so across launches in the same process the
     * first stored entry stays at index 0, which is the only index other screens read.
     */
    public static ArrayList<AdConfig> adInfoList = new ArrayList<>();

    // This launch's request queue, stopped with the screen so its threads end.
    RequestQueue queue;

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before onCreate reached the queue creation.
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this screen is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dfactual_ad_activity_splash);


        // onSuccess sets this to "StrClosed" before it navigates away.
        AdManager.splashStatus = "StrOpen";

        PackageManager manager = getPackageManager();
        // Stays 0 when the package lookup fails; it is sent along with the request through
        // SplashLaunchParams.
        int versionCode = 0;
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The callback is handed to loadAd, RetryClickListener and both request parameter objects.
        SplashCallback callback = new SplashCallback() {
            @Override
            public void onExtraData(JSONObject object) {
                Log.e("my_log", "ongetExtradata: " + object.toString());
                try {
                    // Every key below is required. One missing key throws JSONException, and the
                    // catch drops the whole config, so adInfoList gets no entry and ExitActivity
                    // and SkipActivity skip their ads.
                    AdConfig config = new AdConfig();
                    config.skipInterAds = object.getString("SkipActivity_ON_OFF_InterAds");
                    config.skipNativeAds = object.getString("SkipActivity_ON_OFF_NativeAds");
                    config.tapInterAds = object.getString("TapToStartActivity_ON_OFF_InterAds");
                    config.tapNativeAds = object.getString("TapToStartActivity_ON_OFF_NativeAds");
                    config.tapBannerAds = object.getString("TapToStartActivity_ON_OFF_BannerAds");
                    config.settingInterAds = object.getString("SettingFragment_ON_OFF_InterAds");
                    config.settingNativeAds = object.getString("SettingFragment_ON_OFF_NativeAds");
                    config.settingBannerAds = object.getString("SettingFragment_ON_OFF_BannerAds");
                    config.exitInterAds = object.getString("ExitActivity_ON_OFF_InterAds");
                    config.exitBannerAds = object.getString("ExitActivity_ON_OFF_BannerAds");
                    config.emoticonInterAds = object.getString("EmoticonGridActivity_ON_OFF_InterAds");
                    config.emoticonBannerAds = object.getString("EmoticonGridActivity_ON_OFF_BannerAds");
                    config.helpInterAds = object.getString("HelpActivity_ON_OFF_InterAds");
                    config.helpNativeAds = object.getString("HelpActivity_ON_OFF_NativeAds");
                    config.helpBannerAds = object.getString("HelpActivity_ON_OFF_BannerAds");
                    config.stylishInterAds = object.getString("StylishProcessTextActivity_ON_OFF_InterAds");
                    config.stylishBannerAds = object.getString("StylishProcessTextActivity_ON_OFF_BannerAds");
                    config.showInterAds = object.getString("ShowActivity_ON_OFF_InterAds");
                    config.showBannerAds = object.getString("ShowActivity_ON_OFF_BannerAds");
                    config.homeInterAds = object.getString("HomeActivity_ON_OFF_InterAds");
                    config.homeBannerAds = object.getString("HomeActivity_ON_OFF_BannerAds");
                    config.bubbleInterAds = object.getString("BubbleFragment_ON_OFF_InterAds");
                    config.bubbleNativeAds = object.getString("BubbleFragment_ON_OFF_NativeAds");

                    // Added only after all 23 fields have been read.
                    adInfoList.add(config);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess() {

                AdManager.splashStatus = "StrClosed";

                // A missing or unrecognized StartMode goes to HomeActivity.
                if (AdManager.prefs.getString("StartMode", "").equalsIgnoreCase("SingleStart")) {
                    // "SingleStart" and "DoubleStart" are matched ignoring case, and each branch
                    // finishes the splash, so Back cannot return to it.
                    startActivity(new Intent(SplashActivity.this, TapToStartActivity.class).putExtra("my_boolean_key", false));
                    finish();
                } else if (AdManager.prefs.getString("StartMode", "").equalsIgnoreCase("DoubleStart")) {
                    // SkipActivity reads "my_boolean_key"; false keeps it from showing its
                    // interstitial on this launch.
                    startActivity(new Intent(SplashActivity.this, SkipActivity.class).putExtra("my_boolean_key", false));
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class).putExtra("my_boolean_key", false)); // HomeActivity
                    finish();
                }

            }

            @Override
            public void onRetry() {
                // Relaunches the whole splash flow as a new instance. Finishing this one leads to
                // onDestroy, which stops its queue.
                startActivity(new Intent(SplashActivity.this, SplashActivity.class));
                finish();
            }

            @Override
            public void onRedirect(String url) {
                Log.e("my_log", "onRedirect: "+url );
                // Non-cancelable, so Back and outside taps do not close the dialog.
                final Dialog dialog = new Dialog(SplashActivity.this);
                dialog.setCancelable(false);
                LayoutInflater inflater = getLayoutInflater();
                View alertLayout = inflater.inflate(R.layout.installnewappdialog, null);
                dialog.setContentView(alertLayout);
                TextView update = alertLayout.findViewById(R.id.update);
                TextView txt_title = alertLayout.findViewById(R.id.txt_title);
                TextView txt_decription = alertLayout.findViewById(R.id.txt_decription);

                update.setText("Install Now");
                txt_title.setText("Install our new app now and enjoy");
                txt_decription.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");

                // The redirect URL goes to SplashUrlClickListener.
                update.setOnClickListener(new SplashUrlClickListener(SplashActivity.this,url));

                dialog.create();
                dialog.show();
                // The window is sized after show so it spans the screen width, and the transparent
                // background replaces the dialog's default frame.
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            @Override
            public void onUpdate(String updateUrl) {

                Log.e("my_log", "onUpdate: "+updateUrl );
                final Dialog dialog = new Dialog(SplashActivity.this);
                dialog.setCancelable(false);
                LayoutInflater inflater = getLayoutInflater();
                View alertLayout = inflater.inflate(R.layout.installnewappdialog, null);
                dialog.setContentView(alertLayout);
                TextView update = alertLayout.findViewById(R.id.update);
                TextView txt_title = alertLayout.findViewById(R.id.txt_title);
                TextView txt_decription = alertLayout.findViewById(R.id.txt_decription);

                update.setText("Update Now");
                txt_title.setText("Update our new app now and enjoy");
                // The description is emptied and hidden, so only the title and button remain.
                txt_decription.setText("");
                txt_decription.setVisibility(View.GONE);

                // Unlike onRedirect, the button here uses SplashUrlOpenListener with the update
                // URL.
                update.setOnClickListener(new SplashUrlOpenListener(SplashActivity.this,updateUrl));

                dialog.create();
                dialog.show();
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            }

        };

        // The retry dialog is built up front. It is shown here only when the device is offline and
        // internet is required, and the same dialog is also given to RetryUpdater and both request
        // parameter objects.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.retry_layout, null);
        dialog.setContentView(alertLayout);
        TextView retry = alertLayout.findViewById(R.id.retry_buttton);

        SharedPreferences pref = getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // A stored "need_internet" value overrides the inherited default; without one, the default
        // stays.
        needInternet = pref.getBoolean("need_internet", needInternet);

        // hasInternet, needInternet and canProceed come from the base splash class; being offline
        // with internet required clears canProceed.
        if (!hasInternet(this) && needInternet) {
            canProceed = false;
            dialog.show();
        }

        // AdManager.prefs is assigned here, keyed by the package name. The callback, ExitActivity
        // and SkipActivity read it, so they depend on this launch path having run.
        AdManager.prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        String AppOpenID = AdManager.prefs.getString("AppOpenID","");

        // Both branches call loadAd in the same way. Each needs a stored AppOpenID and a
        // connection, plus either "Splash_Priority_Inter" equal to "Beta" or
        // "ApplicationLevel_Beta" equal to "on".
        if (AdManager.prefs.getString("Splash_Priority_Inter", "").equalsIgnoreCase("Beta")
                && !AppOpenID.isEmpty() && hasInternet(this)) {
            loadAd(SplashActivity.this, callback);

        } else if (AdManager.prefs.getString("ApplicationLevel_Beta", "").equalsIgnoreCase("on")
                && !AppOpenID.isEmpty() && hasInternet(this)) {
            loadAd(SplashActivity.this, callback);
        }

        // The dialog is dismissed on every path before the delayed RetryUpdater is posted with
        // that same dialog.
        dialog.dismiss();

        handler = new Handler();
        // handler and retryUpdater are inherited fields; the updater first runs one second after
        // onCreate.
        retryUpdater = new RetryUpdater(this, retry, this, dialog);
        handler.postDelayed(retryUpdater, 1000);

        // Retry taps go to RetryClickListener with the same callback used by the request.
        retry.setOnClickListener(new RetryClickListener(this, callback));

        Calendar c = Calendar.getInstance();
        // A fixed zone and the US locale make the day boundary and the month abbreviation
        // independent of device settings.
        TimeZone tz = TimeZone.getTimeZone("Asia/Calcutta");
        c.setTimeZone(tz);
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String formatDate = format.format(c.getTime());

        // Stored as the string "true" or "false", not as a boolean; a fresh install reads the
        // default "true".
        String firsttime = AdManager.prefs.getString("firsttime", "true");
        SharedPreferences.Editor prefsEditor = AdManager.prefs.edit();

        // The day code takes one of three values sent with the request: 13421 on the first run,
        // 26894 on the first launch of a new day, and 87332 on later launches the same day.
        int dayCode;
        if (firsttime.equals("true")) {

            // Both puts go through one editor, each followed by apply().
            prefsEditor.putString("date", formatDate).apply();
            prefsEditor.putString("firsttime", "false").apply();
            dayCode = (13334 + 87);
        }else {

            // Any launch whose date string differs from the stored one counts as a new day, even
            // if the date moved backwards.
            if (!formatDate.equals(AdManager.prefs.getString("date",""))) {
                prefsEditor.putString("date", formatDate).apply();
                dayCode = (26807 + 87);
            }else {
                dayCode = (87245 + 87);
            }

        }

        try {
            // The endpoint path is appended to the decrypted base. If decryption throws, apiUrl
            // keeps its inherited value and the request below is still built with it.
            apiUrl = UrlCrypto.decrypt(this, "0AA4207E5672932527AEFD659337F495072B6C552BC07FCC8880DE1280AC8132FB63B927EC0F263582568A3F33BCB55E");
            apiUrl = apiUrl + "v1/get_app.php";

            } catch (Exception e) {
            e.printStackTrace();
        }

        // The disk cache lives in a "volley" folder under the app cache directory.
        Cache cache = new DiskBasedCache(new File(getCacheDir(), "volley"));
        Network network = new BasicNetwork(new HurlStack());
        // Each launch builds a new queue, including relaunches from onRetry; each one is stopped
        // in that instance's onDestroy.
        queue = new RequestQueue(cache, network);
        queue.start();

    // SplashLaunchParams receives the "ad_pref" editor, dialog, retry button, callback, AppOpenID
    // and versionCode. SplashLoadParams receives the dialog, button and callback, and dayCode is
    // passed directly.
    AppStringRequest stringRequest = new AppStringRequest(this, Request.Method.POST, apiUrl, new SplashLaunchParams(this, editor, dialog, retry, SplashActivity.this, callback, AppOpenID, versionCode), new SplashLoadParams(this, dialog,retry,this,callback), this, dayCode, "YOUR_API_KEY");

        // With caching off, the response is never written to the disk cache, so every launch goes
        // to the network.
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);

    }

}
