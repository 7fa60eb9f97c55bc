/*
 * Sends a JSON body by HTTP POST on the calling thread and passes the reply text to a callback
 * only on a 2xx status. Each call opens its own connection, writes the body, reads the status and
 * then the body, and disconnects in the finally block whether it succeeded, failed or returned
 * early.
 */
package com.zenranor.ads.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Blocking HTTP calls; run them off the main thread.
 */
public class HttpUtils {

    private static final String TAG = "HttpUtils";
    /**
     * Used for both connect and read, so each phase can wait up to 15000 ms before a timeout
     * IOException ends the call in the catch below.
     */
    private static final int TIMEOUT_MS = 15000;

    public interface Callback {
        void onSuccess(String content);
    }

    /**
     * POSTs body as JSON. A 2xx answer hands its body to the callback; any other status or an I/O
     * failure is logged and calls nothing.
     */
    public static void post(String url, String body, Callback callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                // body must be non-null: getBytes on null throws NullPointerException, which the
                // IOException catch does not handle.
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // For example, 299 passes, while 300 or 404 log and return; the finally block still
            // disconnects.
            if (code < 200 || code > 299) {
                DebugLogger.log(TAG, "post " + url + ": status " + code);
                return;
            }
            String content;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                // Reads up to 4096 bytes at a time until read returns -1. Decoding the whole
                // buffer once afterwards keeps a multi-byte UTF-8 character from being split
                // across two chunks.
                for (int n; (n = in.read(chunk)) != -1; ) {
                    buffer.write(chunk, 0, n);
                }
                content = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            }
            // A null callback is allowed: the body is still read, then dropped.
            if (callback != null) {
                callback.onSuccess(content);
            }
        } catch (IOException e) {
            DebugLogger.log(TAG, "post " + url + " failed: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
