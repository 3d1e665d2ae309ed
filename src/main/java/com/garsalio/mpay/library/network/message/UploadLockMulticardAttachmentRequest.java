/*
 * Builds the uploadLockMulticardAttachment call, whose body carries one document as a string plus
 * its filename, pan and srNumber, each under its annotated JSON key. The constructor installs an
 * empty body that callers fill through setters.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class UploadLockMulticardAttachmentRequest extends RestRequest<UploadLockMulticardAttachmentRequest.RequestBody> {

    public UploadLockMulticardAttachmentRequest() {
        super("uploadLockMulticardAttachment", false);
        // Every field of the new body starts null until its setter runs.
        super.setBody(new RequestBody());
    }

    /**
     * Has setters but no getters, so values stored here can only leave through serialization of
     * the body.
     */
    public static class RequestBody implements RequestPayload {


        @SerializedName("documentBase64")
        private String documentBase64;

        @SerializedName("filename")
        private String filename;

        @SerializedName("pan")
        private String pan;

        @SerializedName("srNumber")
        private String srNumber;

        public void setDocumentBase64(String documentBase64) {
            this.documentBase64 = documentBase64;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }

        public void setSrNumber(String srNumber) {
            this.srNumber = srNumber;
        }
    }
}
