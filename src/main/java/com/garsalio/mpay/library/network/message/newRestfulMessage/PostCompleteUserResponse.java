/*
 * Holds the reply to the registration completion call: a body whose only content is a list of
 * MigrationCeData items read from the data key.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.MigrationCeData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostCompleteUserResponse extends GenericResponse<PostCompleteUserResponse.ResponseBody> {

    /**
     * Static nested, unlike the inner bodies of the verify and emporium responses, so it can be
     * created without an enclosing response.
     */
    public static class ResponseBody extends ResponsePayload {
        /**
         * Stays null when the reply has no data key.
         */
        @SerializedName("data")
        private List<MigrationCeData> data;

        public List<MigrationCeData> getData() {
            return this.data;
        }

        public void setData(List<MigrationCeData> data) {
            this.data = data;
        }
    }
}
