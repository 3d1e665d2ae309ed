package app.geo.lookup;

import com.garsalio.enilive.R;

import it.reply.loyalty.card.sdk.SdkApplication;

/**
 * The address of a Google Maps web service: the setting maps_base_url followed by the service's
 * path (for example "maps/api/geocode/json?").
 */
final class MapsApi {

    private MapsApi() {
    }

    static String url(String path) {
        return SdkApplication.getAppContext().getString(R.string.maps_base_url) + path;
    }
}
