/*
 * Carries the reply for a dynamic URL lookup. Gson fills ResponseBody from the popup_msg,
 * popup_title and url keys, and GenericResponse carries that body as its typed payload. A key
 * missing from the JSON leaves its field null. The setters let code build or change a body by
 * hand, and nothing here checks the URL or the popup text.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class GetDynamicUrlResponse extends GenericResponse<GetDynamicUrlResponse.ResponseBody> {

    public static class ResponseBody extends ResponsePayload {

        @SerializedName("popup_msg")
        private String popupMessage;

        @SerializedName("popup_title")
        private String popupTitle;

        @SerializedName("url")
        private String url;

        public String getPopupMessage() {
            return popupMessage;
        }

        public String getPopupTitle() {
            return popupTitle;
        }

        public String getUrl() {
            return url;
        }

        public void setPopupMessage(String popupMessage) {
            this.popupMessage = popupMessage;
        }

        public void setPopupTitle(String popupTitle) {
            this.popupTitle = popupTitle;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

}
