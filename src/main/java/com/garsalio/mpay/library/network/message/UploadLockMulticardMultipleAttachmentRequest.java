/*
 * Builds the uploadLockMulticardMultipleAttachment call, which sends a list of Attachment objects
 * together with pan and srNumber in one body. Unlike the single-file request, this body has
 * getters as well as setters, and the constructor installs it empty.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.Attachment;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

import java.util.List;

public class UploadLockMulticardMultipleAttachmentRequest extends RestRequest<UploadLockMulticardMultipleAttachmentRequest.RequestBody> {

    public UploadLockMulticardMultipleAttachmentRequest() {
        super("uploadLockMulticardMultipleAttachment", false);
        // The new body starts with files, pan and srNumber all null.
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {


        /**
         * Stored and returned by reference, so any change a caller makes to the list after
         * setFiles also shows up in what is later read back or sent.
         */
        @SerializedName("files")
        private List<Attachment> files;

        @SerializedName("pan")
        private String pan;

        @SerializedName("srNumber")
        private String srNumber;

        public List<Attachment> getFiles() {
            return files;
        }

        public String getPan() {
            return pan;
        }

        public String getSrNumber() {
            return srNumber;
        }

        public void setFiles(List<Attachment> files) {
            this.files = files;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }

        public void setSrNumber(String srNumber) {
            this.srNumber = srNumber;
        }
    }
}
