/*
 * Builds the updateSolrabexEnrolledStatus request, whose body holds one boolean sent under
 * solrabexEnrolled.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class UpdateSolrabexEnrolledStatusRequest extends RestRequest<UpdateSolrabexEnrolledStatusRequest.RequestBody> {

    public static class RequestBody implements RequestPayload {
        /**
         * This is a primitive, so it reads false until set, and a false value is still written
         * rather than left out.
         */
        @SerializedName("solrabexEnrolled")
        private boolean solrabexEnrolled;

        public boolean isSolrabexEnrolled() {
            return solrabexEnrolled;
        }

        public void setSolrabexEnrolled(boolean solrabexEnrolled) {
            this.solrabexEnrolled = solrabexEnrolled;
        }
    }

    public UpdateSolrabexEnrolledStatusRequest() {
        super("updateSolrabexEnrolledStatus", false);
        super.setBody(new RequestBody());
    }
}
