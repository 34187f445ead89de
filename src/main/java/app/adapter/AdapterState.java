/*
 * Names the initialisation states that BaseAdapter.onStateChanged reacts to.
 */
package app.adapter;

public enum AdapterState {

    NOT_INTEGRATED,
    NO_CONFIGURATION,
    READY,
    FAILED,
    CONFIGURATION_TIMEOUT,
    CONFIGURING
}
