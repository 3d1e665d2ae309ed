/*
 * Sends the payment-result and nonce-creation requests to the server, each through
 * ApiRequestUtils.doRequest with the environment and timeout held by BaseManagement and the path
 * tied to the method's @URI annotation. Each constructor, including the Parcel one, stores the new
 * instance in a public static field. CREATOR returns that field instead of reading the parcel, so
 * unparcelling yields the most recently created instance.
 */
package it.evroza.xpay.WebApi.Classes;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import it.evroza.xpay.CallBacks.ApiResponseCallback;
import it.evroza.xpay.Models.WebApi.Requests.FrontOffice.ApiPaymentResultRequest;
import it.evroza.xpay.Models.WebApi.Requests.HostedPayments.ApiCreaNonceRequest;
import it.evroza.xpay.Models.WebApi.Responses.FrontOffice.ApiPaymentResultResponse;
import it.evroza.xpay.Models.WebApi.Responses.HostedPayments.ApiCreaNonceResponse;
import it.evroza.xpay.WebApi.Annotations.URI;
import it.evroza.xpay.WebApi.Utils.ApiRequestUtils;
import it.evroza.xpay.WebApi.Utils.ApiUtils;

/**
 * Class to handle Hosted Payments API
 */
public final class HostedPayments extends BaseManagement implements Parcelable {

    /**
     * Set by creaNonce before the request is sent and kept afterwards, so it holds the callback of
     * the latest creaNonce call unless assigned elsewhere.
     */
    public ApiResponseCallback<ApiCreaNonceResponse> creaNonceResponseApiResponseCallback = null;
    /**
     * Overwritten by each constructor, so when several instances exist it points at the newest
     * one.
     */
    public static HostedPayments hostedPayments;

    /**
     * Constructor
     * @param context Context that instantiate the class
     */
    public HostedPayments(Context context) {
        super(context);
        hostedPayments = this;
    }

    /**
     * Method used to make a request to the {@code /sdkmobile/paymentSdkResult} API
     *
     * @param request control payment request (@{@link ApiPaymentResultRequest})
     * @param callback ApiResponseCallback<@{@link ApiPaymentResultResponse}>
     */
    @URI(uriName = "/sdkmobile/paymentSdkResult")
    public void paymentResult(ApiPaymentResultRequest request, ApiResponseCallback<ApiPaymentResultResponse> callback){
        // The name and parameter types repeat this method's signature for ApiUtils.getURIByAPI,
        // and the two must change together.
        Class[] types = new Class[2];
        types[0] = ApiPaymentResultRequest.class;
        types[1] = ApiResponseCallback.class;
        ApiRequestUtils.doRequest(context, timeout, selectedEnvironment, ApiUtils.getURIByAPI(HostedPayments.class, "paymentResult", types), request, callback, ApiPaymentResultResponse.class);
    }

    /**
     * Method used to make a request to the {@code /hostedPayments/creaNonce} API
     *
     * @param request nonce creation request (@{@link ApiCreaNonceRequest})
     * @param creaNonceResponseApiResponseCallback ApiResponseCallback<@{@link ApiCreaNonceResponse}>
     */
    @URI(uriName = "/hostedPayments/creaNonce")
    public void creaNonce(ApiCreaNonceRequest request , ApiResponseCallback<ApiCreaNonceResponse> creaNonceResponseApiResponseCallback){
        // Stored on the instance before the request starts, and the same callback is also handed
        // to doRequest.
        this.creaNonceResponseApiResponseCallback = creaNonceResponseApiResponseCallback;

        Class[] types = new Class[2];
        types[0] = ApiCreaNonceRequest.class;
        types[1] = ApiResponseCallback.class;
        ApiRequestUtils.doRequest(context, timeout, selectedEnvironment, ApiUtils.getURIByAPI(HostedPayments.class, "creaNonce", types), request, creaNonceResponseApiResponseCallback, ApiCreaNonceResponse.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    protected HostedPayments(Parcel in) {
        super(in);
        // An instance rebuilt from a parcel also becomes the static one, although CREATOR returns
        // the static field and does not call this constructor.
        hostedPayments = this;
    }

    public static final Creator<HostedPayments> CREATOR = new Creator<HostedPayments>() {
        @Override
        public HostedPayments createFromParcel(Parcel in) {
            // Returns whichever instance was constructed last, or null if none was.
            return hostedPayments;
        }

        @Override
        public HostedPayments[] newArray(int size) {
            return new HostedPayments[size];
        }
    };


}
