/*
 * Builds the GET address for a verify call from whichever lookup key the caller has set. Callers
 * fill one group of fields through the setters. getRequestUrl then picks the first complete group
 * in a fixed order and splices its values into a query string after the string held in
 * SessionManager's apiKey field. Every field is transient, so the values only shape the URL and
 * are left out of default Gson serialization.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

public class GetVerifyPagoPaRequest extends GenericGetRequest {
    private transient String numAvviso;
    private transient String paId;
    private transient String plateNumber;
    private transient String qrcode;
    private transient String transactionId;
    private transient String vehicleId;
    private transient String vehicleType;

    public String getNumAvviso() {
        return this.numAvviso;
    }

    public String getPaId() {
        return this.paId;
    }

    public String getPlateNumber() {
        return this.plateNumber;
    }

    public String getQrcode() {
        return this.qrcode;
    }

    /**
     * Tries the key groups in priority order and returns on the first match, so any group set
     * after a matching one is ignored. For example, with numAvviso "123" and paId "ABC" set, the
     * result is the prefix plus pagopa/verify?numero_avviso=123&identificativo_pa=ABC, whatever
     * else is set.
     */
    @Override
    public String getRequestUrl() {
        // Both parts are needed; numAvviso without paId falls through to the next checks.
        if (this.numAvviso != null && this.paId != null) {
            return (((SessionManager.getInstance().apiKey + "pagopa/verify?numero_avviso={num_avviso}&identificativo_pa={id_pa}").replace("{num_avviso}", this.numAvviso)).replace("{id_pa}", this.paId)).toString();
        }
        if (this.qrcode != null) {
            return (SessionManager.getInstance().apiKey + "pagopa/verify?qr_code={qrcode}").replace("{qrcode}", this.qrcode).toString();
        }
        // Plate and vehicle type work as a pair, like the notice pair above.
        if (this.plateNumber != null && this.vehicleType != null) {
            return (SessionManager.getInstance().apiKey + "pagopa/verify?plate_number={plate}&vehicle_type={vehicle_type}").replace("{plate}", this.plateNumber).replace("{vehicle_type}", this.vehicleType).toString();
        }
        // An empty vehicleId is treated like an unset one and falls through.
        if (this.vehicleId != null && !this.vehicleId.isEmpty()) {
            return (SessionManager.getInstance().apiKey + "pagopa/verify?vehicle_id={id}").replace("{id}", String.valueOf(getVehicleId())).toString();
        }
        // Fallback when no other group matched. String.valueOf turns a null transactionId into the
        // text null in the URL instead of throwing, whereas the replace calls above depend on
        // their null checks.
        return (SessionManager.getInstance().apiKey + "pagopa/verify?transaction_id={transactionId}").replace("{transactionId}", String.valueOf(this.transactionId)).toString();
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public String getVehicleId() {
        return this.vehicleId;
    }

    public String getVehicleType() {
        return this.vehicleType;
    }

    public void setNumAvviso(String numAvviso) {
        this.numAvviso = numAvviso;
    }

    public void setPaId(String paId) {
        this.paId = paId;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
