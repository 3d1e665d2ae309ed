/*
 * Builds the POST that submits the chosen email to the email select v2 path. The body bundles that
 * choice with migration data, login providers, user data, a provider name, a sapToken and two
 * device values. The device values are read from SessionManager when the body is constructed,
 * which happens inside the request constructor, so they reflect the session at the moment the
 * request object is created. Every other field keeps its Java default until its setter is called.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.garsalio.mpay.library.network.message.model.LoginProvider;
import com.garsalio.mpay.library.network.message.model.MigrationCeData;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

import java.util.List;

public class PostSelectEmailRequest extends GenericPostRequest<PostSelectEmailRequest.RequestBody> {

    public PostSelectEmailRequest() {
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        /**
         * The setter stores the caller's list by reference, so changes made to that list before
         * sending show up in the body.
         */
        @SerializedName("data")
        private List<MigrationCeData> data;
        /**
         * Despite the key deviceName, the value is the session's install id, captured once when
         * the body is created; setDeviceName overrides it.
         */
        @SerializedName("deviceName")
        private String deviceName = SessionManager.getInstance().getInstallId();
        /**
         * Snapshot of the push token: a token that changes after this request is built is not
         * picked up unless setDeviceToken is called.
         */
        @SerializedName("deviceToken")
        private String deviceToken = SessionManager.getInstance().getPushToken();
        /**
         * Primitive boolean, so it defaults to false until setExcludeCrm is called.
         */
        @SerializedName("excludeCrm")
        private boolean excludeCrm;
        @SerializedName("loginProviders")
        private List<LoginProvider> loginProviders;
        @SerializedName("provider")
        private String provider;
        @SerializedName("sapToken")
        private String sapToken;
        @SerializedName("selectedEmail")
        private String selectedEmail;
        @SerializedName("userData")
        private UserData userData;

        public List<MigrationCeData> getData() {
            return data;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceToken() {
            return deviceToken;
        }

        public List<LoginProvider> getLoginProviders() {
            return loginProviders;
        }

        public String getProvider() {
            return provider;
        }

        public String getSapToken() {
            return sapToken;
        }

        public String getSelectedEmail() {
            return selectedEmail;
        }

        public UserData getUserData() {
            return userData;
        }

        public boolean isExcludeCrm() {
            return excludeCrm;
        }

        public void setData(List<MigrationCeData> data) {
            this.data = data;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
        }

        public void setExcludeCrm(boolean excludeCrm) {
            this.excludeCrm = excludeCrm;
        }

        public void setLoginProviders(List<LoginProvider> loginProviders) {
            this.loginProviders = loginProviders;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }

        public void setSapToken(String sapToken) {
            this.sapToken = sapToken;
        }

        public void setSelectedEmail(String selectedEmail) {
            this.selectedEmail = selectedEmail;
        }

        public void setUserData(UserData userData) {
            this.userData = userData;
        }
    }

    @Override
    public String getRequestUrl() {
        return SessionManager.getInstance().baseUrl + "cu/app/email/select/v2";
    }
}
