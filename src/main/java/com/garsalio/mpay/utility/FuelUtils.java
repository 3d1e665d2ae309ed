/*
 * Maps a fuel type code to a background color id, a text color id and a localized name, each by a
 * case-insensitive switch over the same eight codes. Unknown codes fall back to fixed ids in the
 * two color lookups, while the name lookup returns null.
 */
package com.garsalio.mpay.utility;

import android.content.Context;

import com.garsalio.enilive.R;

public class FuelUtils {
    public static int getFuelBackgroundColor(String fuelTypeCode) {
        // Upper-casing makes "sp" and "SP" equivalent; a null code throws NullPointerException
        // here, as in the other two methods.
        switch (fuelTypeCode.toUpperCase()){
            case "SP":
                return  R.color.green_super_bg;
            case "BS":
                return  R.color.real_black;
            case "GG":
                return  R.color.yellow_diesel;
            case "BD":
                return  R.color.real_black;
            case "MT":
                return  R.color.blue_metano_bg;
            case "HY":
            // HY falls through to GP, so both get the same light blue background.
            case "GP":
                return  R.color.light_blue_gpl_bg;
            case "HV":
                return  R.color.blue_hvo;
        }
        // Unknown codes, e.g. "XX", get the same black background as BS and BD.
        return R.color.real_black;
    }

    public static int getFuelTextColor(String fuelTypeCode) {
        switch (fuelTypeCode.toUpperCase()){
            case "SP":
                return R.color.ds_default_grey;
            case "BS":
                return R.color.green_super;
            case "GG":
                return  R.color.ds_default_grey;
            case "BD":
                return R.color.yellow_diesel;
            case "MT":
                return  R.color.white;
            case "HY":
                return  R.color.ds_default_grey;
            case "HV":
                return  R.color.white;
            case "GP":
                return  R.color.ds_default_grey;
        }
        return R.color.ds_default_grey;
    }

    public static String getFuelName(String fuelTypeCode, Context context) {
        switch (fuelTypeCode.toUpperCase()){
            case "SP":
                return context.getString(R.string.super_oil);
            case "BS":
                return context.getString(R.string.super_plus);
            case "GG":
                return context.getString(R.string.diesel);
            case "BD":
                return context.getString(R.string.diesel_plus);
            case "MT":
                return context.getString(R.string.metano);
            case "HY":
                return context.getString(R.string.hydrogen);
            case "GP":
                return context.getString(R.string.gpl);
            case "HV":
                return context.getString(R.string.hvolution);
        }
        // Unknown codes return null rather than a string, so callers showing the name must handle
        // null.
        return null;
    }
}
