/*
 * Models one parking station as received in JSON: location, address, spot counts, reservation
 * times, pricing text, payment and service flags, and nested lists of subscriptions, pricing
 * sections and single slot details. Gson fills the fields by the annotated keys, while the Parcel
 * constructor and writeToParcel carry every field as one flat sequence, so their order must match
 * field for field. Nested lists are handed to the CREATOR of each element type, which reads its
 * own part of the same stream before control returns here. isEniParkingSingleLot classifies the
 * station from parkingType alone.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.garsalio.mpay.library.util.LibConstants;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EniParking implements Serializable, Parcelable {

    @SerializedName("stationId")
    private String stationId;

    @SerializedName("address")
    private String address;

    @SerializedName("city")
    private String city;

    @SerializedName("country")
    private String country;

    @SerializedName("province")
    private String province;

    @SerializedName("status")
    private String status;

    /**
     * Primitive doubles, so a JSON object without these keys leaves them at 0.0, which cannot be
     * told apart from a real coordinate of zero.
     */
    @SerializedName("longitude")
    private double longitude;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("parkingStatus")
    private String parkingStatus;

    /**
     * Plain ints: an absent count or reservation time reads as 0, not as unknown.
     */
    @SerializedName("numFreeSpot")
    private int numFreeSpot;

    @SerializedName("numTotSpot")
    private int numTotSpot;

    @SerializedName("pricing")
    private String pricing;

    /**
     * Boxed so a missing distance can stay null; the parcel code keeps that null by writing a
     * presence byte before the value.
     */
    @SerializedName("distance")
    private Double distance;

    @SerializedName("numFreeSubscription")
    private int numFreeSubscription;

    @SerializedName("maxReservationTime")
    private int maxReservationTime;

    @SerializedName("freeReservationTime")
    private int freeReservationTime;

    @SerializedName("info")
    private String info;

    @SerializedName("type")
    private String type;

    /**
     * The element type implements both Serializable and Parcelable, so this list takes part in
     * Java serialization as well as parcelling of the station.
     */
    @SerializedName("subscriptions")
    private List<EniParkingSubscription> subscriptions;

    @SerializedName("pricingSections")
    private List<EniParkingPricingSection> pricingSections;

    @SerializedName("hasEnjoyService")
    private boolean hasEnjoyService;

    @SerializedName("parkingType")
    private String parkingType;

    @SerializedName("singleSlotDetails")
    private List<SingleSlotDetail> singleSlotDetails;

    @SerializedName("amexCreditCardEnabled")
    private boolean amexCreditCardEnabled;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added to one method
     * must go in the same position in the other, or every later read shifts and returns wrong
     * values.
     */
    protected EniParking(Parcel in) {
        stationId = in.readString();
        address = in.readString();
        city = in.readString();
        country = in.readString();
        province = in.readString();
        status = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        parkingStatus = in.readString();
        numFreeSpot = in.readInt();
        numTotSpot = in.readInt();
        pricing = in.readString();
        // A 0 byte means writeToParcel saw a null distance and wrote no double after it; any other
        // byte means a double follows. Example: distance 1.5 is written as byte 1 then 1.5 and
        // read back as 1.5, while null is written as byte 0 alone and read back as null.
        if (in.readByte() == 0) {
            distance = null;
        } else {
            distance = in.readDouble();
        }
        numFreeSubscription = in.readInt();
        maxReservationTime = in.readInt();
        freeReservationTime = in.readInt();
        info = in.readString();
        type = in.readString();
        // Each nested list is rebuilt by its element type's CREATOR; a list that was null when
        // written comes back null.
        subscriptions = in.createTypedArrayList(EniParkingSubscription.CREATOR);
        pricingSections = in.createTypedArrayList(EniParkingPricingSection.CREATOR);
        // Booleans travel as one byte, 1 for true and 0 for false; on reading, any non-zero byte
        // counts as true.
        hasEnjoyService = in.readByte() != 0;
        parkingType = in.readString();
        singleSlotDetails = in.createTypedArrayList(SingleSlotDetail.CREATOR);
        amexCreditCardEnabled = in.readByte() != 0;
    }

    /**
     * Required by the Parcelable contract to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<EniParking> CREATOR = new Creator<EniParking>() {
        @Override
        public EniParking createFromParcel(Parcel in) {
            return new EniParking(in);
        }

        @Override
        public EniParking[] newArray(int size) {
            return new EniParking[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Can be null when the source gave no distance; unboxing it into a double without a check
     * throws NullPointerException.
     */
    public Double getDistance() {
        return distance;
    }

    public int getFreeReservationTime() {
        return freeReservationTime;
    }

    public String getInfo() {
        return info;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getMaxReservationTime() {
        return maxReservationTime;
    }

    public int getNumFreeSpot() {
        return numFreeSpot;
    }

    public int getNumFreeSubscription() {
        return numFreeSubscription;
    }

    public int getNumTotSpot() {
        return numTotSpot;
    }

    public String getParkingStatus() {
        return parkingStatus;
    }

    public String getParkingType() {
        return parkingType;
    }

    public String getPricing() {
        return pricing;
    }

    public List<EniParkingPricingSection> getPricingSections() {
        return pricingSections;
    }

    public String getProvince() {
        return province;
    }

    public List<SingleSlotDetail> getSingleSlotDetails() {
        return singleSlotDetails;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStatus() {
        return status;
    }

    public List<EniParkingSubscription> getSubscriptions() {
        return subscriptions;
    }

    public String getType() {
        return type;
    }

    public boolean hasEnjoyService() {
        return hasEnjoyService;
    }

    public boolean isAmexCreditCardEnabled() {
        return amexCreditCardEnabled;
    }

    /**
     * False for a null or empty parkingType. Otherwise true only when the upper-cased type equals
     * LibConstants.slotType, so the stored value may use any letter case.
     */
    public boolean isEniParkingSingleLot() {
        return parkingType != null && !parkingType.isEmpty() && parkingType.toUpperCase().equals(LibConstants.slotType);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmexCreditCardEnabled(boolean amexCreditCardEnabled) {
        this.amexCreditCardEnabled = amexCreditCardEnabled;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setFreeReservationTime(int freeReservationTime) {
        this.freeReservationTime = freeReservationTime;
    }

    public void setHasEnjoyService(boolean hasEnjoyService) {
        this.hasEnjoyService = hasEnjoyService;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMaxReservationTime(int maxReservationTime) {
        this.maxReservationTime = maxReservationTime;
    }

    public void setNumFreeSpot(int numFreeSpot) {
        this.numFreeSpot = numFreeSpot;
    }

    public void setNumFreeSubscription(int numFreeSubscription) {
        this.numFreeSubscription = numFreeSubscription;
    }

    public void setNumTotSpot(int numTotSpot) {
        this.numTotSpot = numTotSpot;
    }

    public void setParkingStatus(String parkingStatus) {
        this.parkingStatus = parkingStatus;
    }

    public void setParkingType(String parkingType) {
        this.parkingType = parkingType;
    }

    public void setPricing(String pricing) {
        this.pricing = pricing;
    }

    public void setPricingSections(List<EniParkingPricingSection> pricingSections){
        this.pricingSections = pricingSections;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSingleSlotDetails(List<SingleSlotDetail> singleSlotDetails) {
        this.singleSlotDetails = singleSlotDetails;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubscriptions(List<EniParkingSubscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns only the address, so any text built from this object is the address alone, and the
     * result is null when no address was set.
     */
    @Override
    public String toString() {
        return address;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(stationId);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(status);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeString(parkingStatus);
        dest.writeInt(numFreeSpot);
        dest.writeInt(numTotSpot);
        dest.writeString(pricing);
        // The presence byte goes before the optional double, matching the branch in the
        // constructor.
        if (distance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(distance);
        }
        dest.writeInt(numFreeSubscription);
        dest.writeInt(maxReservationTime);
        dest.writeInt(freeReservationTime);
        dest.writeString(info);
        dest.writeString(type);
        // Each list is written with a size prefix followed by each element's own writeToParcel
        // output, and a null list is recorded so the constructor restores null.
        dest.writeTypedList(subscriptions);
        dest.writeTypedList(pricingSections);
        dest.writeByte((byte) (hasEnjoyService ? 1 : 0));
        dest.writeString(parkingType);
        dest.writeTypedList(singleSlotDetails);
        dest.writeByte((byte) (amexCreditCardEnabled ? 1 : 0));
    }
}
