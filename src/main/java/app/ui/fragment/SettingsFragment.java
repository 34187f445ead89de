/*
 * Builds the settings screen. On creation it may start ad loads, then routes five rows to one
 * click handler that opens the themes screen, a share sheet, the store page, an about dialog or
 * the privacy policy address. Ad loading reads the first entry of SplashActivity.adInfoList and
 * place settings from AdManager.prefs, so both must be ready before this view is created. onAttach
 * must run first, since the stored activity backs the AdManager calls, the themes intent and the
 * dialog.
 */
package app.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;
import com.ixnenix.maker.app.fancy.ThemesActivity;
import com.ixnenix.maker.app.fancy.localads.SplashActivity;

import app.ads.AdManager;

public class SettingsFragment extends Fragment implements View.OnClickListener {

    public Activity activity;

    public LinearLayout theme, rate, policy, about, share;

    public SettingsFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);


        // Ads are considered only when the list has at least one entry, and only index 0 is read.
        if (SplashActivity.adInfoList != null && SplashActivity.adInfoList.size() > 0) {

            // The interstitial flag also gates the app-open ad load.
            if (SplashActivity.adInfoList.get(0).settingInterAds.equalsIgnoreCase("on")) {

                AdManager.getInstance(activity).loadInterstitial(getActivity());
                AdManager.getInstance(activity).loadAppOpen(getContext());

            }

            // Native and banner ads load here only when their stored place equals onCreate,
            // ignoring case; a missing key yields an empty string, so nothing loads. Both use slot
            // 0 of their id and layout or size arrays.
            if (AdManager.prefs.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {

                if (SplashActivity.adInfoList.get(0).settingNativeAds.equalsIgnoreCase("on")) {
                    AdManager.getInstance(activity).loadNativeAd(view.findViewById(R.id.native_container), AdManager.nativeAdIds[0], AdManager.nativeAdLayouts[0]);
                }
            }

            if (AdManager.prefs.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")) {

                if (SplashActivity.adInfoList.get(0).settingBannerAds.equalsIgnoreCase("on")) {
                    AdManager.getInstance(activity).loadBannerAd(view.findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerAdSizes[0]);
                }
            }


        }

        theme = view.findViewById(R.id.theme);
        rate = view.findViewById(R.id.rate);
        policy = view.findViewById(R.id.policy);
        about = view.findViewById(R.id.about);
        share = view.findViewById(R.id.share);


        theme.setOnClickListener(this);
        policy.setOnClickListener(this);
        rate.setOnClickListener(this);
        about.setOnClickListener(this);
        share.setOnClickListener(this);


        return view;
    }

    public final void openMarket() {

        String pkgName = requireContext().getPackageName();

        // The market URI is tried first. If no app handles it, ActivityNotFoundException leads to
        // the web store page, which a browser can open.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName)));

        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "http://play.google.com/store/apps/details?id=" + pkgName)));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The checks are separate ifs, but a view has one id, so at most one branch runs per
        // click.
        if (id == R.id.theme) {

            Intent intent = new Intent(activity, ThemesActivity.class);
            startActivity(intent);
        }


        if (id == R.id.share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The package name is appended right after the share_msg text, so any separator has to
            // be part of that string.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_msg) + requireContext().getPackageName());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        }

        if (id == R.id.rate) {

            openMarket();


        }

        if (id == R.id.about) {

            final Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_about);
            Button dialogButton = dialog.findViewById(R.id.btn_agree);
            Button noThanksButton = dialog.findViewById(R.id.tv_notnow);

            // The not-now button opens the store page and leaves the dialog open; the agree button
            // only dismisses it.
            noThanksButton.setOnClickListener(new RateClickListener(SettingsFragment.this));
            dialogButton.setOnClickListener(new DismissClickListener(SettingsFragment.this, dialog));

            dialog.show();
        }
        if (id == R.id.policy) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacypolicy)));
            startActivity(intent);
        }


    }
}
