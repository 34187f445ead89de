/*
 * Click handler on SkipActivity that opens TapToStartActivity with the boolean extra set and no
 * transition animation.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ixnenix.maker.app.fancy.localads.SkipActivity;
import com.ixnenix.maker.app.fancy.localads.TapToStartActivity;

public class SkipClickListener implements View.OnClickListener {
    public final SkipActivity activity;

    public SkipClickListener(SkipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            Intent i = new Intent(activity, TapToStartActivity.class)
                    .putExtra("my_boolean_key", true);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Unlike ExitClickListener, this does not finish SkipActivity, so it stays on the back
            // stack.
            activity.startActivity(i);
    }
}
