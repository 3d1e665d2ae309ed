/*
 * Holds one station that Gson builds from the JSON keys named in the SerializedName annotations,
 * and that moves between Android components either by Java serialization or by the Parcel format
 * defined in writeToParcel and the Parcel constructor. Most members are plain accessors. The logic
 * sits in the has* and count methods, which read three sources: the filters list, matched by name
 * or category text plus its boolean value; the pump and cash lists, matched by presence; and the
 * enabled-services string list. Identity rests only on stationID, and the Parcel writer and reader
 * share one fixed field order.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Station implements Serializable, Parcelable {

    /**
     * Parcelable factory that the platform looks up by this exact public static name; it delegates
     * to the Parcel constructor and sizes arrays when typed lists of stations are unmarshalled.
     */
    public static final Creator<Station> CREATOR = new Creator<Station>() {
        @Override
        public Station createFromParcel(Parcel in) {
            return new Station(in);
        }

        @Override
        public Station[] newArray(int size) {
            return new Station[size];
        }
    };
    /**
     * Sole key for equals and hashCode; a null ID hashes to 0.
     */
    @SerializedName("stationID")
    private String stationID;
    @SerializedName("locationData")
    private LocationData locationData;
    @SerializedName("name")
    private String name;
    @SerializedName("pumpList")
    private List<Pump> pumpList;
    @SerializedName("cashList")
    private List<Cash> cashList;

    /**
     * Read by isLoyaltyEnabled and isPaymentEnabled as plain string tokens, matched
     * case-sensitively by List.contains.
     */
    @SerializedName("enabledServices")
    private List<String> enabledServiceList;

    @SerializedName("mode")
    private List<String> modeList;
    /**
     * Source for every filter-based has* check and for getStationServicesCount; an entry counts
     * there only when its value flag is true.
     */
    @SerializedName("filters")
    private List<Filter> filters;
    @SerializedName("evseDetails")
    private List<EvseDetails> evseList;
    @SerializedName("priceDetail")
    private ElectricPriceDetail priceDetail;
    @SerializedName("serviceStation")
    private boolean serviceStation;
    @SerializedName("popUpData")
    private PopupData popUpData;
    @SerializedName("amexCreditCardEnabled")
    private boolean amexCreditCardEnabled;
    @SerializedName("parkingStationDetail")
    private EniParking parkingStationDetail;

    public Station() {
    }

    public List<Cash> getCashList() {
        return cashList;
    }

    public List<String> getEnabledServiceList() {
        return enabledServiceList;
    }

    public List<EvseDetails> getEvseList() {
        return evseList;
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public LocationData getLocationData() {
        return locationData;
    }

    public List<String> getModeList() {
        return modeList;
    }

    public String getName() {
        return name;
    }

    public EniParking getParkingStationDetail() {
        return parkingStationDetail;
    }

    public PopupData getPopUpData() {
        return popUpData;
    }

    public ElectricPriceDetail getPriceDetail() {
        return priceDetail;
    }

    public List<Pump> getPumpList() {
        return pumpList;
    }

    public String getStationID() {
        return stationID;
    }

    /**
     * Counts keyword hits rather than filters: each enabled filter is tested against REFUEL,
     * RECHARGE and PARKING separately by upper-cased substring. One enabled filter named
     * "refuel_parking" therefore adds 2, and an enabled filter matching none adds 0. Null or empty
     * filters give 0, and the result can be at most three times the filter count.
     */
    public int getStationServicesCount() {

        int count = 0;

        if (filters != null && !filters.isEmpty()) {
            for (Filter filter: filters) {
                if (filter.getName().toUpperCase().contains("REFUEL") && filter.isValue()) {
                    count++;
                }
                if (filter.getName().toUpperCase().contains("RECHARGE") && filter.isValue()) {
                    count++;
                }
                if (filter.getName().toUpperCase().contains("PARKING") && filter.isValue()) {
                    count++;
                }
            }
        }

        return count;

    }

    /**
     * Counts from the pump and cash lists, not from filters: 1 for any pump and 1 for any cash
     * entry, so the result is 0, 1 or 2; a station with two pumps and no cash gives 1.
     */
    public int getStationServicesTypeCount() {

        int count = 0;

        if (hasRefuel()) {
            count++;
        }
        if (hasShop()) {
            count++;
        }

        return count;

    }

    /**
     * Unlike the substring checks, this needs the whole name to equal ALT ignoring case, so "alt"
     * matches but "ALT_PLUS" does not. Filters with a null name are skipped, and the first enabled
     * match returns true.
     */
    public boolean hasAltService() {
        if (filters == null) {
            return false;
        }
        for (Filter filter : filters) {
            if (filter.getName() != null && filter.getName().equalsIgnoreCase("ALT") && filter.isValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same exact, case-insensitive rule as hasAltService, tested against the name ENICAFE.
     */
    public boolean hasCafeService() {
        if (filters == null) {
            return false;
        }
        for (Filter filter : filters) {
            if (filter.getName() != null && filter.getName().equalsIgnoreCase("ENICAFE") && filter.isValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true on the first pump whose refuel mode equals the argument exactly, so the
     * comparison is case-sensitive; a null pump list gives false.
     */
    public boolean hasMode(String refuelMode) {
        if (pumpList != null) {
            for (Pump pump : pumpList) {
                if (pump.getRefuelMode().equals(refuelMode)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True once any enabled filter name contains PARKING after upper-casing, so "Parking_Free"
     * counts; null or empty filters give false. This is the same test as the PARKING branch of
     * getStationServicesCount.
     */
    public boolean hasParkingService() {

        if (filters != null && !filters.isEmpty()) {
            for (Filter filter: filters) {
                if (filter.getName().toUpperCase().contains("PARKING") && filter.isValue()) {
                    return true;
                }
            }
        }

        return false;

    }

    /**
     * Leaves the fuel check to each pump and stops at the first match; a null pump list gives
     * false.
     */
    public boolean hasPumpWithHvo() {
        if (pumpList == null) {
            return false;
        }
        for (Pump pump : pumpList) {
            if (pump.hasHvoFuelType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Substring test on RECHARGE, with the same shape and empty-list result as hasParkingService.
     */
    public boolean hasRechargeService() {

        if (filters != null && !filters.isEmpty()) {
            for (Filter filter: filters) {
                if (filter.getName().toUpperCase().contains("RECHARGE") && filter.isValue()) {
                    return true;
                }
            }
        }

        return false;

    }

    /**
     * Presence test only: any non-empty pump list counts as refuel, whatever the filters say.
     * hasRefuelService answers from filters instead, so the two can disagree.
     */
    public boolean hasRefuel() {
        return pumpList != null && pumpList.size() > 0;
    }

    /**
     * Matches the filter's category text rather than its name, so an enabled filter whose category
     * contains REFUEL counts whatever its name is.
     */
    public boolean hasRefuelCategoryService() {

        if (filters != null && !filters.isEmpty()) {
            for (Filter filter: filters) {
                if (filter.getCategory().toUpperCase().contains("REFUEL") && filter.isValue()) {
                    return true;
                }
            }
        }

        return false;

    }

    public boolean hasRefuelService() {

        if (filters != null && !filters.isEmpty()) {
            for (Filter filter: filters) {
                if (filter.getName().toUpperCase().contains("REFUEL") && filter.isValue()) {
                    return true;
                }
            }
        }

        return false;

    }

    /**
     * Treats any non-empty cash list as a shop; null and empty both give false.
     */
    public boolean hasShop() {
        return cashList != null && cashList.size() > 0;
    }

    /**
     * Exact, case-insensitive match on TELEPASS that skips filters with a null name.
     */
    public boolean hasTelepassService() {
        if (filters == null) {
            return false;
        }
        for (Filter filter : filters) {
            if (filter.getName() != null && filter.getName().equalsIgnoreCase("TELEPASS") && filter.isValue()) {
                return true;
            }
        }
        return false;
    }

    public boolean isAmexCreditCardEnabled() {
        return amexCreditCardEnabled;
    }

    /**
     * Defaults to enabled: a null or empty service list returns true. Only a non-empty list that
     * lacks the exact token LOYALTY returns false, so [PAYMENT] gives false.
     */
    public boolean isLoyaltyEnabled() {
        return enabledServiceList == null || enabledServiceList.size() <= 0 || enabledServiceList.contains("LOYALTY");
    }

    /**
     * Opposite default from isLoyaltyEnabled: a null or empty list gives false, so PAYMENT must be
     * listed explicitly and in that exact case.
     */
    public boolean isPaymentEnabled() {
        return enabledServiceList != null && enabledServiceList.contains("PAYMENT");
    }

    public boolean isServiceStation() {
        return serviceStation;
    }

    /**
     * Equality uses only stationID, so two stations with the same ID but different pumps or names
     * are equal, and two stations with null IDs equal each other; hashCode mirrors this rule.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Station)) {
            return false;
        }
        String otherId = ((Station) obj).stationID;
        return this.stationID == null ? otherId == null : this.stationID.equals(otherId);
    }

    @Override
    public int hashCode() {
        return stationID != null ? stationID.hashCode() : 0;
    }

    public void setAmexCreditCardEnabled(boolean amexCreditCardEnabled) {
        this.amexCreditCardEnabled = amexCreditCardEnabled;
    }

    public void setCashList(List<Cash> cashList) {
        this.cashList = cashList;
    }

    public void setEnabledServiceList(List<String> enabledServiceList) {
        this.enabledServiceList = enabledServiceList;
    }

    public void setEvseList(List<EvseDetails> evseList) {
        this.evseList = evseList;
    }

    public void setFilters(List<Filter> filters) {
        this.filters = filters;
    }

    public void setLocationData(LocationData locationData) {
        this.locationData = locationData;
    }

    public void setModeList(List<String> modeList) {
        this.modeList = modeList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParkingStationDetail(EniParking parkingStationDetail) {
        this.parkingStationDetail = parkingStationDetail;
    }

    public void setPopUpData(PopupData popUpData) {
        this.popUpData = popUpData;
    }

    public void setPriceDetail(ElectricPriceDetail priceDetail) {
        this.priceDetail = priceDetail;
    }

    public void setPumpList(List<Pump> pumpList) {
        this.pumpList = pumpList;
    }

    public void setServiceStation(boolean serviceStation) {
        this.serviceStation = serviceStation;
    }

    public void setStationID(String stationID) {
        this.stationID = stationID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one. Each
     * boolean goes out as a single byte, 1 or 0, and the flags are passed through to the nested
     * Parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stationID);
        dest.writeParcelable(locationData, flags);
        dest.writeString(name);
        dest.writeTypedList(pumpList);
        dest.writeTypedList(cashList);
        dest.writeStringList(enabledServiceList);
        dest.writeStringList(modeList);
        dest.writeTypedList(filters);
        dest.writeTypedList(evseList);
        dest.writeParcelable(priceDetail, flags);
        dest.writeByte((byte) (serviceStation ? 1 : 0));
        dest.writeParcelable(popUpData, flags);
        dest.writeByte((byte) (amexCreditCardEnabled ? 1 : 0));
        dest.writeParcelable(parkingStationDetail, flags);
    }

    /**
     * Must read in the exact order writeToParcel wrote, because swapping, for example, pumpList
     * and cashList would feed one list's bytes to the other list's creator. Each nested Parcelable
     * is read with its own class loader, and any non-zero byte reads as true.
     */
    protected Station(Parcel in) {
        stationID = in.readString();
        locationData = in.readParcelable(LocationData.class.getClassLoader());
        name = in.readString();
        pumpList = in.createTypedArrayList(Pump.CREATOR);
        cashList = in.createTypedArrayList(Cash.CREATOR);
        enabledServiceList = in.createStringArrayList();
        modeList = in.createStringArrayList();
        filters = in.createTypedArrayList(com.garsalio.mpay.library.network.message.model.Filter.CREATOR);
        evseList = in.createTypedArrayList(EvseDetails.CREATOR);
        priceDetail = in.readParcelable(ElectricPriceDetail.class.getClassLoader());
        serviceStation = in.readByte() != 0;
        popUpData = in.readParcelable(PopupData.class.getClassLoader());
        amexCreditCardEnabled = in.readByte() != 0;
        parkingStationDetail = in.readParcelable(EniParking.class.getClassLoader());
    }

}
