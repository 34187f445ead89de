/*
 * The main screen. Each change to the input field regenerates the styled versions through
 * FancyTextGenerator into WordListAdapter. The repeat and settings tabs swap a fragment into
 * home_fragment and hide the styles view. Ads follow SplashActivity.adInfoList when it holds
 * entries. AdManager.prefs is read on every resume, so it must be set before this activity starts.
 * The theme is applied before super.onCreate and remembered, so onRestart can notice when it
 * changes.
 */
package com.ixnenix.maker.app.fancy;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;
import com.ixnenix.maker.app.fancy.localads.SplashActivity;

import app.FancyTextGenerator;
import app.adapter.WordListAdapter;
import app.ads.AdManager;
import app.ui.fragment.RepeatFragment;
import app.ui.fragment.SettingsFragment;

/**
 * The main screen: the typed text in every style, and the repeater and settings as the other two
 * tabs. Its ads follow the first AdConfig's homeInterAds and homeBannerAds, the way
 * TapToStartActivity treats its own.
 */
public class HomeActivity extends AppCompatActivity implements TextWatcher {

    public EditText inputText;
    public RecyclerView stylesList;
    public WordListAdapter adapter;
    public FancyTextGenerator generator;
    public View stylesTab;
    /**
     * Holds the style resource applied at creation; onRestart compares it with the stored choice.
     */
    public int theme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must come before super.onCreate and setContentView, so that the window and the
        // inflated views take this theme.
        setTheme(theme = ThemesActivity.storedTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        if (SplashActivity.adInfoList != null && SplashActivity.adInfoList.size() > 0) {
            // The interstitial loads whenever inter ads are on, but it is shown only when the
            // starting intent carries my_boolean_key as true.
            if (SplashActivity.adInfoList.get(0).homeInterAds.equalsIgnoreCase("on")) {
                AdManager.getInstance(this).loadInterstitial(this);
                if (getIntent().getBooleanExtra("my_boolean_key", false)) {
                    AdManager.getInstance(this).showInterstitial(this);
                }
            }
            // With adInfoList null or empty, no banner loads here, even when BannerAdLoadPlace
            // says onCreate.
            if (AdManager.prefs.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                loadBanner();
            }
        }

        stylesTab = findViewById(R.id.home_styles);
        // After recreation the fragment manager can already hold a restored tab fragment, so the
        // styles view starts hidden in that case.
        stylesTab.setVisibility(getSupportFragmentManager().findFragmentById(R.id.home_fragment) == null ? View.VISIBLE : View.GONE);
        inputText = findViewById(R.id.home_input);
        stylesList = findViewById(R.id.home_list);
        generator = new FancyTextGenerator(this);
        adapter = new WordListAdapter(this);
        stylesList.setLayoutManager(new LinearLayoutManager(this));
        stylesList.setAdapter(adapter);
        inputText.addTextChangedListener(this);
        // Fills the list with the placeholder's styles before anything is typed.
        applyText("");

        findViewById(R.id.tab_styles).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(null);
            }
        });
        findViewById(R.id.tab_repeat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(new RepeatFragment());
            }
        });
        findViewById(R.id.tab_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(new SettingsFragment());
            }
        });
    }

    /**
     * Back from ThemesActivity with another theme chosen: made again in that theme.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (theme != ThemesActivity.storedTheme(this)) {
            recreate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With the setting onResume, a banner loads on every resume, the first one right after
        // onCreate included. Only one of the two settings can match, so a banner never loads in
        // both places.
        if (AdManager.prefs.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onResume")
                && SplashActivity.adInfoList != null && SplashActivity.adInfoList.size() > 0) {
            loadBanner();
        }
    }

    /**
     * Callers check first that adInfoList has entries. The banner uses the first id and the first
     * size from AdManager.
     */
    public void loadBanner() {
        if (SplashActivity.adInfoList.get(0).homeBannerAds.equalsIgnoreCase("on")) {
            AdManager.getInstance(this).loadBannerAd(this.findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerAdSizes[0]);
        }
    }

    /**
     * The styles tab for null, else the given fragment in place of it.
     */
    public void showTab(Fragment fragment) {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.home_fragment);
        if (fragment == null) {
            if (current != null) {
                // commitNow runs at once, so the next tab click's findFragmentById already sees
                // the removal.
                getSupportFragmentManager().beginTransaction().remove(current).commitNow();
            }
            stylesTab.setVisibility(View.VISIBLE);
        } else {
            stylesTab.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment, fragment).commitNow();
        }
    }

    /**
     * Every style of the text, or of "Fancy Text" while it is empty.
     */
    public void applyText(String text) {
        adapter.items.clear();
        adapter.items.addAll(generator.generate(text.isEmpty() ? "Fancy Text" : text));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole current text, not just the change, so the entire list is rebuilt on each
        // keystroke.
        applyText(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
