/*
 * Holds a store's details as read from JSON through Gson: identity, store and registered-office
 * addresses, opening data, coordinates, contact fields and bookable time slots. It travels by Java
 * serialization rather than Parcelable, so writing a station also needs the nested Timeslot,
 * WeeklyScheduling and Img objects to be serializable. Two helpers work on the shared timeslot
 * list: one filters it by date string and the other clears every slot's selection. Both need the
 * list to have been set first.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EmporiumStation implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("business_name")
    private String businessName;

    @SerializedName("address")
    private String address;

    @SerializedName("open_time")
    private String openTime;

    @SerializedName("close_time")
    private String closeTime;

    @SerializedName("opening_date")
    private String openingDate;

    /**
     * Both helpers use this list. It stays null until Gson or setTimeslots fills it, and until
     * then both helpers throw NullPointerException.
     */
    @SerializedName("timeslots")
    private List<Timeslot> timeslots;

    @SerializedName("weekly_scheduling")
    private WeeklyScheduling weeklyScheduling;

    @SerializedName("province")
    private String province;

    @SerializedName("region")
    private String region;

    @SerializedName("city")
    private String city;

    @SerializedName("country")
    private String country;

    @SerializedName("registered_office_address")
    private String registeredOfficeAddress;

    @SerializedName("registered_office_city")
    private String registeredOfficeCity;

    @SerializedName("registered_office_province")
    private String registeredOfficeProvince;

    @SerializedName("registered_office_region")
    private String registeredOfficeRegion;

    @SerializedName("registered_office_country")
    private String registeredOfficeCountry;

    /**
     * Coordinates stay as the strings received, so any numeric use needs parsing by the caller.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("vat_number")
    private String vatNumber;

    @SerializedName("last_update_timestamp")
    private String lastUpdateTimestamp;

    @SerializedName("img")
    private Img img;

    @SerializedName("mac_key")
    private String macKey;

    @SerializedName("terminal_id")
    private String terminalId;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("email")
    private String email;

    /**
     * Stored as an int; isEnabled counts only the value 1 as enabled.
     */
    @SerializedName("enabled")
    private int enabled;

    public String getAddress() {
        return address;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getCity() {
        return city;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getId() { return id; }

    public Img getImg() {
        return img;
    }

    public String getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public String getLatitude() { return latitude; }

    public String getLongitude() { return longitude; }

    public String getMacKey() {
        return macKey;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getOpeningDate() {
        return openingDate;
    }

    public String getPhoneNumber() { return phoneNumber; }

    public String getProvince() {
        return province;
    }

    public String getRegion() {
        return region;
    }

    public String getRegisteredOfficeAddress() {
        return registeredOfficeAddress;
    }

    public String getRegisteredOfficeCity() {
        return registeredOfficeCity;
    }

    public String getRegisteredOfficeCountry() {
        return registeredOfficeCountry;
    }

    public String getRegisteredOfficeProvince() {
        return registeredOfficeProvince;
    }

    public String getRegisteredOfficeRegion() {
        return registeredOfficeRegion;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public List<Timeslot> getTimeslots() {
        return timeslots;
    }

    /**
     * Scans the whole list and keeps, in their original order, the slots whose date string equals
     * the argument exactly. With slot dates "x", "y", "x" and argument "x", the result holds the
     * first and third slots. With no match it returns an empty list, never null. The list is new
     * but holds the same Timeslot objects, so marking one selected also changes it inside this
     * station. A slot with a null date throws NullPointerException, since equals is called on the
     * slot's date.
     */
    public List<Timeslot> getTimeslotListByStringDate(String date) {
        List<Timeslot> result = new ArrayList<>();
        for (Timeslot item : timeslots) {
            if (item.getDate().equals(date)) result.add(item);
        }
        return result;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public WeeklyScheduling getWeeklyScheduling() {
        return weeklyScheduling;
    }

    /**
     * Only exactly 1 counts: 0, 2 and -1 all give false.
     */
    public boolean isEnabled() { return enabled == 1; }

    /**
     * reset timeslot selection for each item
     */
    public void resetTimeslotSelectedStatus() {
        // Clears the flag on the shared Timeslot objects in place, so the slots in any list
        // returned earlier by getTimeslotListByStringDate also read as unselected.
        for (Timeslot item : timeslots) {
            item.setSelected(false);
        }
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(Img img) {
        this.img = img;
    }

    public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMacKey(String macKey) {
        this.macKey = macKey;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setOpeningDate(String openingDate) {
        this.openingDate = openingDate;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegisteredOfficeAddress(String registeredOfficeAddress) {
        this.registeredOfficeAddress = registeredOfficeAddress;
    }

    public void setRegisteredOfficeCity(String registeredOfficeCity) {
        this.registeredOfficeCity = registeredOfficeCity;
    }

    public void setRegisteredOfficeCountry(String registeredOfficeCountry) {
        this.registeredOfficeCountry = registeredOfficeCountry;
    }

    public void setRegisteredOfficeProvince(String registeredOfficeProvince) {
        this.registeredOfficeProvince = registeredOfficeProvince;
    }

    public void setRegisteredOfficeRegion(String registeredOfficeRegion) {
        this.registeredOfficeRegion = registeredOfficeRegion;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    /**
     * Stores the given list reference as is, so both helpers then work on the caller's list and
     * its items.
     */
    public void setTimeslots(List<Timeslot> timeslots) {
        this.timeslots = timeslots;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    public void setWeeklyScheduling(WeeklyScheduling weeklyScheduling) {
        this.weeklyScheduling = weeklyScheduling;
    }
}
