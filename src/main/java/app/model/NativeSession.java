/*
 * Native ad session type, adding nothing to AdSession's fields.
 */
package app.model;

public class NativeSession extends AdSession {
}
