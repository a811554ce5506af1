/*
 * First init step, queued as soon as init starts: reads the SDK's local keys file
 * (assets/gamead_keys.json: "keys" with the app key and per-source app ids, "sources" with the
 * unit ids) off the main thread. ManagerInitTask takes the parsed file from keysFile once
 * GameCoreInitializer is set up; a missing or broken file completes it with the error.
 */
package com.transsion.gamead;

import android.app.Application;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;

import org.json.JSONObject;

public final class ApplicationInitTask implements Runnable {
    public static final CompletableFuture<JSONObject> keysFile = new CompletableFuture<>();

    public final Application application;

    public ApplicationInitTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        try (InputStream in = application.getAssets().open("gamead_keys.json")) {
            keysFile.complete(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            keysFile.completeExceptionally(e);
        }
    }
}
