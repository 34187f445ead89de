package app.banner.model;

/**
 * A banner size in dp with its label; a negative side means the full screen.
 */
public class AdFormat {
    public final int width;
    public final int height;
    public final String label;

    public AdFormat(int width, int height, String label) {
        this.width = width;
        this.height = height;
        this.label = label;
    }
}
