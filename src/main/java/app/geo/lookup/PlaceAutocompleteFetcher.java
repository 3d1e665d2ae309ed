/*
 * Fetches place-autocomplete predictions for typed text limited to one country code, on one
 * background thread, and reports them to the listener on the main thread. requestPredictions
 * cancels an unfinished earlier request and submits fetchPredictions. The fetch builds the query,
 * opens and parses the JSON reply into an AddressPrediction, and always posts notifyListener, even
 * after a failure. notifyListener maps a null result to onPredictionsFailed and any parsed result
 * to onPredictionsLoaded. Requests run one after another, in submission order.
 */
package app.geo.lookup;

import android.os.Handler;
import android.os.Looper;

import com.garsalio.mpay.api.model.AddressPrediction;
import com.garsalio.mpay.library.util.ConnectionUtil;
import com.garsalio.mpay.library.util.Log;
import com.google.gson.Gson;

import format.GsonProvider;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class PlaceAutocompleteFetcher {

    private PredictionListener listener;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Future of the latest submission, kept so a newer request can cancel one still pending or
     * running.
     */
    private Future<?> pendingRequest;

    public interface PredictionListener {
        void onPredictionsLoaded(AddressPrediction prediction);
        void onPredictionsFailed();
    }

    /**
     * Runs on the worker thread; the result is handed to the main thread at the end.
     */
    private void fetchPredictions(String input, String countryCode) {
        String paramURL = "";
        try {
            // A null input makes encode throw. The broad catch then leaves paramURL empty, and the
            // request goes out without an input parameter.
            paramURL = "input=" + URLEncoder.encode(input, "utf-8");
        } catch (Exception e) {
            Log.logException(e);
        }

        String location = "types=geocode&sensor=false&language=IT";
        String key = "YOUR_GOOGLE_MAPS_API_KEY";
        // The country code is inserted without encoding; for example "it" gives
        // components=country:it.
        location = location + "&components=country:" + countryCode;
        String url = MapsApi.url("maps/api/place/autocomplete/json?") + paramURL + "&" + location + "&key=" + key;
        // The API key is kept out of the log
        Log.logDebug(url.replace(key, "***"));

        // Stays null on any connection or parse exception, which notifyListener reports as
        // onPredictionsFailed.
        AddressPrediction prediction = null;
        InputStream inputStream = null;
        try {
            inputStream = ConnectionUtil.openUrlStream(url);
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
            Gson gson = GsonProvider.createGson();
            prediction = gson.fromJson(in, AddressPrediction.class);
        } catch (Exception e) {
            Log.logException(e);
        } finally {
            // The stream is closed in finally whether parsing succeeded or not. A failure to close
            // is only logged.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    Log.logException(e);
                }
            }
        }

        AddressPrediction finalPrediction = prediction;
        // The effectively final copy is captured and posted so that callbacks run on the UI
        // thread.
        handler.post(() -> notifyListener(finalPrediction));
    }

    private void notifyListener(AddressPrediction prediction) {
        if (prediction == null) {
            if (listener != null) {
                listener.onPredictionsFailed();
            }
        } else {
            if (listener != null) {
                listener.onPredictionsLoaded(prediction);
            }
        }
    }

    public void requestPredictions(String input, String countryCode) {
        // Only an unfinished earlier request is cancelled before the new one is queued.
        if (pendingRequest != null && !pendingRequest.isDone()) {
            pendingRequest.cancel(true);
        }
        pendingRequest = executor.submit(() -> fetchPredictions(input, countryCode));
    }

    public void setListener(PredictionListener listener) {
        this.listener = listener;
    }
}
