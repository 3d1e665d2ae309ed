/*
 * Describes the POST that asks the station finder for stations, sending the user's position as the
 * only body field to a fixed path. The constructor installs an empty body, so userPosition stays
 * null until setUserPosition is called.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.garsalio.mpay.library.network.message.model.UserPosition;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PostGetStationsRequest extends GenericPostRequest<PostGetStationsRequest.RequestBody> {
    public PostGetStationsRequest() {
        super.setBody(new RequestBody());
    }

    @Override
    public String getRequestUrl() {
        return SessionManager.getInstance().apiKey + "station_finder/get_stations";
    }

    public static class RequestBody implements RequestPayload {

        /**
         * Mapped to the camelCase key userPosition.
         */
        @com.google.gson.annotations.SerializedName("userPosition")
        private UserPosition userPosition;

        public UserPosition getUserPosition() {
            return this.userPosition;
        }

        public void setUserPosition(UserPosition userPosition) {
            this.userPosition = userPosition;
        }
    }
}
