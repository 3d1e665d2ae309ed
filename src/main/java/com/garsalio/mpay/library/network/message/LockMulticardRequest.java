/*
 * Builds the request for the lockMulticard operation. The caller sets a pan and a reason on the
 * body that the constructor attaches, and the body offers only setters, so its values cannot be
 * read back through it.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class LockMulticardRequest extends RestRequest<LockMulticardRequest.RequestBody> {
    public static class RequestBody implements RequestPayload {
        @SerializedName("pan")
        private String pan;

        @SerializedName("reason")
        private String reason;

        public void setPan(String pan) {
            this.pan = pan;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }

    public LockMulticardRequest() {
        super("lockMulticard", false);
        super.setBody(new RequestBody());
    }
}
