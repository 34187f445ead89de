package app.stats;

import app.data.analytics.AnalyticsEvent;
import d.g.e.f0.a;

import java.util.ArrayList;

// Type token for reading the stored list of events
public class StatsListType extends a<ArrayList<AnalyticsEvent>> {

    /**
     * Keeps no reference to the manager passed in.
     */
    public StatsListType(StatsManager manager) {
    }
}
