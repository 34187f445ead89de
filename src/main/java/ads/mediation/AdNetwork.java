package ads.mediation;

/**
 * Store relevant details about a network used for mapping
 * and for other data points
 */
public final class AdNetwork {
    /**
     * AdapterFactory checks this id against the adapter's getAdapterId.
     */
    public final int id;
    public final String name;
    public final String slug;

    public AdNetwork(int id, String name, String slug) {
        this.id = id;
        this.name = name;
        this.slug = slug;
    }
}
