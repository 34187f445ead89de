package ads.mediation;

import android.app.Activity;

import java.util.List;

import app.adapter.AdResult;
import com.ads.app.listener.BannerListener;
import com.ads.app.task.TaskRunner;

public class ErrorCallbackRelay implements WaterfallRequester.WaterfallCallback {

    public final BannerListener listener;
    public final PlacementManager manager;

    public final Object data;
    /**
     * PlacementManager.requestAd always passes false.
     */
    public final boolean autoShow;
    public final List candidates;
    public final Activity activity;

    public ErrorCallbackRelay(PlacementManager manager, BannerListener listener, Object data, boolean autoShow, List candidates, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.data = data;
        this.autoShow = autoShow;
        this.candidates = candidates;
        this.activity = activity;
    }

    @Override
    public void onFailure(final AdResult result) {
        // The failure reaches the listener through TaskRunner on the activity rather than inside
        // the transport callback.
        TaskRunner.getInstance().post(activity, new Runnable() {
            @Override
            public void run() {
                d.g.b.b.h0.h_2.c(listener, result);
            }
        });
    }
}
