/*
 * Adds the requested banner format and a title to session state.
 */
package app.model;

import app.banner.model.AdFormat;

public class BannerSession extends AdSession {

    public AdFormat adSize;
    public String title;
    
}
