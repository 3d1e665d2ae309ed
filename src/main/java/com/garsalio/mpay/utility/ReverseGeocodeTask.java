/*
 * Turns a location into a one-line address away from the UI thread. doInBackground asks Geocoder
 * for a single match and formats its first address line and locality through string resources.
 * onPostExecute then passes that text to the callback, which is read only at that point, so
 * setCallback must run before the task finishes. Without a callback the text is only logged.
 */
package com.garsalio.mpay.utility;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class ReverseGeocodeTask extends AsyncTask<Location, Void, String> {

    private Context context;
    private AddressCallback callback;

    public interface AddressCallback {
        void onAddressFound(String address);

        void onAddressError();
    }

    public void setCallback(AddressCallback callback) {
        this.callback = callback;
    }

    public ReverseGeocodeTask(Context applicationContext) {
        super();
        context = applicationContext;
    }

    @Override
    protected String doInBackground(Location... params) {
        String outputAddress = "";
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addresses = null;
        // Only the first location given to execute is used.
        Location loc = params[0];
        try {
            addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
        } catch (IOException e1) {
            Log.logException(e1);
            // A geocoder I/O failure yields the empty string, and the callback still receives it
            // through onAddressFound.
            return outputAddress;
        } catch (IllegalArgumentException e2) {
            // Out-of-range coordinates produce a message showing the latitude and longitude in
            // place of an address.
            outputAddress = context.getString(R.string.illegal_argument_exception,
                    loc.getLatitude(), loc.getLongitude());
            Log.logException(e2);
            return outputAddress;
        }
        if (addresses != null && addresses.size() > 0) {
            Address address = addresses.get(0);
            String addressLine = "";
            // getMaxAddressLineIndex is -1 when the address has no lines, and the line then stays
            // empty.
            if (address.getMaxAddressLineIndex() >= 0) {
                addressLine = address.getAddressLine(0);
            }
            // A missing locality is replaced by an empty string, so the formatted text never
            // contains "null".
            String city = (address.getLocality() != null) ? address.getLocality() : "";
            outputAddress = context.getString(R.string.address_search_output, addressLine, city);
        } else {
            outputAddress = context.getString(R.string.address_search_no_address_found);
        }
        return outputAddress;
    }

    @Override
    protected void onPostExecute(String result) {
        // return address to caller
        if (callback != null) {
            callback.onAddressFound(result);
        }
        Log.logDebug(result);
    }

}
