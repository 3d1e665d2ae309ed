/*
 * Builds the "retrieveTransactionHistory" request. Its body holds a date range, one Boolean flag
 * per transaction category, and paging values. The constructor installs an empty body, and callers
 * fill it through the setters.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.DateDay;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class RetrieveNewTransactionHistoryRequest extends RestRequest<RetrieveNewTransactionHistoryRequest.RequestBody> {


    public RetrieveNewTransactionHistoryRequest() {
        super("retrieveTransactionHistory", false);

        super.setBody(new RequestBody());
    }

    /**
     * Every field is a boxed type that starts as null, so each category flag has three states:
     * true, false or unset.
     */
    public static class RequestBody implements RequestPayload {

        @SerializedName("recharge")
        private Boolean recharge;

        @SerializedName("startDate")
        private DateDay startDate;

        @SerializedName("endDate")
        private DateDay endDate;

        @SerializedName("garage")
        private Boolean garage;

        @SerializedName("emporium")
        private Boolean emporium;

        @SerializedName("parking")
        private Boolean parking;

        @SerializedName("parkingGpg")
        private Boolean parkingGpg;

        @SerializedName("refuel")
        private Boolean refuel;

        @SerializedName("alt")
        private Boolean alt;

        @SerializedName("pagopa")
        private Boolean pagopa;

        /**
         * pageOffset and itemsLimit together select one page of history, and both start null until
         * their setters run.
         */
        @SerializedName("pageOffset")
        private Integer pageOffset;

        @SerializedName("itemsLimit")
        private Integer itemsLimit;

        public Boolean getAlt() {
            return alt;
        }

        public Boolean getEmporium() {
            return emporium;
        }

        public DateDay getEndDate() {
            return endDate;
        }

        public Boolean getGarage() {
            return garage;
        }

        /**
         * Unboxes itemsLimit to int, so it throws NullPointerException while the field is still
         * null. The same holds for getPageOffset and for the isParking, isParkingGpg, isRecharge
         * and isRefuel getters, while the Boolean getters return null instead.
         */
        public int getItemsLimit() {
            return itemsLimit;
        }

        public int getPageOffset() {
            return pageOffset;
        }

        public Boolean getPagopa() {
            return pagopa;
        }

        public DateDay getStartDate() {
            return startDate;
        }

        public boolean isParking() {
            return parking;
        }

        public boolean isParkingGpg() {
            return parkingGpg;
        }

        public boolean isRecharge() {
            return recharge;
        }

        public boolean isRefuel() {
            return refuel;
        }

        /**
         * The Boolean setters such as this one accept null, so they can put a flag back to unset.
         */
        public void setAlt(Boolean alt) {
            this.alt = alt;
        }

        public void setEmporium(Boolean emporium) {
            this.emporium = emporium;
        }

        public void setEndDate(DateDay endDate) {
            this.endDate = endDate;
        }

        public void setGarage(Boolean garage) {
            this.garage = garage;
        }

        /**
         * Takes a primitive int and autoboxes it, so this setter cannot clear the field back to
         * null. setPageOffset and the boolean setters for parking, parkingGpg, recharge and refuel
         * behave the same way.
         */
        public void setItemsLimit(int itemsLimit) {
            this.itemsLimit = itemsLimit;
        }

        public void setPageOffset(int pageOffset) {
            this.pageOffset = pageOffset;
        }

        public void setPagopa(Boolean pagopa) {
            this.pagopa = pagopa;
        }

        public void setParking(boolean parking) {
            this.parking = parking;
        }

        public void setParkingGpg(boolean parkingGpg) {
            this.parkingGpg = parkingGpg;
        }

        public void setRecharge(boolean recharge) {
            this.recharge = recharge;
        }

        public void setRefuel(boolean refuel) {
            this.refuel = refuel;
        }

        public void setStartDate(DateDay startDate) {
            this.startDate = startDate;
        }

    }

}
