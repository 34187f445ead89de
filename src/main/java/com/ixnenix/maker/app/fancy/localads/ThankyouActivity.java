/*
 * Shows a fullscreen thank-you screen whose buttons rate the app, share it, open MoreActivity or
 * show the gift. Its yes button calls finishAffinity, which closes this activity and those below
 * it in the task that share its affinity. The gift button is visible only when
 * AppActions.isGiftEnabled returns true, and the back key is ignored.
 */
package com.ixnenix.maker.app.fancy.localads;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;

import app.common.util.helper.actions.AppActions;
import app.ads.core.click.SafeClickListener;

public class ThankyouActivity extends AppCompatActivity {

    public RelativeLayout rateLayout;
    public ImageView yesButton;
    public LinearLayout moreLayout, shareLayout,giftLayout;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The fields are looked up after setContentView, because findViewById only returns views
        // from a layout that is already set.
        setContentView(R.layout.x1_act_thankyou);
        rateLayout = findViewById(R.id.rlRate);
        yesButton = findViewById(R.id.llYes);
        moreLayout = findViewById(R.id.rlMore);
        shareLayout = findViewById(R.id.rlShare);
        giftLayout = findViewById(R.id.ivGift);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppActions.rateApp(ThankyouActivity.this);
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppActions.shareApp(ThankyouActivity.this);
            }
        });

        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ThankyouActivity.this, MoreActivity.class));
            }
        });

        // The gift listener is attached either way, but a GONE view receives no clicks, so
        // showGift only runs when the gift is enabled.
        if (AppActions.isGiftEnabled(this)) {
            giftLayout.setVisibility(View.VISIBLE);
        } else {
            giftLayout.setVisibility(View.GONE);
        }

        giftLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                AppActions.showGift(ThankyouActivity.this);
            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppActions.rateApp(ThankyouActivity.this);
            }
        });
    }

    /**
     * The override is empty and does not call super, so the back key neither finishes nor leaves
     * this screen; the yes button is its own way out.
     */
    @Override
    public void onBackPressed() {
    }
}
