package it.evroza.xpay.WebApi.Classes;

import android.content.Context;

import it.evroza.xpay.CallBacks.ApiResponseCallback;
import it.evroza.xpay.threeDS2.CreateNonce3DS2Request;
import it.evroza.xpay.threeDS2.CreateNonce3DS2Response;
import it.evroza.xpay.threeDS2.ThreeDS2Manager;
import it.evroza.xpay.threeDS2.api.Api3DS2PayRequest;
import it.evroza.xpay.threeDS2.api.Api3DS2PayResponse;

/**
 * The 3-D Secure 2 API on the selected environment: a nonce (with the device authentication),
 * then the payment with it. One instance runs one payment at a time.
 */
public final class ThreeDS2 extends BaseManagement {

    private final ThreeDS2Manager manager = new ThreeDS2Manager();

    public ThreeDS2(Context context) {
        super(context);
    }

    public void createNonce3DS2(Context context, CreateNonce3DS2Request request, ApiResponseCallback<CreateNonce3DS2Response> callback) {
        manager.createNonce3DS2(context, selectedEnvironment, request, callback);
    }

    public void payNonce3DS2(Context context, Api3DS2PayRequest request, ApiResponseCallback<Api3DS2PayResponse> callback) {
        manager.payNonce3DS2(context, selectedEnvironment, request, callback);
    }
}
