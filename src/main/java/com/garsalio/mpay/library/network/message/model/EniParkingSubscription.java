/*
 * Describes one parking subscription: identifiers, start and end timestamps, duration, amounts,
 * plate, status texts, flags and the single lot it belongs to. Gson fills it from the keys in the
 * annotations. Android parcelling moves it through a Parcel constructor and writeToParcel, which
 * must list the fields in the same order. Unlike EniParking, booleans here are carried as ints,
 * and the optional amountSpotReserved has no presence flag, so a null value becomes 0.0 after
 * parcelling. isEniParkingSingleLot applies the same parkingType test as EniParking.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garsalio.mpay.library.util.LibConstants;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EniParkingSubscription implements Serializable, Parcelable {

    @SerializedName("subscriptionId")
    private String subscriptionId;

    @SerializedName("subscriptionCode")
    private String subscriptionCode;

    /**
     * Stored as a long; an absent key leaves 0.
     */
    @SerializedName("endTimestamp")
    private long endTimestamp;

    /**
     * The JSON key is spelled exactly like the field, so the annotation value must keep this
     * spelling for the incoming key to map.
     */
    @SerializedName("subsriptionDuration")
    private int subsriptionDuration;

    @SerializedName("amount")
    private double amount;

    /**
     * Boxed, so it can be null in memory, but the parcel form replaces null with 0.
     */
    @SerializedName("amountSpotReserved")
    private Double amountSpotReserved;

    @SerializedName("plateNumber")
    private String plateNumber;

    @SerializedName("useSpotReserved")
    private boolean useSpotReserved;

    @SerializedName("subscriptionStatus")
    private String subscriptionStatus;

    @SerializedName("useElectronicInvoice")
    private boolean useElectronicInvoice;

    @SerializedName("cancellationReason")
    private String cancellationReason;

    @SerializedName("address")
    private String address;

    @SerializedName("plateDescription")
    private String plateDescription;

    @SerializedName("startTimestamp")
    private long startTimestamp;

    @SerializedName("decodedStatus")
    private String decodedStatus;

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("durationDescription")
    private String durationDescription;

    @SerializedName("subscriptionDescription")
    private String subscriptionDescription;

    /**
     * A plain int, so a subscription without this key holds 0.
     */
    @SerializedName("idSingleLot")
    private int idSingleLot;

    @SerializedName("parkingType")
    private String parkingType;

    /**
     * Gson can build instances through this private constructor by reflection, leaving every field
     * at its default until the JSON values are assigned.
     */
    private EniParkingSubscription() {}

    /**
     * Public, unlike the protected Parcel constructors of the other models, so any code can
     * rebuild an instance from a Parcel directly. Reads must follow writeToParcel's order exactly.
     */
    public EniParkingSubscription(Parcel in) {
        subscriptionId = in.readString();
        subscriptionCode = in.readString();
        endTimestamp = in.readLong();
        subsriptionDuration = in.readInt();
        amount = in.readDouble();
        // Always reads a double because writeToParcel always writes one. Example: a null
        // amountSpotReserved is written as 0, so after a round trip getAmountSpotReserved returns
        // 0.0 instead of null.
        amountSpotReserved = in.readDouble();
        plateNumber = in.readString();
        // Booleans arrive as ints, and only 1 counts as true, matching the 1 or 0 that
        // writeToParcel writes.
        useSpotReserved = in.readInt() == 1;
        subscriptionStatus = in.readString();
        useElectronicInvoice = in.readInt() == 1;
        cancellationReason = in.readString();
        address = in.readString();
        plateDescription = in.readString();
        startTimestamp = in.readLong();
        decodedStatus = in.readString();
        enabled = in.readInt() == 1;
        durationDescription = in.readString();
        subscriptionDescription = in.readString();
        idSingleLot = in.readInt();
        parkingType = in.readString();
    }

    /**
     * Required by the Parcelable contract; EniParking's constructor passes it to
     * createTypedArrayList to rebuild its subscriptions list.
     */
    public static final Creator<EniParkingSubscription> CREATOR = new Creator<EniParkingSubscription>() {
        @Override
        public EniParkingSubscription createFromParcel(Parcel in) {
            return new EniParkingSubscription(in);
        }

        @Override
        public EniParkingSubscription[] newArray(int size) {
            return new EniParkingSubscription[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Null only on objects where Gson left the key unset or the setter stored null; a copy rebuilt
     * from a Parcel never returns null.
     */
    public Double getAmountSpotReserved() {
        return amountSpotReserved;
    }

    public String getCancellationReason() {
        return cancellationReason;
    }

    public String getDecodedStatus() {
        return decodedStatus;
    }

    public String getDurationDescription() {
        return durationDescription;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public int getIdSingleLot() {
        return idSingleLot;
    }

    public String getParkingType() {
        return parkingType;
    }

    public String getPlateDescription() {
        return plateDescription;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public String getSubscriptionCode() {
        return subscriptionCode;
    }

    public String getSubscriptionDescription() {
        return subscriptionDescription;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public int getSubsriptionDuration() {
        return subsriptionDuration;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Same check as in EniParking: false for a null or empty type, otherwise true only when the
     * upper-cased type equals LibConstants.slotType.
     */
    public boolean isEniParkingSingleLot() {
        return parkingType != null && !parkingType.isEmpty() && parkingType.toUpperCase().equals(LibConstants.slotType);
    }

    public boolean isUseElectronicInvoice() {
        return useElectronicInvoice;
    }

    public boolean isUseSpotReserved() {
        return useSpotReserved;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountSpotReserved(Double amountSpotReserved) {
        this.amountSpotReserved = amountSpotReserved;
    }

    public void setCancellationReason(String cancellationReason) {
        this.cancellationReason = cancellationReason;
    }

    public void setDecodedStatus(String decodedStatus) {
        this.decodedStatus = decodedStatus;
    }

    public void setDurationDescription(String durationDescription) {
        this.durationDescription = durationDescription;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public void setIdSingleLot(int idSingleLot) {
        this.idSingleLot = idSingleLot;
    }

    public void setParkingType(String parkingType) {
        this.parkingType = parkingType;
    }

    public void setPlateDescription(String plateDescription) {
        this.plateDescription = plateDescription;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setSubscriptionCode(String subscriptionCode) {
        this.subscriptionCode = subscriptionCode;
    }

    public void setSubscriptionDescription(String subscriptionDescription) {
        this.subscriptionDescription = subscriptionDescription;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setSubscriptionStatus(String subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public void setSubsriptionDuration(int subsriptionDuration) {
        this.subsriptionDuration = subsriptionDuration;
    }

    public void setUseElectronicInvoice(boolean useElectronicInvoice) {
        this.useElectronicInvoice = useElectronicInvoice;
    }

    public void setUseSpotReserved(boolean useSpotReserved) {
        this.useSpotReserved = useSpotReserved;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subscriptionId);
        dest.writeString(subscriptionCode);
        dest.writeLong(endTimestamp);
        dest.writeInt(subsriptionDuration);
        dest.writeDouble(amount);
        // Writes 0 in place of null so this slot is always one double wide, which keeps every
        // later field aligned with the constructor's reads.
        dest.writeDouble(amountSpotReserved != null ? amountSpotReserved : 0);
        dest.writeString(plateNumber);
        // Written as a full int rather than a byte, and the constructor's readInt must match that
        // width.
        dest.writeInt(useSpotReserved ? 1 : 0);
        dest.writeString(subscriptionStatus);
        dest.writeInt(useElectronicInvoice ? 1 : 0);
        dest.writeString(cancellationReason);
        dest.writeString(address);
        dest.writeString(plateDescription);
        dest.writeLong(startTimestamp);
        dest.writeString(decodedStatus);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeString(durationDescription);
        dest.writeString(subscriptionDescription);
        // The last two writes, idSingleLot and then parkingType, must match the constructor's
        // final two reads in order and type.
        dest.writeInt(idSingleLot);
        dest.writeString(parkingType);
    }
}
