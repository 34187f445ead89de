/*
 * Shows a layout for two seconds, then closes every activity in the task with finishAffinity; Back
 * is ignored meanwhile.
 */
package com.ixnenix.maker.app.fancy.localads;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;

public class AutoDiamissActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_diamiss);

        // The Handler binds to the main thread's looper, because onCreate runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
            }
        },2000);

    }

    @Override
    public void onBackPressed() { }

}
