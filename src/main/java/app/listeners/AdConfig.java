/*
 * The switches are kept as plain strings and start null until assigned, so a check written as
 * "on".equals(field) treats an unset switch as off.
 */
package app.listeners;

/**
 * Per-screen ad switches from the splash's config answer, each "on" or "off".
 */
public class AdConfig {
    /**
     * Fields are grouped by screen prefix with Inter, Native or Banner suffixes, and not every
     * screen has all three.
     */
    public String skipInterAds;
    public String skipNativeAds;
    public String tapInterAds;
    public String tapNativeAds;
    public String tapBannerAds;
    public String settingInterAds;
    public String settingNativeAds;
    public String settingBannerAds;
    public String exitInterAds;
    public String exitBannerAds;
    public String emoticonInterAds;
    public String emoticonBannerAds;
    public String helpInterAds;
    public String helpNativeAds;
    public String helpBannerAds;
    public String stylishInterAds;
    public String stylishBannerAds;
    public String showInterAds;
    public String showBannerAds;
    public String homeInterAds;
    public String homeBannerAds;
    public String bubbleInterAds;
    public String bubbleNativeAds;
}
