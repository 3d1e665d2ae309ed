/*
 * Typed response for the receipt document call. GenericResponse is parameterised with the inner
 * ResonseBody, so the parsed body exposes the document's size, its Base64 text and a file name.
 * ResonseBody is a non-static inner class, so creating one directly needs an enclosing response
 * instance.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class RetrieveReceiptDocumentResponse extends GenericResponse<RetrieveReceiptDocumentResponse.ResonseBody> {

    /* ============================================================================================
     * Body
     * ============================================================================================ */

    public class ResonseBody extends ResponsePayload {

        /**
         * Plain int, so a reply without this key leaves it at 0; nothing here checks it against
         * the decoded length of documentBase64.
         */
        @SerializedName("dimension")
        private int dimension;

        /**
         * Holds the document as Base64 text, which callers decode themselves, for example with
         * java.util.Base64, before writing it under filename.
         */
        @SerializedName("documentBase64")
        private String documentBase64;

        @SerializedName("filename")
        private String filename;

        /* ========================================================================================
         * Getter
         * ======================================================================================== */

        public int getDimension() {
            return dimension;
        }

        public String getDocumentBase64() {
            return documentBase64;
        }

        public String getFilename() {
            return filename;
        }

        /* ========================================================================================
         * Setter
         * ======================================================================================== */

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
