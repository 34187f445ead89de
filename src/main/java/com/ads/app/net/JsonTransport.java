/*
 * Makes one POST per send call on a new thread, sending the JSON object's text as UTF-8 and
 * reading the whole answer into memory. Results go back through a Handler bound to the main
 * looper, so listeners never run on the worker thread. Caller headers are added after the fixed
 * Content-Type. Every exception along the way becomes an error with code -1 and the exception's
 * text, including one from a success answer that isn't JSON.
 */
package com.ads.app.net;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

import app.adapter.AdResult;

/**
 * POSTs a JSON body on a thread of its own and hands the JSON answer, or the error, to the listener
 * on the main thread. An HTTP status of 400 or more is an error with that status as its code.
 */
public class JsonTransport implements Transport {

    public void send(final String url, final Map<String, String> headers, final JSONObject body, final Transport.Listener listener) {
        // The Handler is built on the calling thread but bound to the main looper, so posting
        // works whatever thread calls send.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    // Connecting and each read get ten seconds each. A timeout throws and ends in
                    // the catch as code -1.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestProperty("Content-Type", "application/json");
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    final int status = connection.getResponseCode();
                    // Answers of 400 or more are read from the error stream. It can be null when
                    // the server sent no body, which leaves the text empty.
                    InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    if (in != null) {
                        byte[] chunk = new byte[4096];
                        for (int n; (n = in.read(chunk)) != -1; ) {
                            buffer.write(chunk, 0, n);
                        }
                        in.close();
                    }
                    final String text = buffer.toString("UTF-8");
                    if (status >= 400) {
                        deliverError(main, listener, new AdResult(status, text));
                    } else {
                        // An answer below 400 whose text isn't a JSON object, an empty body
                        // included, throws here. It is reported as code -1, not as its status.
                        final JSONObject json = new JSONObject(text);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(json);
                            }
                        });
                    }
                } catch (Exception e) {
                    deliverError(main, listener, new AdResult(-1, e.toString()));
                }
            }
        }).start();
    }

    static void deliverError(Handler main, final Transport.Listener listener, final AdResult error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }
}
