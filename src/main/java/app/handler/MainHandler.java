/*
 * A Handler bound to the looper passed in, adding nothing to Handler.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
