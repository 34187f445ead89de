/*
 * Asks for the draw-over-other-apps permission when it is missing, and starts
 * FloatingStylishService once the permission is granted. If the permission is already held,
 * onCreate starts the service and finishes at once. Otherwise the settings screen opens for a
 * result, and onActivityResult decides what to do after the user returns.
 */
package com.ixnenix.maker.app.fancy.floating.stylish;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

public class FloatingStylishOpenShortCutActivity extends Activity {

    @Override
    public void finish() {
        super.finish();
        // Every finish path uses fade animations instead of the default transition.
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10001 matches the request code passed in onCreate; results with any other code are
        // ignored.
        if(requestCode == 10001){
            // The permission is checked again here because the user may have declined it in
            // settings.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)){
                setResult(RESULT_CANCELED);
                finish();
            }else{
                startService(new Intent(this, FloatingStylishService.class));
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!Settings.canDrawOverlays(this)){
            Uri uri = Uri.parse("package:" + getPackageName());
            startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri), 10001);
        }else{
            startService(new Intent(this, FloatingStylishService.class));
            finish();
        }
    }

}
