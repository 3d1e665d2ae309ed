/*
 * Builds a driving-directions query from two points, runs it on one background thread, parses the
 * JSON reply into a Directions object and reports the outcome to the listener. requestDirections
 * is the entry point: it cancels an unfinished earlier request and submits fetchDirections to the
 * executor. fetchDirections posts notifyResult through a main-looper handler, which turns a null
 * result into onFailed and a parsed one into onDirectionsReady. onStarted, unlike the other two
 * callbacks, fires on the worker thread, so the listener field is read from both threads.
 */
package app.geo.lookup;

import android.os.Handler;
import android.os.Looper;

import com.garsalio.mpay.api.model.Directions;
import com.garsalio.mpay.library.util.ConnectionUtil;
import com.garsalio.mpay.library.util.Log;
import com.google.gson.Gson;

import app.geo.GeoPoint;
import format.GsonProvider;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class DirectionsFetcher {

    private DirectionsListener listener;
    /**
     * A single thread runs submitted requests one at a time, in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Future of the latest submission, kept so the next requestDirections call can cancel it.
     */
    private Future<?> pendingRequest;

    public interface DirectionsListener {
        void onStarted();
        void onFailed();
        void onDirectionsReady(Directions directions);
    }

    /**
     * Runs on the worker thread. When either point is null it returns before any callback, so the
     * listener hears neither onStarted nor onFailed.
     */
    private void fetchDirections(GeoPoint source, GeoPoint destination) {
        String paramOrigin = "";
        String paramDestination = "";

        if (source == null || destination == null) return;

        try {
            // Each point becomes "lat,lng" and is then percent-encoded, so the comma turns into
            // %2C; for example 45.0 and 9.2 give 45.0%2C9.2. If encoding throws, both values stay
            // empty and the query still goes out with bare origin= and destination=.
            paramOrigin = URLEncoder.encode(source.latitude + "," + source.longitude, "utf-8");
            paramDestination = URLEncoder.encode(destination.latitude + "," + destination.longitude, "utf-8");
        } catch (UnsupportedEncodingException e) {
            Log.logException(e);
        }

        paramOrigin = "origin=" + paramOrigin;
        paramDestination = "destination=" + paramDestination;
        String location = "sensor=false&language=it&mode=driving";
        String key = "YOUR_GOOGLE_MAPS_API_KEY";
        // The query is the MapsApi base for the directions path, then origin, destination and the
        // fixed options joined by "&", with the key appended last.
        String url = MapsApi.url("maps/api/directions/json?") + paramOrigin + "&" + paramDestination + "&" + location + "&key=" + key;
        // The API key is kept out of the log
        Log.logDebug(url.replace(key, "***"));

        // Called on the worker thread
        if (listener != null) listener.onStarted();

        // Stays null when opening the stream or parsing throws, which notifyResult reports as
        // onFailed.
        Directions directions = null;
        InputStream inputStream;
        try {
            inputStream = ConnectionUtil.openUrlStream(url);
            // try-with-resources closes the reader, and closing it also closes the wrapped stream.
            try (BufferedReader in = new BufferedReader(new InputStreamReader(inputStream))) {
                Gson gson = GsonProvider.createGson();
                directions = gson.fromJson(in, Directions.class);
            }
        } catch (Exception e) {
            Log.logException(e);
        }

        // The lambda below can only capture an effectively final variable, so the result is copied
        // first.
        Directions finalDirections = directions;
        // Posting to the main-looper handler makes notifyResult, and so both result callbacks, run
        // on the UI thread.
        handler.post(() -> notifyResult(finalDirections));
    }

    private void notifyResult(Directions directions) {
        if (directions == null) {
            if (listener != null) {
                listener.onFailed();
            }
        } else {
            if (listener != null) {
                listener.onDirectionsReady(directions);
            }
        }
    }

    public void requestDirections(GeoPoint source, GeoPoint destination) {
        // Only an earlier request that has not finished is cancelled; a completed one is left
        // alone.
        if (pendingRequest != null && !pendingRequest.isDone()) {
            pendingRequest.cancel(true);
        }
        pendingRequest = executor.submit(() -> fetchDirections(source, destination));
    }

    /**
     * The listener can be replaced or cleared with null at any time, because every callback site
     * checks for null first.
     */
    public void setListener(DirectionsListener listener) {
        this.listener = listener;
    }
}
