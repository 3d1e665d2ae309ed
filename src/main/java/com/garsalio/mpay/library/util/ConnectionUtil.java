/*
 * Opens Firebase Performance-instrumented HTTP input streams and builds time-based client
 * identifiers. generateClientId uses an AND- prefix, or the HUA- form from generateHuaId when
 * SessionManager reports isGmsAvailable as false.
 */
package com.garsalio.mpay.library.util;

import app.session.SessionManager;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

/**
 * Utilities for simplifying connectivity management
 */
public class ConnectionUtil {

    public static InputStream openUrlStream(String url) throws IOException {
        try {
            URL remoteUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(remoteUrl.openConnection());

            connection.connect();

            // Get the inputstream
            return connection.getInputStream();

        } catch (Exception e) {
            // Any failure, from a malformed URL to a connect or read error, is logged and
            // swallowed, so callers get null rather than an exception and must check for it.
            Log.logException(e);
        }
        return null;

    }

    public static String generateHuaId() {
        // The suffix is the current epoch time in milliseconds, so two ids made within the same
        // millisecond are identical.
        return "HUA-" + (new Date()).getTime();
    }

    public static String generateClientId() {
        String deviceId = "AND-" + (new Date()).getTime();
        if (!SessionManager.getInstance().isGmsAvailable()) {
            return generateHuaId();
        }
        return deviceId;
    }

}
