/*
 * Turns the 3DS SDK's AuthenticationRequestParameters into the areq block sent by
 * Api3DS2AuthRequest. The constructor copies the SDK reference number, app id, transaction id and
 * device data, parses the ephemeral public key, fixes the timeout and creates default render
 * options. Fields have no SerializedName, so Gson uses the field names themselves as JSON keys.
 */
package it.evroza.xpay.threeDS2.models;

import com.google.gson.Gson;
import com.quamera.igfs_3ds_sdk_android.dto.project.AuthenticationRequestParameters;

import it.evroza.xpay.Utils.XPayLogger;

public class AuthenticationReq {

    /**
     * The original SDK object is kept, and getters return it alongside the copied values.
     */
    private final AuthenticationRequestParameters authenticationRequestParameters;

    private final String sdkReferenceNumber;
    private final String sdkAppId;
    private final String sdkTransId;
    private final String sdkEncData;
    private final int sdkMaxTimeout;

    private final DeviceRender deviceRenderOptions;

    /**
     * Starts as null so that, if parsing below fails, the key is simply left unset.
     */
    private Object sdkEphemPubKey = null;

    public AuthenticationReq(AuthenticationRequestParameters authenticationRequestParameters) {

        this.authenticationRequestParameters = authenticationRequestParameters;

        this.sdkReferenceNumber = authenticationRequestParameters.getSdkReferenceNumber();
        this.sdkAppId = authenticationRequestParameters.getSDKAppID();
        this.sdkTransId = authenticationRequestParameters.getSDKTransactionID();
        this.sdkEncData = authenticationRequestParameters.getDeviceData();
        try {
            // Parsing into Object makes Gson build a map for a JSON object, so the key is embedded
            // as nested JSON instead of an escaped string; a null input string yields null.
            this.sdkEphemPubKey = new Gson().fromJson(authenticationRequestParameters.getSDKEphemeralPublicKey(), Object.class);
        }catch (Exception e){
            // A parse failure is only logged and construction continues with a null key.
            XPayLogger.logError("Unable to parse sdkEphemPubKey."+e.getMessage());
        }
        // Fixed at 60 for every request; nothing from the SDK parameters changes it.
        this.sdkMaxTimeout = 60;

        this.deviceRenderOptions = new DeviceRender();
    }

    public AuthenticationRequestParameters getAuthenticationRequestParameters() {
        return authenticationRequestParameters;
    }

    public DeviceRender getDeviceRenderOptions() {
        return deviceRenderOptions;
    }

    public String getSdkAppId() {
        return sdkAppId;
    }

    public String getSdkEncData() {
        return sdkEncData;
    }

    public Object getSdkEphemPubKey() {
        return sdkEphemPubKey;
    }

    public int getSdkMaxTimeout() {
        return sdkMaxTimeout;
    }

    public String getSdkReferenceNumber() {
        return sdkReferenceNumber;
    }

    public String getSdkTransId() {
        return sdkTransId;
    }
}
