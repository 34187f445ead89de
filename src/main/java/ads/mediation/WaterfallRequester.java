/*
 * Starts a waterfall by handing a WaterfallTask for the activity to TaskRunner rather than running
 * it inline; the outcome reaches the given callback.
 */
package ads.mediation;

import android.app.Activity;

import java.util.List;

import app.adapter.AdResult;
import app.adapter.BaseAdapter;
import com.ads.app.net.NetworkClient;
import com.ads.app.task.TaskRunner;

public class WaterfallRequester {
    /**
     * Unused: the sender reads NetworkClient.appId, which the config fetch sets.
     */
    public static String appId;

    /**
     * Each requester has its own NetworkClient, which the sender uses for the base URL, headers
     * and transport.
     */
    public final NetworkClient urlBuilder = new NetworkClient();

    public interface WaterfallCallback {
        void onFailure(AdResult error);
    }

    public void requestWaterfall(final Activity activity, final String placementId, final int priority, final List<BaseAdapter> adapters, final WaterfallCallback callback) {
        TaskRunner.getInstance().post(activity, new WaterfallTask(this, adapters, priority, placementId, activity, callback));
    }
}
