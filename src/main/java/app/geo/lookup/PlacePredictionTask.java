/*
 * Fetches place-autocomplete predictions as an AsyncTask, always limited to Italy. doInBackground
 * encodes the first argument as the input text, builds the autocomplete query, and parses the JSON
 * reply into an AddressPrediction. It returns null on any exception. onPostExecute runs on the
 * main thread and calls onPredictionsFailed for null or onPredictionsLoaded otherwise.
 */
package app.geo.lookup;

import android.os.AsyncTask;

import com.garsalio.mpay.api.model.AddressPrediction;
import com.garsalio.mpay.library.util.ConnectionUtil;
import com.garsalio.mpay.library.util.Log;
import com.google.gson.Gson;

import format.GsonProvider;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PlacePredictionTask extends AsyncTask<String, Void, AddressPrediction> {

    private PredictionListener listener;

    public interface PredictionListener {
        void onPredictionsLoaded(AddressPrediction prediction);

        void onPredictionsFailed();
    }

    @Override
    protected AddressPrediction doInBackground(String... params) {

        String paramURL = "";
        try {
            // If encoding throws, paramURL stays empty and the query is sent without an input
            // parameter.
            paramURL = "input=" + URLEncoder.encode(params[0], "utf-8");
        } catch (UnsupportedEncodingException e) {
            Log.logException(e);
        }

        String location = "types=geocode&sensor=false&language=IT";

        String key = "YOUR_GOOGLE_MAPS_API_KEY";

        // The country is fixed here; PlaceAutocompleteFetcher takes it as a parameter instead.
        location = location + "&components=country:it";

        String url = MapsApi.url("maps/api/place/autocomplete/json?") + paramURL + "&" + location + "&key=" + key;
        // The API key is kept out of the log
        Log.logDebug(url.replace(key, "***"));

        InputStream inputStream = null;
        try {
            inputStream = ConnectionUtil.openUrlStream(url);
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
            Gson gson = GsonProvider.createGson();
            // The parsed result is returned before finally closes the stream; a close failure is
            // only logged.
            return gson.fromJson(in, AddressPrediction.class);
        } catch (Exception e) {
            Log.logException(e);
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    Log.logException(e);
                }
            }
        }
    }

    @Override
    protected void onPostExecute(AddressPrediction prediction) {

        if (prediction == null) {
            if (listener != null) {
                listener.onPredictionsFailed();
            }
        } else {
            if (listener != null) {
                listener.onPredictionsLoaded(prediction);
            }
        }

        super.onPostExecute(prediction);
    }

    public void setListener(PredictionListener listener) {
        this.listener = listener;
    }


}
