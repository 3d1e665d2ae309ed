/*
 * Looks up the address for a coordinate pair on one background thread and reports it to the
 * listener on the main thread. requestAddress cancels an unfinished earlier lookup and submits
 * fetchAddress. fetchAddress builds a geocode query from the raw latitude and longitude strings,
 * parses the JSON reply into a ResponseBody, and posts notifyResult through a main-looper handler.
 * notifyResult maps null to onNotFound and any parsed body to onAddressFound, whatever it
 * contains.
 */
package app.geo.lookup;

import android.os.Handler;
import android.os.Looper;

import com.garsalio.mpay.library.network.message.GoogleFormattedAddressResponse;
import com.garsalio.mpay.library.util.ConnectionUtil;
import com.garsalio.mpay.library.util.Log;
import com.google.gson.Gson;

import format.GsonProvider;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ReverseGeocodeFetcher {

    private ReverseGeocodeListener listener;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Future of the latest lookup, kept so the next request can cancel it while it is still
     * pending or running.
     */
    private Future<?> pendingRequest;

    public interface ReverseGeocodeListener {
        void onNotFound();
        void onAddressFound(GoogleFormattedAddressResponse.ResponseBody address);
    }

    private void fetchAddress(String latitude, String longitude) {
        // Latitude and longitude are inserted verbatim, without encoding; for example "45.46" and
        // "9.19" give latlng=45.46,9.19.
        String paramURL = "latlng=" + latitude + "," + longitude;
        String key = "YOUR_GOOGLE_MAPS_API_KEY";
        // Unlike the other lookups, this query carries only latlng and the key, with no language
        // or country options.
        String url = MapsApi.url("maps/api/geocode/json?") + paramURL + "&" + "key=" + key;
        // The API key is kept out of the log
        Log.logDebug(url.replace(key, "***"));

        // Stays null on any connection or parse exception, which notifyResult reports as
        // onNotFound.
        GoogleFormattedAddressResponse.ResponseBody responseBody = null;
        InputStream inputStream = null;
        try {
            inputStream = ConnectionUtil.openUrlStream(url);
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
            Gson gson = GsonProvider.createGson();
            responseBody = gson.fromJson(in, GoogleFormattedAddressResponse.ResponseBody.class);
        } catch (Exception e) {
            Log.logException(e);
        } finally {
            // The stream is closed in finally on both success and failure, and close errors are
            // logged.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    Log.logException(e);
                }
            }
        }

        GoogleFormattedAddressResponse.ResponseBody finalResponseBody = responseBody;
        // The captured copy is posted so that the listener runs on the UI thread.
        handler.post(() -> notifyResult(finalResponseBody));
    }

    private void notifyResult(GoogleFormattedAddressResponse.ResponseBody responseBody) {
        if (responseBody == null) {
            if (listener != null) {
                listener.onNotFound();
            }
        } else {
            if (listener != null) {
                listener.onAddressFound(responseBody);
            }
        }
    }

    public void requestAddress(String latitude, String longitude) {
        // A lookup that has already finished is left alone; only one still pending or running is
        // cancelled.
        if (pendingRequest != null && !pendingRequest.isDone()) {
            pendingRequest.cancel(true);
        }
        pendingRequest = executor.submit(() -> fetchAddress(latitude, longitude));
    }

    /**
     * May be set or cleared at any time, because each callback checks for null.
     */
    public void setListener(ReverseGeocodeListener listener) {
        this.listener = listener;
    }
}
