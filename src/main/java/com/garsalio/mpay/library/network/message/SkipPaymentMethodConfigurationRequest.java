/*
 * Builds the skipPaymentMethodConfiguration request, whose body reports two enrollment flags,
 * solrabexEnrolled and googlePayEnrolled, under JSON keys of the same names.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class SkipPaymentMethodConfigurationRequest extends RestRequest<SkipPaymentMethodConfigurationRequest.RequestBody> {

    public static class RequestBody implements RequestPayload {
        /**
         * Both flags are primitives, so each stays false until its setter is called, and a false
         * value is still written rather than omitted.
         */
        @SerializedName("solrabexEnrolled")
        private boolean solrabexEnrolled;

        @SerializedName("googlePayEnrolled")
        private boolean googlePayEnrolled;

        public boolean isGooglePayEnrolled() {
            return googlePayEnrolled;
        }

        public boolean isSolrabexEnrolled() {
            return solrabexEnrolled;
        }

        public void setGooglePayEnrolled(boolean googlePayEnrolled) {
            this.googlePayEnrolled = googlePayEnrolled;
        }

        public void setSolrabexEnrolled(boolean solrabexEnrolled) {
            this.solrabexEnrolled = solrabexEnrolled;
        }
    }

    public SkipPaymentMethodConfigurationRequest() {
        super("skipPaymentMethodConfiguration", false);
        // The body exists from construction on, so a request sent without any setter calls reports
        // both flags as false.
        super.setBody(new RequestBody());
    }
}
