package app.data.analytics;

/**
 * One analytics event: its name and its data, sent as JSON.
 */
public class AnalyticsEvent {
    public String name;
    public Object data;
    public long timestamp = System.currentTimeMillis();

    public AnalyticsEvent(String name, Object data) {
        this.name = name;
        this.data = data;
    }
}
