/*
 * Geocodes an address string as an AsyncTask. doInBackground encodes the first argument into a
 * geocode query limited to Italian language and country, fetches the JSON reply and parses it into
 * a ResponseBody. onPostExecute then runs on the main thread and calls onAddressNotFound for a
 * null result, or onAddressFound for any parsed body, whatever it contains. A null result comes
 * from any exception thrown while connecting or parsing.
 */
package app.geo.lookup;

import android.os.AsyncTask;

import com.garsalio.mpay.library.network.message.GoogleFormattedAddressResponse;
import com.garsalio.mpay.library.util.ConnectionUtil;
import com.garsalio.mpay.library.util.Log;
import com.google.gson.Gson;

import format.GsonProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GeocodeTask extends AsyncTask<String, Void, GoogleFormattedAddressResponse.ResponseBody> {

    private GeocodeListener listener;

    public interface GeocodeListener {
        void onAddressFound(GoogleFormattedAddressResponse.ResponseBody responseData);
        void onAddressNotFound();
    }

    @Override
    protected GoogleFormattedAddressResponse.ResponseBody doInBackground(String... params) {
        // If encoding throws, this stays empty and the query carries no address parameter.
        String paramURL = "";
        try {
            // URLEncoder encodes spaces as "+", so "Via Roma 1" becomes address=Via+Roma+1.
            paramURL = "address=" + URLEncoder.encode(params[0], "utf-8");
        } catch (UnsupportedEncodingException e) {
            Log.logException(e);
        }

        // Ends with "&", so the key can be appended directly; the result is
        // "...&sensor=false&key=...".
        String location = "language=it&components=country:it&sensor=false&";

        String key = "YOUR_GOOGLE_MAPS_API_KEY";

        String url = MapsApi.url("maps/api/geocode/json?") + paramURL + "&" + location + "key=" + key;
        // The API key is kept out of the log
        Log.logDebug(url.replace(key, "***"));

        // Kept outside the try so that finally can close it after a successful parse or a failure.
        InputStream inputStream = null;
        try {
            inputStream = ConnectionUtil.openUrlStream(url);
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
            Gson gson = GsonProvider.createGson();
            return gson.
                    fromJson(in, GoogleFormattedAddressResponse.ResponseBody.class);
        } catch (Exception e) {
            Log.logException(e);
            Log.logDebug(e.toString());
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
    protected void onPostExecute(GoogleFormattedAddressResponse.ResponseBody responseBody) {
        if (responseBody == null) {
            if (listener != null) {
                listener.onAddressNotFound();
            }
        } else {
            if (listener != null) {
                listener.onAddressFound(responseBody);
            }
        }

        super.onPostExecute(responseBody);
    }

    public void setListener(GeocodeListener listener) {
        this.listener = listener;
    }

}
