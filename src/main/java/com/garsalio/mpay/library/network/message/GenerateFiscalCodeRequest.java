/*
 * The constructor attaches an empty RequestBody, whose six personal fields are filled one at a
 * time through setters and serialized under their SerializedName keys. A field left unset stays
 * null. The body does no checking of format or completeness, so any validation must happen before
 * these setters are called.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.DateDay;
import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Computes the fiscal code from the personal data.
 * Sent as "generateFiscalCode" to the v3/UserJson servlet.
 */
public class GenerateFiscalCodeRequest extends RestRequest<GenerateFiscalCodeRequest.RequestBody> {

    public GenerateFiscalCodeRequest() {
        super("generateFiscalCode", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("firstName")
        private String firstName;

        @SerializedName("lastName")
        private String lastName;

        /**
         * The date is held as a DateDay value rather than as text.
         */
        @SerializedName("dateOfBirth")
        private DateDay dateOfBirth;

        /**
         * Sex is free text and is sent exactly as given.
         */
        @SerializedName("sex")
        private String sex;

        /**
         * The municipality and the province are separate strings under separate keys.
         */
        @SerializedName("birthMunicipality")
        private String birthMunicipality;

        @SerializedName("birthProvince")
        private String birthProvince;

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setDateOfBirth(DateDay dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setBirthMunicipality(String birthMunicipality) {
            this.birthMunicipality = birthMunicipality;
        }

        public void setBirthProvince(String birthProvince) {
            this.birthProvince = birthProvince;
        }
    }
}
