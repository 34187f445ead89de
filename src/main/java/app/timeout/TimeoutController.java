/*
 * Holds a timeout length and the handler whose pending work it cancels.
 */
package app.timeout;

import app.handler.MainHandler;

public class TimeoutController {


    public Long timeoutMs;

    public MainHandler handler;

    public void cancelTimeout() {
        // A null token makes Handler drop every pending callback and message.
        handler.removeCallbacksAndMessages(null);
    }
}
