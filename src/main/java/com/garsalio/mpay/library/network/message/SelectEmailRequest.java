/*
 * Builds the request for the selectEmail operation. The constructor hands RestRequest the
 * operation name and a fresh, empty body, and callers then fill that body through its setters. The
 * body carries the list of login providers, the chosen provider, the selected email address and
 * the excludeCrm flag. Each value is written under the JSON key given in its annotation.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.LoginProvider;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

import java.util.List;

public class SelectEmailRequest extends RestRequest<SelectEmailRequest.RequestBody> {

    public static class RequestBody implements RequestPayload {
        @SerializedName("loginProviders")
        private List<LoginProvider> loginProviders;

        @SerializedName("provider")
        private String provider;

        @SerializedName("selectedEmail")
        private String selectedEmail;

        /**
         * This is a primitive, so a body whose setter is never called holds false, and that false
         * is written out rather than the key being left out.
         */
        @SerializedName("excludeCrm")
        private boolean excludeCrm;


        public boolean isExcludeCrm() {
            return excludeCrm;
        }

        public void setExcludeCrm(boolean excludeCrm) {
            this.excludeCrm = excludeCrm;
        }

        public List<LoginProvider> getLoginProviders() {
            return loginProviders;
        }

        public void setLoginProviders(List<LoginProvider> loginProviders) {
            this.loginProviders = loginProviders;
        }

        public String getProvider() {
            return provider;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }

        public String getSelectedEmail() {
            return selectedEmail;
        }

        public void setSelectedEmail(String selectedEmail) {
            this.selectedEmail = selectedEmail;
        }
    }

    public SelectEmailRequest() {
        super("selectEmail", false);
        super.setBody(new RequestBody());
    }
}
