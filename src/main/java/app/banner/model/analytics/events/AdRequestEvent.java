package app.banner.model.analytics.events;

import app.model.AdSession;
import app.support.SdkUtils;

/**
 * The data of an ad_request event: the placement, the ad type and the session it belongs to.
 */
public class AdRequestEvent {
    public String placement;
    public String adType;
    public String sessionId;

    public AdRequestEvent(AdSession session, String sessionId) {
        this.placement = session.network;
        this.adType = SdkUtils.getAdTypeName(session.priority);
        this.sessionId = sessionId;
    }
}
