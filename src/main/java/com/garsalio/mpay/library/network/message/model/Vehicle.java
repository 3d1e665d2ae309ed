/*
 * Holds one vehicle record that Gson reads from JSON and that Android components pass to each
 * other as a Parcelable. Gson fills fields from their SerializedName keys. writeToParcel and the
 * Parcel constructor then copy the values in a fixed order, which the two must share exactly.
 * isForeignVehicle feeds hasBollo and hasRevisione, and both treat an unknown or non-Italian
 * nationality as already having a stamp and an inspection. The two label getters pass the raw
 * expiry strings to Formatters.formatDateFromIso for display.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import format.Formatters;

public class Vehicle implements Serializable, Parcelable {
    /**
     * Public no-argument constructor, used by Gson and by code that builds instances directly; the
     * protected Parcel constructor further down is the one that CREATOR uses.
     */
    public Vehicle() {
        super();
    }

    @SerializedName("id")
    private String id;

    @SerializedName("description")
    private String description;

    @SerializedName("model")
    private String model;

    @SerializedName("plate_number")
    private String plateNumber;

    @SerializedName("type")
    private String type;

    @SerializedName("style")
    private String style;

    @SerializedName("capacity")
    private String capacity;

    @SerializedName("power")
    private String power;

    @SerializedName("supply")
    private String supply;

    @SerializedName("euro_category")
    private String euroCategory;

    /**
     * Primitive boolean: false when the key is missing, and written to a parcel as a single byte.
     */
    @SerializedName("neopatentati")
    private boolean neopatentati;

    @SerializedName("nationality")
    private String nationality;

    @SerializedName("stamp_expiry")
    private String stampExpiry;

    @SerializedName("inspection_expiry")
    private String inspectionExpiry;

    /**
     * The Java name differs from the JSON key eni_live_services; mapping follows the annotation.
     */
    @SerializedName("eni_live_services")
    private List<String> eniliveServices;

    @SerializedName("inspection_done")
    private boolean inspectionDone;

    @SerializedName("stamp_paid")
    private boolean stampPaid;

    /**
     * Has no SerializedName annotation, so Gson maps it under its own field name. It is also not
     * written to the parcel, so a copy rebuilt from a parcel always starts with false.
     */
    private boolean hasRetrievedDetails;


    public String getId() { return id; }

    public String getDescription() { return description; }

    public String getModel() { return model; }

    public String getPlateNumber() { return plateNumber; }

    public String getType() { return type; }

    public String getStyle() { return style; }

    public String getCapacity() { return capacity; }

    public String getPower() { return power; }

    public String getSupply() { return supply; }

    public String getEuroCategory() { return euroCategory; }

    public boolean isNeopatentati() { return neopatentati; }

    public String getNationality() { return nationality; }

    public String getStampExpiry() { return stampExpiry; }

    /**
     * Passes the raw stampExpiry string to Formatters.formatDateFromIso; the result for a null or
     * malformed value depends on that formatter.
     */
    public String getStampExpiryLabel() {
        return Formatters.formatDateFromIso(stampExpiry);
    }

    public String getInspectionExpiry() { return inspectionExpiry; }

    public String getInspectionExpiryLabel() {
        return Formatters.formatDateFromIso(inspectionExpiry);
    }

    public List<String> getEniliveServices() { return eniliveServices; }

    public boolean isInspectionDone() { return inspectionDone; }

    public boolean isStampPaid() { return stampPaid; }

    /**
     * Returns true for every foreign vehicle. For an Italian vehicle it returns true only when
     * stampExpiry is non-null and non-empty, so nationality IT with an empty stampExpiry gives
     * false.
     */
    public boolean hasBollo() {
        // Foreign vehicles are always considered to have a stamp
        if (isForeignVehicle()) return true;
        return (this.stampExpiry != null) && !this.stampExpiry.isEmpty();
    }

    /**
     * A null nationality counts as foreign. Any other value counts as foreign unless it equals IT
     * ignoring case: it and IT are domestic, while FR or an empty string are foreign.
     */
    public boolean isForeignVehicle() {
        if (getNationality() == null) return true;
        return !getNationality().equalsIgnoreCase("IT");
    }

    /**
     * Applies the same rule as hasBollo to inspectionExpiry: always true for a foreign vehicle,
     * and true for an Italian one only when the expiry is non-null and non-empty.
     */
    public boolean hasRevisione() {
        // Foreign vehicles are always considered to have an inspection
        if (isForeignVehicle()) return true;
        return (this.inspectionExpiry != null) && !this.inspectionExpiry.isEmpty();
    }

    public boolean hasRetrievedDetails() {
        return hasRetrievedDetails;
    }

    public void setId(String id) { this.id = id; }

    public void setDescription(String description) { this.description = description; }

    public void setModel(String model) { this.model = model; }

    public void setPlateNumber(String plateNumber) { this.plateNumber = plateNumber; }

    public void setType(String type) { this.type = type; }

    public void setStyle(String style) { this.style = style; }

    public void setCapacity(String capacity) { this.capacity = capacity; }

    public void setPower(String power) { this.power = power; }

    public void setSupply(String supply) { this.supply = supply; }

    public void setEuroCategory(String euroCategory) { this.euroCategory = euroCategory; }

    public void setNeopatentati(boolean neopatentati) { this.neopatentati = neopatentati; }

    public void setNationality(String nationality) { this.nationality = nationality; }

    public void setStampExpiry(String stampExpiry) { this.stampExpiry = stampExpiry; }

    public void setInspectionExpiry(String inspectionExpiry) { this.inspectionExpiry = inspectionExpiry; }

    public void setEniliveServices(List<String> eniliveServices) { this.eniliveServices = eniliveServices; }

    public void setInspectionDone(boolean inspectionDone) { this.inspectionDone = inspectionDone; }

    public void setStampPaid(boolean stampPaid) { this.stampPaid = stampPaid; }

    public void setHasRetrievedDetails(boolean hasRetrievedDetails) {
        this.hasRetrievedDetails = hasRetrievedDetails;
    }


    /**
     * Returns 0 because the parcel holds only strings, bytes and a string list, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one. Adding,
     * removing or reordering a write without the matching read shifts every later value. Booleans
     * are written as single bytes, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.description);
        dest.writeString(this.model);
        dest.writeString(this.plateNumber);
        dest.writeString(this.type);
        dest.writeString(this.style);
        dest.writeString(this.capacity);
        dest.writeString(this.power);
        dest.writeString(this.supply);
        dest.writeString(this.euroCategory);
        dest.writeByte(this.neopatentati ? (byte) 1 : (byte) 0);
        dest.writeString(this.nationality);
        dest.writeString(this.stampExpiry);
        dest.writeString(this.inspectionExpiry);
        // writeStringList accepts a null list, and createStringArrayList later reads it back as
        // null.
        dest.writeStringList(this.eniliveServices);
        dest.writeByte(this.inspectionDone ? (byte) 1 : (byte) 0);
        dest.writeByte(this.stampPaid ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, and treats any nonzero byte as
     * true. hasRetrievedDetails is not read here, so it stays false.
     */
    protected Vehicle(Parcel in) {
        this.id = in.readString();
        this.description = in.readString();
        this.model = in.readString();
        this.plateNumber = in.readString();
        this.type = in.readString();
        this.style = in.readString();
        this.capacity = in.readString();
        this.power = in.readString();
        this.supply = in.readString();
        this.euroCategory = in.readString();
        this.neopatentati = in.readByte() != 0;
        this.nationality = in.readString();
        this.stampExpiry = in.readString();
        this.inspectionExpiry = in.readString();
        this.eniliveServices = in.createStringArrayList();
        this.inspectionDone = in.readByte() != 0;
        this.stampPaid = in.readByte() != 0;
    }

    /**
     * Parcelable factory that the Android framework finds by the name CREATOR and uses to rebuild
     * Vehicle instances and arrays from a parcel.
     */
    public static final Creator<Vehicle> CREATOR = new Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(Parcel source) {
            return new Vehicle(source);
        }

        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };
}
