/*
 * Initialisation states. AdSdk reports DISABLED when mediation is absent and treats only SUCCESS
 * as ready.
 */
package app.banner;

public enum InitStatus {
    DISABLED,
    WAITING,
    SUCCESS,
    FAILED
}
