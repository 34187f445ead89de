/*
 * Receives a waterfall failure for a banner request and passes it to the listener through
 * SdkUtils.notifyFailure, posted via TaskRunner for the stored activity. The manager, request
 * data, autoShow flag and candidate list are kept from construction, and onFailure reads only the
 * listener and activity.
 */
package ads.mediation;

import android.app.Activity;

import java.util.List;

import app.adapter.AdResult;
import app.adapter.BaseAdapter;
import app.banner.listeners.BannerListener;
import com.ads.app.task.TaskRunner;
import app.support.SdkUtils;

public class ErrorCallbackRelay implements WaterfallRequester.WaterfallCallback {

    public final BannerListener listener;
    public final PlacementManager manager;

    public final Object data;
    public final boolean autoShow;
    public final List<BaseAdapter> candidates;
    public final Activity activity;

    public ErrorCallbackRelay(PlacementManager manager, BannerListener listener, Object data, boolean autoShow, List<BaseAdapter> candidates, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.data = data;
        this.autoShow = autoShow;
        this.candidates = candidates;
        this.activity = activity;
    }

    @Override
    public void onFailure(final AdResult result) {
        // Delivery is posted rather than called directly, so the listener runs from TaskRunner's
        // queue for this activity.
        TaskRunner.getInstance().post(activity, new Runnable() {
            @Override
            public void run() {
                SdkUtils.notifyFailure(listener, result);
            }
        });
    }
}
