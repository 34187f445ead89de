/*
 * Holds one stats event's fields; value is a boxed Long, so it may be null.
 */
package app.data.analytics.event;

public class StatsEventData {
    public String network;
    public String tag;
    public String adType;
    public Long value;

    public StatsEventData(String network, String tag, String adType, Long value) {
        this.network = network;
        this.tag = tag;
        this.adType = adType;
        this.value = value;
    }
}
