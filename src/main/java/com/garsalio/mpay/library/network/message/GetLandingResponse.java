/*
 * Wraps a reply payload that holds an ArrayList of LandingPage objects under "landingPages" and
 * exposes it through a getter only.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.LandingPage;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetLandingResponse extends GenericResponse<GetLandingResponse.ResponseBody> {

    public GetLandingResponse() {
    }

    // Response Body
    public static class ResponseBody extends ResponsePayload {

        @SerializedName("landingPages")
        private ArrayList<LandingPage> landingPages;

        public ResponseBody() { }

        /**
         * Returns the stored ArrayList, or null when the key was absent. No setter exists, so only
         * deserialization fills it.
         */
        public ArrayList<LandingPage> getLandingPages() {
            return this.landingPages;
        }
    }
}
