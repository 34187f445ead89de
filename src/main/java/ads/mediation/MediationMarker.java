/*
 * Declares an empty marker interface, implemented by MediationManager.
 */
package ads.mediation;

public interface MediationMarker {}
