/*
 * Pairs a DeviceInfo with the library version and renders both as one JSON object through
 * toString. The device is fixed at construction, and the version may be set any time before
 * toString.
 */
package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device and library version a payment request comes from, sent to the server as JSON.
 */
public class PaymentSession {

    private final DeviceInfo deviceInfo;
    private String libVersion;

    public PaymentSession(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setLibVersion(String libVersion) {
        this.libVersion = libVersion;
    }

    @Override
    public String toString() {
        // deviceInfo must be non-null here. With org.json, putting a null value removes the key,
        // so an unset libVersion or device field is left out rather than written as null.
        try {
            return new JSONObject()
                    .put("platform", deviceInfo.getPlatform())
                    .put("osVersion", deviceInfo.getOsVersion())
                    .put("model", deviceInfo.getModel())
                    .put("appVersion", deviceInfo.getAppVersion())
                    .put("rooted", deviceInfo.isRooted())
                    .put("libVersion", libVersion)
                    .toString();
        } catch (JSONException e) {
            // A JSON error yields an empty object instead of an exception.
            return "{}";
        }
    }
}
