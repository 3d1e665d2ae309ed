/*
 * Builds the codiceUnivoco call, whose empty body callers fill through setters before sending. The
 * body carries seven fields, all declared as String and each sent under a JSON key equal to its
 * field name. This means every value, including importo and litri, travels as a JSON string rather
 * than a number, and any conversion or formatting must happen before the setter is called.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

public class AddUniqueCodeRequest extends RestRequest<AddUniqueCodeRequest.RequestBody> {
    public AddUniqueCodeRequest() {
        // The service name and the JSON key of the first body field are the same literal,
        // codiceUnivoco.
        super("codiceUnivoco", false);
        // Each request gets its own body, with all seven fields starting null.
        super.setBody(new RequestBody());
    }


    static public class RequestBody implements RequestPayload {
        @SerializedName("codiceUnivoco")
        private String codiceUnivoco;
        @SerializedName("bin")
        private String bin;
        @SerializedName("codiceEprom")
        private String codiceEprom;
        @SerializedName("importo")
        private String importo;
        @SerializedName("litri")
        private String litri;
        @SerializedName("prodotto")
        private String prodotto;
        @SerializedName("progressivo")
        private String progressivo;

        /**
         * These getters and setters only read and write the fields, with no checks, trimming or
         * conversion, so empty or malformed strings are sent exactly as given.
         */
        public String getBin() {
            return bin;
        }

        public String getCodiceEprom() {
            return codiceEprom;
        }

        public String getCodiceUnivoco() {
            return codiceUnivoco;
        }

        public String getImporto() {
            return importo;
        }

        public String getLitri() {
            return litri;
        }

        public String getProdotto() {
            return prodotto;
        }

        public String getProgressivo() {
            return progressivo;
        }


        public void setBin(String bin) {
            this.bin = bin;
        }

        public void setCodiceEprom(String codiceEprom) {
            this.codiceEprom = codiceEprom;
        }

        public void setCodiceUnivoco(String codiceUnivoco) {
            this.codiceUnivoco = codiceUnivoco;
        }

        public void setImporto(String importo) {
            this.importo = importo;
        }

        public void setLitri(String litri) {
            this.litri = litri;
        }

        public void setProdotto(String prodotto) {
            this.prodotto = prodotto;
        }

        public void setProgressivo(String progressivo) {
            this.progressivo = progressivo;
        }
    }


}
