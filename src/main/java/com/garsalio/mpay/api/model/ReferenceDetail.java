/*
 * Holds one place lookup result and builds a short address from its address components.
 * getAddressComponent scans the component list for the first entry tagged with a given type string
 * and returns its long or short name. getFormattedAddress calls it for a fixed sequence of types
 * and joins the non-empty values with commas. Result and AddressComponent are inner classes
 * carrying the raw lookup data.
 */
package com.garsalio.mpay.api.model;

import java.io.Serializable;
import java.util.List;

public class ReferenceDetail implements Serializable {
    /**
     * These strings are compared with the entries of each component's types list by
     * getAddressComponent.
     */
    public static final String TYPE_COUNTRY = "country";
    public static final String TYPE_POSTAL_CODE = "postal_code";
    public static final String TYPE_STREET_NAME = "route";
    public static final String TYPE_STREET_NUMBER = "street_number";

    public static final String TYPE_CITY = "administrative_area_level_3";
    public static final String TYPE_LOCALITY = "locality";
    public static final String TYPE_PROVINCE = "administrative_area_level_2";
    public static final String TYPE_REGION = "administrative_area_level_1";
    private Result result;

    /**
     * Returns the short or long name of the first component whose types contain type. Returns null
     * when result is null, its component list is null, or no component matches. The break means
     * later matches are ignored.
     */
    public String getAddressComponent(String type, boolean isShort) {
        String toReturn = null;

        if (result != null) {
            if (result.getAddress_components() != null) {
                for (AddressComponent component : result.getAddress_components()) {
                    if (component.getTypes().contains(type)) {
                        if (isShort) {
                            toReturn = component.getShort_name();
                        } else {
                            toReturn = component.getLong_name();
                        }
                        break;
                    }
                }
            }
        }

        return toReturn;
    }

    /**
     * Joins, in order, street name, street number, postal code, locality (or the city level when
     * locality is absent or empty) and the short province name, skipping null or empty parts and
     * separating the rest with ", ". With route A, street_number 1, no locality, city C and short
     * province P, the result is "A, 1, C, P". With no matches it is the empty string. Each check
     * calls getAddressComponent again, rescanning the list.
     */
    public String getFormattedAddress() {
        String formattedAddress = "";

        if (getAddressComponent(TYPE_STREET_NAME, false) != null && !getAddressComponent(TYPE_STREET_NAME, false).isEmpty()) {
            formattedAddress = getAddressComponent(TYPE_STREET_NAME, false);
        }

        if (getAddressComponent(TYPE_STREET_NUMBER, false) != null && !getAddressComponent(TYPE_STREET_NUMBER, false).isEmpty()) {
            // The separator is added only once something precedes it, so no leading comma is
            // produced.
            if (!formattedAddress.isEmpty()) {
                formattedAddress += ", ";
            }

            formattedAddress += getAddressComponent(TYPE_STREET_NUMBER, false);
        }

        if (getAddressComponent(TYPE_POSTAL_CODE, false) != null && !getAddressComponent(TYPE_POSTAL_CODE, false).isEmpty()) {
            if (!formattedAddress.isEmpty()) {
                formattedAddress += ", ";
            }

            formattedAddress += getAddressComponent(TYPE_POSTAL_CODE, false);
        }

        if (getAddressComponent(TYPE_LOCALITY, false) != null && !getAddressComponent(TYPE_LOCALITY, false).isEmpty()) {
            if (!formattedAddress.isEmpty()) {
                formattedAddress += ", ";
            }

            formattedAddress += getAddressComponent(TYPE_LOCALITY, false);
        } else if (getAddressComponent(TYPE_CITY, false) != null && !getAddressComponent(TYPE_CITY, false).isEmpty()) {
            if (!formattedAddress.isEmpty()) {
                formattedAddress += ", ";
            }
            formattedAddress += getAddressComponent(TYPE_CITY, false);
        }

        // Uses the short name here, unlike the other parts, which use the long name.
        if (getAddressComponent(TYPE_PROVINCE, true) != null && !getAddressComponent(TYPE_PROVINCE, true).isEmpty()) {
            if (!formattedAddress.isEmpty()) {
                formattedAddress += ", ";
            }

            formattedAddress += getAddressComponent(TYPE_PROVINCE, true);
        }

        return formattedAddress;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing ReferenceDetail; its
     * formatted_address is stored as given and is not used by getFormattedAddress.
     */
    public class Result implements Serializable {
        private List<AddressComponent> address_components;
        private String formatted_address;
        private Geometry geometry;

        public List<AddressComponent> getAddress_components() {
            return address_components;
        }

        public String getFormatted_address() {
            return formatted_address;
        }

        public Geometry getGeometry() {
            return geometry;
        }

        public void setAddress_components(List<AddressComponent> address_components) {
            this.address_components = address_components;
        }

        public void setFormatted_address(String formatted_address) {
            this.formatted_address = formatted_address;
        }

        public void setGeometry(Geometry geometry) {
            this.geometry = geometry;
        }
    }

    public class AddressComponent implements Serializable {
        private String long_name;
        private String short_name;
        private List<String> types;

        public String getLong_name() {
            return long_name;
        }

        public String getShort_name() {
            return short_name;
        }

        public List<String> getTypes() {
            return types;
        }

        public void setLong_name(String long_name) {
            this.long_name = long_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public void setTypes(List<String> types) {
            this.types = types;
        }
    }
}
