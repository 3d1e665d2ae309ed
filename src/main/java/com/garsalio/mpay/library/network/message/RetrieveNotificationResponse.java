/*
 * Parses the reply to a single-notification request. Gson maps the JSON key "notification" onto a
 * PushNotification field, which is reached through the nested ResonseBody.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.PushNotification;
import com.google.gson.annotations.SerializedName;

public class RetrieveNotificationResponse extends GenericResponse<RetrieveNotificationResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {


        /**
         * Stays null when the reply has no "notification" key.
         */
        @SerializedName("notification")
        private PushNotification pushNotification;

        public PushNotification getPushNotification() {
            return pushNotification;
        }

        public void setPushNotification(PushNotification pushNotification) {
            this.pushNotification = pushNotification;
        }
    }

}
