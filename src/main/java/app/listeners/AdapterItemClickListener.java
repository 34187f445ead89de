/*
 * Click handler for one row of AppListAdapter, bound to that row's position. It reads the row's
 * link at click time and opens it in one of two ways. A link not starting with "http" goes to a
 * Play Store details page. Any other link goes to Chrome as a custom tab.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;

public class AdapterItemClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final int position;

    public AdapterItemClickListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only ActivityNotFoundException is caught here, so it covers the Play Store launch. The
        // custom-tab path has its own inner catch. The position is fixed at bind time, so items
        // must still hold that index when the row is clicked.
        try {
            // Entries without an http link are Play Store package ids
            if (!this.adapter.items.get(this.position).link.startsWith("http")) {
                // The link is used as the package id. For example, "pkg.name" becomes
                // ".../details?id=pkg.name".
                this.adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + this.adapter.items.get(this.position).link)));
                return;
            }
            // Open the link in a Chrome custom tab
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                // OR-ing in 0xFF000000 forces full opacity. For example, 0x00FF4081 becomes
                // 0xFFFF4081.
                int toolbarColor = ContextCompat.getColor(this.adapter.context, R.color.colorAccent) | 0xFF000000;
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle session = new Bundle();
                    // Custom Tabs treats the intent as a custom tab only when the session extra is
                    // present, even with a null binder.
                    session.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(session);
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                Bundle extras = new Bundle();
                extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                intent.putExtras(extras);
                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                Uri uri = Uri.parse(this.adapter.items.get(this.position).link);
                // Pinning the package means the launch fails if Chrome is missing. The inner catch
                // then prints the stack trace, and no other browser is tried.
                intent.setPackage("com.android.chrome");
                intent.setData(uri);
                ContextCompat.startActivity(this.adapter.context, intent, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (ActivityNotFoundException e) {
        }
    }

}
