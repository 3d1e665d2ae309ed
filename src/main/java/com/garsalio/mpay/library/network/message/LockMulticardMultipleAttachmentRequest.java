/*
 * Builds the request for the lockMulticardMultipleAttachment operation. The caller sets a pan, a
 * reason text and a list of Attachment files on the empty body that the constructor attaches.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.Attachment;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

import java.util.List;

public class LockMulticardMultipleAttachmentRequest extends RestRequest<LockMulticardMultipleAttachmentRequest.RequestBody> {
    public static class RequestBody implements RequestPayload {
        /**
         * setFiles keeps the caller's list itself, not a copy, so later changes to that list are
         * visible through getFiles. Without setFiles the list stays null.
         */
        @SerializedName("files")
        private List<Attachment> files;

        @SerializedName("pan")
        private String pan;

        @SerializedName("reason")
        private String reason;

        public List<Attachment> getFiles() {
            return files;
        }

        public String getPan() {
            return pan;
        }

        public String getReason() {
            return reason;
        }

        public void setFiles(List<Attachment> files) {
            this.files = files;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

    }

    public LockMulticardMultipleAttachmentRequest() {
        super("lockMulticardMultipleAttachment", false);
        super.setBody(new RequestBody());
    }
}
