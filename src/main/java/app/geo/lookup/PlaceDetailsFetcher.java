/*
 * Fetches details for a place reference on one background thread and reports them to the listener
 * on the main thread. requestDetails queues fetchDetails. That method builds the details query,
 * parses the JSON reply into a ReferenceDetail, and posts notifyDetail through a main-looper
 * handler. notifyDetail maps a null result to onDetailsFailed and a parsed one to onDetailsLoaded.
 * No Future is kept, so earlier requests are never cancelled; each one runs in turn and reports
 * its own result.
 */
package app.geo.lookup;

import android.os.Handler;
import android.os.Looper;

import com.garsalio.mpay.api.model.ReferenceDetail;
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

public class PlaceDetailsFetcher {

    private PlaceDetailsListener listener;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface PlaceDetailsListener {
        void onDetailsLoaded(ReferenceDetail detail);
        void onDetailsFailed();
    }

    /**
     * Runs on the worker thread and always ends by posting exactly one notification.
     */
    private void fetchDetails(String reference) {
        String param = "";
        try {
            // If encoding throws, for example on a null reference, the stack trace is printed and
            // the query goes out with no reference parameter.
            param = "reference=" + URLEncoder.encode(reference, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String location = "sensor=false&language=IT";
        String key = "YOUR_GOOGLE_MAPS_API_KEY";
        // Query order: base details path, reference, language options, then the key.
        String url = MapsApi.url("maps/api/place/details/json?") + param + "&" + location + "&key=" + key;
        // The API key is kept out of the log
        Log.logDebug(url.replace(key, "***"));

        // Stays null after any connection or parse exception, which becomes onDetailsFailed.
        ReferenceDetail referenceDetail = null;
        InputStream inputStream = null;
        try {
            inputStream = ConnectionUtil.openUrlStream(url);
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
            Gson gson = GsonProvider.createGson();
            referenceDetail = gson.fromJson(in, ReferenceDetail.class);
        } catch (Exception e) {
            Log.logException(e);
            Log.logDebug(e.toString());
        } finally {
            if (inputStream != null) {
                // Failures while closing are swallowed without logging, unlike the parse errors
                // above.
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
        }

        ReferenceDetail finalReferenceDetail = referenceDetail;
        // Posting to the main looper makes the listener run on the UI thread.
        handler.post(() -> notifyDetail(finalReferenceDetail));
    }

    private void notifyDetail(ReferenceDetail referenceDetail) {
        if (referenceDetail == null) {
            if (listener != null) {
                listener.onDetailsFailed();
            }
        } else {
            if (listener != null) {
                listener.onDetailsLoaded(referenceDetail);
            }
        }
    }

    public void requestDetails(String reference) {
        // Each call queues another fetch. With a single thread, the replies are posted in call
        // order.
        executor.execute(() -> fetchDetails(reference));
    }

    public void setListener(PlaceDetailsListener listener) {
        this.listener = listener;
    }
}
