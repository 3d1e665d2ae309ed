/*
 * Runs the same driving-directions lookup as an AsyncTask, with origin and destination passed as
 * the first two GeoPoint arguments. The framework calls onPreExecute on the main thread, which
 * sends onStarted. It then runs doInBackground on a background thread to fetch and parse the JSON
 * reply. Finally onPostExecute runs on the main thread and reports onDirectionsReady, or onFailed
 * when the result is null. If the task is cancelled, onCancelled runs in place of onPostExecute,
 * so the listener gets neither success nor failure.
 */
package app.geo.lookup;

import android.os.AsyncTask;

import com.garsalio.mpay.api.model.Directions;
import com.garsalio.mpay.library.util.ConnectionUtil;
import com.garsalio.mpay.library.util.Log;
import com.google.gson.Gson;

import app.geo.GeoPoint;
import format.GsonProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DirectionsTask extends AsyncTask<GeoPoint, Void, Directions> {

    private DirectionsTaskListener listener;

    public interface DirectionsTaskListener {
        void onStarted();
        void onFailed();
        void onDirectionsReady(Directions directions);
    }

    @Override
    protected Directions doInBackground(GeoPoint... params) {
        Log.logDebug("doInBackground");

        // A missing origin or destination yields null, which onPostExecute reports as onFailed.
        if (params == null || params.length < 2 || params[0] == null || params[1] == null) {
            return null;
        }

        String paramOrigin = "";
        String paramDestination = "";

        try {
            // params[0] is the origin and params[1] the destination. Each is sent as
            // percent-encoded "lat,lng"; for example 45.0 and 9.2 become 45.0%2C9.2.
            paramOrigin = URLEncoder.encode(params[0].latitude + "," + params[0].longitude, "utf-8");
            paramDestination = URLEncoder.encode(params[1].latitude + "," + params[1].longitude, "utf-8");
        } catch (UnsupportedEncodingException e) {
            Log.logException(e);
        }

        paramOrigin = "origin=" + paramOrigin;
        paramDestination = "destination=" + paramDestination;

        String location = "sensor=false&language=it&mode=driving";
        String key = "YOUR_GOOGLE_MAPS_API_KEY";

        // Same layout as the other lookups: the base directions path, then origin, destination and
        // the fixed options, with the key last.
        String url = MapsApi.url("maps/api/directions/json?") + paramOrigin + "&" + paramDestination + "&" + location + "&key=" + key;

        // The API key is kept out of the log
        Log.logDebug(url.replace(key, "***"));

        // Declared outside the try so that the finally block can close it.
        InputStream inputStream = null;
        try {
            inputStream = ConnectionUtil.openUrlStream(url);
            // The reader itself is never closed. Closing the underlying stream in finally releases
            // the connection instead.
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
            Gson gson = GsonProvider.createGson();
            // The return value is computed before finally runs, so the stream closes only after
            // parsing has consumed it.
            return gson.fromJson(in, Directions.class);
        } catch (Exception e) {
            Log.logException(e);
            Log.logDebug(e.toString());
            // Any exception yields null, which onPostExecute turns into onFailed.
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.logException(e);
                }
            }
        }
    }

    @Override
    protected void onCancelled(Directions directions) {
        super.onCancelled(directions);
        Log.logDebug("onCancelled");
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Log.logDebug("onCancelled");
    }

    @Override
    protected void onPostExecute(Directions directions) {
        super.onPostExecute(directions);
        Log.logDebug("onPostExecute");

        if(directions != null) {
            if(listener != null) {
                listener.onDirectionsReady(directions);
            }
        } else {
            if(listener != null) {
                listener.onFailed();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
        Log.logDebug("onProgressUpdate");
    }

    public void setListener(DirectionsTaskListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Log.logDebug("onPreExecute");
        if(listener != null) {
            listener.onStarted();
        }
    }
}
