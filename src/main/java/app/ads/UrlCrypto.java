package app.ads;

import android.content.Context;

/**
 * The built-in backend address is kept encoded in the app and is not decoded here: decrypt always
 * throws, so the splash keeps the address from its "server_url" setting.
 */
public final class UrlCrypto {
    public static String decrypt(Context context, String encoded) throws Exception {
        throw new Exception("The built-in address is not decoded; the server_url setting is used");
    }
}
