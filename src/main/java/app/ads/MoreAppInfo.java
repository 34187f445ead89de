package app.ads;

/**
 * One of the house apps: link is a package id or an http address, iconUrl its logo.
 */
public class MoreAppInfo {
    public final String id;
    public final String name;
    public final String link;
    public final String iconUrl;
    public final String status;

    public MoreAppInfo(String id, String name, String link, String iconUrl, String status) {
        this.id = id;
        this.name = name;
        this.link = link;
        this.iconUrl = iconUrl;
        this.status = status;
    }
}
