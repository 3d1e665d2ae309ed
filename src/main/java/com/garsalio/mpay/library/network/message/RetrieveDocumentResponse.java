/*
 * Maps a document reply. Gson reads the document content as a Base64 string, its file name, and an
 * int dimension. The content stays encoded in this class; nothing here decodes it.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class RetrieveDocumentResponse extends GenericResponse<RetrieveDocumentResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        /**
         * An int, so it reads as 0 when the reply omits the key.
         */
        @SerializedName("dimension")
        private int dimension;

        /**
         * Holds the whole document as one string, so a large file costs memory for the encoded
         * text before any decoding.
         */
        @SerializedName("documentBase64")
        private String documentBase64;

        @SerializedName("filename")
        private String filename;

        public int getDimension() {
            return dimension;
        }

        public String getDocumentBase64() {
            return documentBase64;
        }

        public String getFilename() {
            return filename;
        }

        public void setDimension(int dimension) {
            this.dimension = dimension;
        }

        public void setDocumentBase64(String documentBase64) {
            this.documentBase64 = documentBase64;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }
    }

}
