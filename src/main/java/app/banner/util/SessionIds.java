/*
 * A new random UUID string on every call, such as a session id.
 */
package app.banner.util;

import java.util.UUID;

public final class SessionIds {
    public static String newId() {
        return UUID.randomUUID().toString();
    }
}
