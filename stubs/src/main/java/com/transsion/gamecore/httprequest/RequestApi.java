/*
 * Stand-in for the SDK maker's game core library (not served by any registry): syncAdConfig POSTs
 * the request JSON to HostEnv.getHost() on a worker thread. HTTP 200 gives successful(true, 200,
 * body); any other status unsuccessful(status, reason, body); an IO error unsuccessful(-1, message,
 * null). end(status, ok) follows either way.
 */
package com.transsion.gamecore.httprequest;

import com.transsion.gamecore.bean.EncryptCB;
import com.transsion.gamecore.util.GameSDKUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class RequestApi {
    private RequestApi() {
    }

    public static void syncAdConfig(String body, EncryptCB callback) {
        new Thread(() -> post(body, callback), "RequestApi").start();
    }

    private static void post(String body, EncryptCB callback) {
        int status;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(HostEnv.getHost()).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            status = conn.getResponseCode();
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            String answer = null;
            if (in != null) {
                try (in) {
                    answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            GameSDKUtils.LOG.d("syncAdConfig " + status + " " + answer);
            if (status == 200) {
                callback.successful(true, status, answer);
            } else {
                callback.unsuccessful(status, conn.getResponseMessage(), answer);
            }
            conn.disconnect();
        } catch (IOException e) {
            status = -1;
            callback.unsuccessful(-1, e.getMessage(), null);
        }
        callback.end(status, status == 200);
    }
}
