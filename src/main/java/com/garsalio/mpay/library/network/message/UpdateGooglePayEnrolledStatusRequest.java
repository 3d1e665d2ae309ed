/*
 * Builds the updateGooglePayEnrolledStatus request, whose body holds one boolean sent under
 * googlePayEnrolled.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class UpdateGooglePayEnrolledStatusRequest extends RestRequest<UpdateGooglePayEnrolledStatusRequest.RequestBody> {

    public static class RequestBody implements RequestPayload {
        /**
         * This is a primitive, so it is false until setGooglePayEnrolled is called, and a false
         * value is still written rather than omitted.
         */
        @SerializedName("googlePayEnrolled")
        private boolean googlePayEnrolled;

        public boolean isGooglePayEnrolled() {
            return googlePayEnrolled;
        }

        public void setGooglePayEnrolled(boolean googlePayEnrolled) {
            this.googlePayEnrolled = googlePayEnrolled;
        }
    }

    public UpdateGooglePayEnrolledStatusRequest() {
        super("updateGooglePayEnrolledStatus", false);
        super.setBody(new RequestBody());
    }
}
