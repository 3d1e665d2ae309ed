package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Lists the terms of service of a group.
 * Sent as "retrieveTermsOfServiceByGroup" to the v3/UserJson servlet.
 */
public class RetrieveTermsOfServiceByGroupRequest extends RestRequest<RetrieveTermsOfServiceByGroupRequest.RequestBody> {

    public RetrieveTermsOfServiceByGroupRequest() {
        super("retrieveTermsOfServiceByGroup", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("group")
        private String group;

        public void setGroup(String group) {
            this.group = group;
        }
    }
}
