/*
 * Describes a station location received as JSON: address parts, coordinates, an optional distance,
 * a list of Filter entries and charging details. The has...Service methods scan filters and report
 * true only when a matching filter also has its value set, so callers can check station features
 * without walking the list themselves. compareTo orders locations by distance so a list can be
 * sorted nearest first. The Parcel constructor and writeToParcel share one field order for passing
 * instances between Android components. setCompareEniChargeStatusDetail links a matching charge
 * status entry to this station by stationId.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LocationData implements Serializable, Comparable<LocationData>, Parcelable {

    /**
     * Keys checked by the service methods. Depending on the method, a key is matched exactly, as a
     * prefix, or as a substring of the uppercased filter name.
     */
    private static final String HVO_FILTER="HVO";
    private static final String ALT_FILTER="ALT";
    private static final String REFUEL_FILTER="REFUEL";
    private static final String ENI_CAFE_FILTER="ENICAFE";
    private static final String RECHARGE_FILTER="RECHARGE";
    private static final String PARKING_FILTER="PARKING";
    private static final String AMAZON_FILTER="AMAZON";
    private static final String TRUCK_FILTER="TRUCK";

    @SerializedName("address")
    private String address = null;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("city")
    private String city = null;

    @SerializedName("province")
    private String province = null;

    @SerializedName("country")
    private String country = null;

    /**
     * Boxed so that a missing distance stays null; compareTo and the Parcel code both treat null
     * as a separate case.
     */
    @SerializedName("distance")
    private Double distance;

    @SerializedName("stationId")
    private String stationId = null;

    @SerializedName("filters")
    private List<Filter> filters = null;

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("status")
    private String status;

    @SerializedName("loyaltyEnabled")
    private boolean loyaltyEnabled;

    @SerializedName("evseId")
    private String evseId = null;

    private EniChargeStatusDetail eniChargeStatusDetail;


    private long timestampEniChargeStatus;

    public LocationData() {
    }

    public LocationData(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    /**
     * Joins the address with "city (province)", separated by one space, and returns an empty
     * string when neither part applies. For example, address "Via Roma 1", city "Milano" and
     * province "MI" give "Via Roma 1 Milano (MI)". With no province the city is dropped and only
     * "Via Roma 1" is returned.
     */
    public String getCompleteAddress() {
        StringBuilder builder = new StringBuilder();
        if (address!=null && !address.isEmpty())
            builder.append(address);
        if (city!=null && !city.isEmpty() && province!=null && !province.isEmpty())
        {
            if (builder.length()>0)
                builder.append(" ");
            builder.append(city).append(" (").append(province).append(")");
        }
        return builder.toString();
    }

    /**
     * Uses the same "city (province)" format as getCompleteAddress without the street, and returns
     * "" unless both city and province are non-empty.
     */
    public String getCompleteCity() {
        StringBuilder builder = new StringBuilder();
        if (city!=null && !city.isEmpty() && province!=null && !province.isEmpty())
        {
            builder.append(city).append(" (").append(province).append(")");
        }
        return builder.toString();
    }

    public String getCountry() {
        return country;
    }

    public Double getDistance() {
        return distance;
    }

    public EniChargeStatusDetail getEniChargeStatusDetail() {
        return eniChargeStatusDetail;
    }

    public String getEvseId() {
        return evseId;
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStatus() {
        return status;
    }

    public long getTimestampEniChargeStatus() {
        return timestampEniChargeStatus;
    }

    /**
     * True only if some filter's name equals ALT_FILTER ignoring case and that filter's value is
     * set. A null or empty list gives false.
     */
    public boolean hasAltService() {
        if (filters!=null && !filters.isEmpty())
            for (Filter filter: filters) {
                if (filter.getName().equalsIgnoreCase(ALT_FILTER) && filter.isValue()) {
                    return true;
                }
            }
        return false;
    }

    /**
     * Uses a prefix match, so any name whose uppercased form starts with AMAZON_FILTER counts. A
     * name that only contains the key further in does not.
     */
    public boolean hasAmazonServices() {
        if (filters!=null && !filters.isEmpty())
            for (Filter filter: filters) {
                if (filter.getName().toUpperCase().startsWith(AMAZON_FILTER) && filter.isValue()) {
                    return true;
                }
            }
        return false;
    }

    /**
     * Exact case-insensitive match on ENI_CAFE_FILTER. A filter with a null name is skipped rather
     * than compared.
     */
    public boolean hasCafeService() {
        if (filters!=null)
        for (Filter filter: filters) {
                if (filter.getName()!=null && ENI_CAFE_FILTER.equalsIgnoreCase(filter.getName()) && filter.isValue()) {
                    return true;
                }
            }
        return false;
    }

    /**
     * Substring match, so a name such as "hvo100", uppercased to "HVO100", counts as HVO.
     */
    public boolean hasHvoService() {
        if (filters!=null && !filters.isEmpty())
            for (Filter filter: filters) {
                if (filter.getName().toUpperCase().contains(HVO_FILTER) && filter.isValue()) {
                    return true;
                }
            }
        return false;
    }

    public boolean hasParkingService() {
        if (filters!=null && !filters.isEmpty())
            for (Filter filter:filters) {
                if (filter.getName().toUpperCase().contains(PARKING_FILTER) && filter.isValue()) {
                return true;
                }
            }
        return false;
    }

    public boolean hasRechargeService() {
        if (filters!=null && !filters.isEmpty())
            for (Filter filter:filters) {
                if (filter.getName().toUpperCase().contains(RECHARGE_FILTER) && filter.isValue()) {
                    return true;
                }
            }
        return false;
    }

    /**
     * Unlike hasRefuelService, this checks the filter's category rather than its name for the
     * REFUEL substring.
     */
    public boolean hasRefuelCategoryService() {
        if (filters!=null && !filters.isEmpty())
            for (Filter filter: filters) {
                if (filter.getCategory().toUpperCase().contains(REFUEL_FILTER) && filter.isValue()) {
                    return true;
                }
            }
        return false;
    }

    public boolean hasRefuelService() {
        if (filters!=null && !filters.isEmpty())
            for (Filter filter: filters) {
                if (filter.getName().toUpperCase().contains(REFUEL_FILTER) && filter.isValue()) {
                    return true;
                }
            }
        return false;
    }

    /**
     * filterType is searched for as given inside the uppercased name, so it must be uppercase to
     * match. For example, "park" never matches, while "PARK" matches a filter named "parking".
     */
    public boolean hasService(String filterType) {
        if (filters!=null && !filters.isEmpty())
            for (Filter filter: filters) {
                if (filter.getName().toUpperCase().contains(filterType) && filter.isValue()) {
                    return true;
                }
            }
        return false;
    }

    /**
     * Exact case-insensitive match on TRUCK_FILTER with a null-name guard, as in hasCafeService.
     */
    public boolean hasTruckPointService() {
        if (filters!=null)
        for (Filter filter: filters) {
            if (filter.getName()!=null && TRUCK_FILTER.equalsIgnoreCase(filter.getName()) && filter.isValue()) {
                return true;
            }
        }
        return false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLoyaltyEnabled() {
        return loyaltyEnabled;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Walks the whole list and keeps the last entry whose station id equals this stationId
     * (ignoring case) and whose evse is not empty. If none matches, the current detail stays
     * unchanged. stationId must be set before calling, and list must not be null.
     */
    public void setCompareEniChargeStatusDetail(List<EniChargeStatusDetail> list) {
        for (EniChargeStatusDetail listElement: list) {
           if((stationId.equalsIgnoreCase(listElement.getStationId())) && (!listElement.getEvse().isEmpty()))
               eniChargeStatusDetail = listElement;
        }

    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEniChargeStatusDetail(EniChargeStatusDetail eniChargeStatusDetail) {
            this.eniChargeStatusDetail = eniChargeStatusDetail;
    }

    public void setEvseId(String evseId) {
        this.evseId = evseId;
    }

    public void setFilters(List<Filter> filters) {
        this.filters = filters;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLoyaltyEnabled(boolean loyaltyEnabled) {
        this.loyaltyEnabled = loyaltyEnabled;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimestampEniChargeStatus(long timestampEniChargeStatus) {
        this.timestampEniChargeStatus = timestampEniChargeStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor's read order field for field. A
        // new field has to be added at the same position on both sides.
        dest.writeString(this.address);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.city);
        dest.writeString(this.province);
        dest.writeString(this.country);
        // Writes a 0 flag byte for a null distance, or a 1 followed by the value, so the reader
        // knows whether a double follows.
        if (this.distance==null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.distance);
        }
        dest.writeString(this.stationId);
        // writeTypedList accepts a null list, and createTypedArrayList on the reading side returns
        // null for it.
        dest.writeTypedList(this.filters);
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        dest.writeString(this.status);
        dest.writeByte((byte) (this.loyaltyEnabled ? 1 : 0));
        dest.writeString(this.evseId);
        // writeParcelable records the object's class with it, and the reader passes the
        // EniChargeStatusDetail class loader so that class can be resolved.
        dest.writeParcelable(eniChargeStatusDetail,flags);
        dest.writeLong(timestampEniChargeStatus);
    }

    /**
     * Copies field values from another instance. The filters list is shared by reference, so
     * changing its contents affects both objects.
     */
    public LocationData(LocationData location) {
        this.address = location.address;
        this.latitude = location.latitude;
        this.longitude = location.longitude;
        this.city = location.city;
        this.province = location.province;
        this.country = location.country;
        this.distance = location.distance;
        this.stationId = location.stationId;
        this.filters = location.filters;
        this.enabled = location.enabled;
        this.status = location.status;
        this.loyaltyEnabled = location.loyaltyEnabled;
        this.timestampEniChargeStatus = location.timestampEniChargeStatus;
        this.evseId = location.evseId;
    }

    /**
     * Mirrors writeToParcel. After country it reads the flag byte to decide whether a distance
     * double follows. The booleans come back from single bytes, where any nonzero value means
     * true.
     */
    protected LocationData(Parcel in) {
        this.address = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.city = in.readString();
        this.province = in.readString();
        this.country = in.readString();
        if (in.readByte() == 0)
            this.distance = null;
        else
            this.distance = in.readDouble();
        this.stationId = in.readString();
        this.filters = in.createTypedArrayList(Filter.CREATOR);
        this.enabled = in.readByte() != 0;
        this.status = in.readString();
        this.loyaltyEnabled = in.readByte() != 0;
        this.evseId = in.readString();
        this.eniChargeStatusDetail = in.readParcelable(EniChargeStatusDetail.class.getClassLoader());
        this.timestampEniChargeStatus = in.readLong();
    }

    public static final Creator<LocationData> CREATOR = new Creator<LocationData>() {
        @Override
        public LocationData createFromParcel(Parcel source) {
            return new LocationData(source);
        }

        @Override
        public LocationData[] newArray(int size) {
            return new LocationData[size];
        }
    };

    /**
     * Null distances sort after all known ones, and two nulls compare equal; otherwise
     * Double.compareTo decides. Sorting distances 2.5, null and 1.0 gives 1.0, 2.5, null.
     */
    @Override
    public int compareTo(LocationData anotherLocation) {
        if (this.distance == null && anotherLocation.distance == null)
            return 0;
        else if (this.distance == null)
            return 1;
        else if (anotherLocation.distance == null)
            return -1;
        else
            return this.distance.compareTo(anotherLocation.distance);
    }

    @Override
    public int describeContents() {
        return 0;
    }



}
