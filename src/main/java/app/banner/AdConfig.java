/*
 * Plain settings holder for the ad SDK: an on/off flag, extra key-value settings, per-key lists of
 * network ids, consent and audience flags that start as UNKNOWN, a country, a debug flag and a
 * user id.
 */
package app.banner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdConfig {
    public boolean enabled = false;
    public Map<String, Object> extras = new HashMap<>();
    public Map<Integer, List<String>> networkIds = new HashMap<>();

    public TriState sendAnalytics = TriState.UNKNOWN;
    public TriState personalised = TriState.UNKNOWN;
    public TriState underAge = TriState.UNKNOWN;
    public String country = null;
    public TriState optOut = TriState.UNKNOWN;
    public TriState gdpr = TriState.UNKNOWN;
    public boolean debug = false;

    public String userId = null;
    public boolean hasUserId = false;

    /**
     * Valid only when hasUserId is set and userId is non-null and non-empty, so setting userId
     * alone is not enough.
     */
    public boolean isValid() {
        return hasUserId && userId != null && !userId.isEmpty();
    }
}
