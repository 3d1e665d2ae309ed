/*
 * Holds one decoded address lookup result and turns its list of typed address parts into a single
 * display line. Gson fills addressComponents and geometry from the JSON keys. getFormattedAddress
 * then scans the components once for each wanted type, using the TYPE_ constants as the tags to
 * look for, and joins what it finds. AddressComponent exposes its private fields only through
 * static accessors that take the component as an argument.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @SerializedName("address_components")
    private List<AddressComponent> addressComponents;

    @SerializedName("geometry")
    private Geometry geometry;

    /**
     * Type tags are matched exactly against each component's types list. The order of the passes
     * in getFormattedAddress, not the order here, sets the output order.
     */
    public static final String TYPE_CITY = "administrative_area_level_3";

    public static final String TYPE_POSTAL_CODE = "postal_code";

    public static final String TYPE_PROVINCE = "administrative_area_level_2";

    public static final String TYPE_STREET_NAME = "route";

    public static final String TYPE_STREET_NUMBER = "street_number";

    /**
     * Builds street name, street number, postal code, city and province, each from the first
     * matching component, joined by ", ". A missing part is skipped and leaves no stray separator.
     * Example: route "Via Roma", street_number "10", postal_code "00100", city "Roma" and province
     * short name "RM" give "Via Roma, 10, 00100, Roma, RM". With no route the line starts at "10".
     * Returns an empty string when nothing matches. addressComponents must be non-null.
     */
    public String getFormattedAddress() {
        String address = "";

        for (int i = 0; i < addressComponents.size(); i++) {
            if (AddressComponent.getTypes(addressComponents.get(i)).contains(TYPE_STREET_NAME)) {
                address = address.concat(AddressComponent.getLongName(addressComponents.get(i)));
                break;
            }
        }

        for (int i = 0; i < addressComponents.size(); i++) {
            if (AddressComponent.getTypes(addressComponents.get(i)).contains(TYPE_STREET_NUMBER)) {
                if (!address.isEmpty()) address = address.concat(", ");
                address = address.concat(AddressComponent.getLongName(addressComponents.get(i)));
                break;
            }
        }

        for (int i = 0; i < addressComponents.size(); i++) {
            if (AddressComponent.getTypes(addressComponents.get(i)).contains(TYPE_POSTAL_CODE)) {
                if (!address.isEmpty()) address = address.concat(", ");
                address = address.concat(AddressComponent.getLongName(addressComponents.get(i)));
                break;
            }
        }

        for (int i = 0; i < addressComponents.size(); i++) {
            if (AddressComponent.getTypes(addressComponents.get(i)).contains(TYPE_CITY)) {
                if (!address.isEmpty()) address = address.concat(", ");
                address = address.concat(AddressComponent.getLongName(addressComponents.get(i)));
                break;
            }
        }

        for (int i = 0; i < addressComponents.size(); i++) {
            if (AddressComponent.getTypes(addressComponents.get(i)).contains(TYPE_PROVINCE)) {
                if (!address.isEmpty()) address = address.concat(", ");
                address = address.concat(AddressComponent.getShortName(addressComponents.get(i)));// Use short name for province
                break;
            }
        }

        return address;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    private class AddressComponent {

        @SerializedName("long_name")
        private String longName;

        @SerializedName("short_name")
        private String shortName;

        @SerializedName("types")
        private List<String> types;

        static String getLongName(AddressComponent addressComponent) {
            return addressComponent.longName;
        }

        static String getShortName(AddressComponent addressComponent) {
            return addressComponent.shortName;
        }

        static List getTypes(AddressComponent addressComponent) {
            return addressComponent.types;
        }
    }

}
