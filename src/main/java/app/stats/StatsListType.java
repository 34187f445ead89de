package app.stats;

import app.data.analytics.AnalyticsEvent;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Type token for reading the stored list of events
public class StatsListType extends TypeToken<ArrayList<AnalyticsEvent>> {

    /**
     * Keeps no reference to the manager passed in.
     */
    public StatsListType(StatsManager manager) {
    }
}
