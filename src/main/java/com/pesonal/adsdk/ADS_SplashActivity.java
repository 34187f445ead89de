package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.app.net.NetworkClient;

import app.ads.AdManager;
import app.ads.RetryUpdater;
import app.ads.SplashCallback;

/**
 * Base of the splash screen: its network state, the retry polling and the app-open ad. apiUrl is
 * the config address, from the "server_url" setting in ad_pref.
 */
public class ADS_SplashActivity extends AppCompatActivity {

    /**
     * Set when the config request failed or its answer was no config; the retry button then
     * starts a fresh splash.
     */
    public static boolean retryPending = false;

    public boolean needInternet = true;
    public boolean canProceed = true;
    public boolean internetAvailable;
    public Handler handler;
    public RetryUpdater retryUpdater;
    public String apiUrl;

    public boolean appOpenReady = false;
    public boolean appOpenPending = false;
    public AppOpenManager appOpenManager;

    public static boolean hasInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        retryPending = false;
        internetAvailable = hasInternet(this);
        apiUrl = NetworkClient.serverUrl(this) + "v1/get_app.php";
    }

    /**
     * Loads the app-open ad. Once loaded it is shown at once if the splash already waits for it
     * (appOpenPending), and the splash goes on when it closes; a failed load while waiting goes on
     * at once.
     */
    public void loadAd(Activity activity, final SplashCallback callback) {
        appOpenManager = new AppOpenManager(activity, AdManager.prefs.getString("AppOpenID", ""));
        appOpenManager.load(new AppOpenManager.AdCallback() {
            @Override
            public void onFailure(String adError) {
                if (appOpenPending) {
                    appOpenPending = false;
                    callback.onSuccess();
                }
            }

            @Override
            public void onSuccess() {
                appOpenReady = true;
                if (appOpenPending) {
                    appOpenPending = false;
                    appOpenManager.showAdIfAvailable(new AppOpenManager.AdCallback() {
                        @Override
                        public void onFailure(String adError) {
                            callback.onSuccess();
                        }

                        @Override
                        public void onSuccess() {
                            callback.onSuccess();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
