/*
 * Models a charging station, its location, enabled service codes, charge point list and price
 * details, and moves between screens as a Parcelable while also being Gson-mapped and
 * Serializable. Identity rests on stationID alone in equals and hashCode. Service checks read the
 * enabledServices strings, and getPriceDetailByPaymentMethod picks an entry from priceDetailList
 * with a fallback to the first. writeToParcel and the Parcel constructor must keep their field
 * order in step.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ElectricStation implements Serializable, Parcelable {

    /**
     * Called by Android to rebuild stations written by writeToParcel.
     */
    public static final Creator<ElectricStation> CREATOR = new Creator<ElectricStation>() {
        @Override
        public ElectricStation createFromParcel(Parcel source) {
            return new ElectricStation(source);
        }

        @Override
        public ElectricStation[] newArray(int size) {
            return new ElectricStation[size];
        }
    };
    @SerializedName("stationID")
    private String stationID;
    @SerializedName("locationData")
    private LocationData locationData;
    @SerializedName("enabledServices")
    private List<String> enabledServices;
    /**
     * The field name evseList differs from the JSON key evseDetails, as pricingSection below
     * differs from pricingSections; the annotations fix the keys.
     */
    @SerializedName("evseDetails")
    private List<EvseDetails> evseList;
    /**
     * A single price entry kept alongside priceDetailList; the two are set and parcelled
     * independently.
     */
    @SerializedName("priceDetail")
    private ElectricPriceDetail priceDetail;
    @SerializedName("priceDetailList")
    private List<ElectricPriceDetail> priceDetailList;
    @SerializedName("serviceStation")
    private boolean serviceStation;
    @SerializedName("pricingSections")
    private List<PricingSection> pricingSection;
    @SerializedName("multicardAccepted")
    private boolean multicardAccepted;
    @SerializedName("amexCreditCardEnabled")
    private boolean amexCreditCardEnabled;
    @SerializedName("privateEni")
    private boolean privateEni;

    /**
     * Mirrors writeToParcel step by step; locationData goes through Java serialization rather than
     * Parcelable, and each boolean is one byte where any non-zero value reads as true.
     */
    protected ElectricStation(Parcel in) {
        stationID = in.readString();
        locationData = (LocationData) in.readSerializable();
        enabledServices = in.createStringArrayList();
        evseList = in.createTypedArrayList(EvseDetails.CREATOR);
        priceDetail = in.readParcelable(ElectricPriceDetail.class.getClassLoader());
        priceDetailList = in.createTypedArrayList(ElectricPriceDetail.CREATOR);
        serviceStation = in.readByte() != 0;
        pricingSection = in.createTypedArrayList(PricingSection.CREATOR);
        multicardAccepted = in.readByte() != 0;
        amexCreditCardEnabled = in.readByte() != 0;
        privateEni = in.readByte() != 0;
    }

    /**
     * Used by copyElectricStation and by callers that fill the station through setters.
     */
    public ElectricStation() {
        // Default constructor
    }

    /**
     * Leaves priceDetailList and pricingSection null and the three later flags false.
     */
    public ElectricStation(String stationID, LocationData locationData, List<String> enabledServices, List<EvseDetails> evseList, ElectricPriceDetail priceDetail, boolean serviceStation) {
        this.stationID = stationID;
        this.locationData = locationData;
        this.enabledServices = enabledServices;
        this.evseList = evseList;
        this.priceDetail = priceDetail;
        this.serviceStation = serviceStation;
    }

    /**
     * Shallow copy through the setters: lists and nested objects are shared with this station, so
     * mutating a list in the copy mutates it here as well; the copy equals the original because
     * stationID is carried over.
     */
    public ElectricStation copyElectricStation() {
        ElectricStation station = new ElectricStation();

        station.setStationID(getStationID());
        station.setLocationData(getLocationData());
        station.setEnabledServices(getEnabledServices());
        station.setEvseList(getEvseList());
        station.setPriceDetail(getPriceDetail());
        station.setServiceStation(isServiceStation());
        station.setPricingSection(getPricingSection());
        station.setMulticardAccepted(isMulticardAccepted());
        station.setAmexCreditCardEnabled(isAmexCreditCardEnabled());
        station.setPrivateEni(isPrivateEni());
        station.setPriceDetailList(getPriceDetailList());

        return station;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares stationID only, so two stations with different services or prices are equal; this
     * station's stationID must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        ElectricStation station = (ElectricStation) obj;
        return this.stationID.equals(station.stationID);
    }

    /**
     * Null-safe counterpart of equals that hashes the same single field.
     */
    @Override
    public int hashCode() {
        return stationID != null ? stationID.hashCode() : 0;
    }

    public List<String> getEnabledServices() {
        return enabledServices;
    }

    public List<EvseDetails> getEvseList() {
        return evseList;
    }

    public LocationData getLocationData() {
        return locationData;
    }

    public ElectricPriceDetail getPriceDetail() {
        return priceDetail;
    }

    /**
     * Scans priceDetailList for the first entry whose payment method matches case-insensitively;
     * with none, it returns the first entry, and only a null or empty list gives null. For entries
     * [CARD, APP], "app" returns APP and "cash" returns CARD; a null method never matches and also
     * falls back to CARD.
     */
    public ElectricPriceDetail getPriceDetailByPaymentMethod(String method) {
        if (priceDetailList != null) {
            for (ElectricPriceDetail priceDetail : priceDetailList) {
                if (priceDetail.getPaymentMethod() != null && priceDetail.getPaymentMethod().equalsIgnoreCase(method)) {
                    return priceDetail;
                }
            }
        }
        if (priceDetailList != null && !priceDetailList.isEmpty()) {
            return priceDetailList.get(0);
        }
        return null;
    }

    public List<ElectricPriceDetail> getPriceDetailList() {
        return priceDetailList;
    }

    public List<PricingSection> getPricingSection() {
        return pricingSection;
    }

    public String getStationID() {
        return stationID;
    }

    /**
     * Scans every entry without stopping at the first bookable one and returns true if any is
     * bookable; evseList must be non-null, and an empty list gives false.
     */
    public boolean hasBookableEvse() {
        boolean result = false;
        for (EvseDetails evseDetail : evseList) {
            if (evseDetail.isBookable()) {
                result = true;
            }
        }
        return result;
    }

    public boolean isAmexCreditCardEnabled() {
        return amexCreditCardEnabled;
    }

    /**
     * Matches the exact uppercase code LOYALTY; a null or empty list gives false. The recharge and
     * payment checks below work the same way with their own codes.
     */
    public boolean isLoyaltyEnabled() {
        return enabledServices != null && !enabledServices.isEmpty() && enabledServices.contains("LOYALTY");
    }

    public boolean isMulticardAccepted() {
        return multicardAccepted;
    }

    public boolean isPaymentEnabled() {
        return enabledServices != null && !enabledServices.isEmpty() && enabledServices.contains("PAYMENT");
    }

    public boolean isPrivateEni() {
        return privateEni;
    }

    public boolean isRechargeEnabled() {
        return enabledServices != null && !enabledServices.isEmpty() && enabledServices.contains("RECHARGE");
    }

    public boolean isServiceStation() {
        return serviceStation;
    }

    public void setAmexCreditCardEnabled(boolean amexCreditCardEnabled) {
        this.amexCreditCardEnabled = amexCreditCardEnabled;
    }

    public void setEnabledServices(List<String> enabledServices) {
        this.enabledServices = enabledServices;
    }

    public void setEvseList(List<EvseDetails> evseList) {
        this.evseList = evseList;
    }

    public void setLocationData(LocationData locationData) {
        this.locationData = locationData;
    }

    /**
     * Returns this so calls can be chained, as setPricingSection does; the other setters return
     * void.
     */
    public ElectricStation setMulticardAccepted(boolean multicardAccepted) {
        this.multicardAccepted = multicardAccepted;
        return this;
    }

    public void setPriceDetail(ElectricPriceDetail priceDetail) {
        this.priceDetail = priceDetail;
    }

    public void setPriceDetailList(List<ElectricPriceDetail> priceDetailList) {
        this.priceDetailList = priceDetailList;
    }

    public ElectricStation setPricingSection(List<PricingSection> pricingSection) {
        this.pricingSection = pricingSection;
        return this;
    }

    public void setPrivateEni(boolean privateEni) {
        this.privateEni = privateEni;
    }

    public void setServiceStation(boolean serviceStation) {
        this.serviceStation = serviceStation;
    }

    public void setStationID(String stationID) {
        this.stationID = stationID;
    }

    /**
     * Lists are written as typed lists so the constructor can recreate them with each element
     * type's CREATOR; priceDetail goes through writeParcelable, which records its class so
     * readParcelable can rebuild it with the class loader given.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stationID);
        dest.writeSerializable(this.locationData);
        dest.writeStringList(this.enabledServices);
        dest.writeTypedList(this.evseList);
        dest.writeParcelable(this.priceDetail, flags);
        dest.writeTypedList(this.priceDetailList);
        dest.writeByte(this.serviceStation ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.pricingSection);
        dest.writeByte(this.multicardAccepted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.amexCreditCardEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.privateEni ? (byte) 1 : (byte) 0);
    }

}
