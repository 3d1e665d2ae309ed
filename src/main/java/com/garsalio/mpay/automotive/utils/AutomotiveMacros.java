/*
 * Collects shared constants and process-wide mutable state for the car app: service kinds, a
 * distance threshold, fixed colors, and static flags that any class can read or change.
 */
package com.garsalio.mpay.automotive.utils;

import android.graphics.Color;

import androidx.car.app.model.CarColor;

public class AutomotiveMacros {

    public enum EniServices {
        PARKING, PARKING_RESERVATION, RECHARGE, RECHARGE_RESERVATION, REFUEL
    }

    public final static CharSequence defaultChannelName = "Default Channel";

    /**
     * Inclusive upper bound used by LocationUtils.filterNearby, in the same unit that
     * AppUtils.distanceKm returns.
     */
    public static double distanceThreshold = 0.02;

    /**
     * Each color passes the same value for both arguments, so the light and dark variants look the
     * same.
     */
    public static CarColor colorBlack = CarColor.createCustom(Color.BLACK, Color.BLACK);
    public static CarColor colorYellow = CarColor.createCustom(Color.parseColor("#ffd300"), Color.parseColor("#ffd300"));
    public static CarColor colorGray = CarColor.createCustom(Color.parseColor("#757575"), Color.parseColor("#757575"));
    public static CarColor colorWhite = CarColor.createCustom(Color.WHITE, Color.WHITE);
    public static CarColor colorGreen = CarColor.createCustom(Color.parseColor("#1d990f"), Color.parseColor("#1d990f"));
    public static CarColor colorRed = CarColor.createCustom(Color.parseColor("#CD3942"), Color.parseColor("#CD3942"));
    public static CarColor colorBlue = CarColor.createCustom(Color.parseColor("#007AA9"), Color.parseColor("#007AA9"));

    /**
     * Plain static fields: they keep their values for the life of the process and every reader
     * sees the same copy; none is reset here.
     */
    public static boolean reservationActive = false;
    public static boolean rechargeInProgress = false;
    public static boolean navigatingToParking = false;
    public static boolean navigationJustStarted = false;
    public static boolean navigationInProgress = false;
    public static boolean useTestPosition = false;
    public static boolean useDefaultArrivalRadius = false;
    public static boolean navigationLaunched = false;
    public static boolean fixedArrivalRadius = false;
    public static boolean useParkingPosition = false;

    public enum LocationPermissionStatus {
        DENIED
    }

    public enum AndroidAutoMultiCardStatus {
        WAITING, COMPLETE, CANCELED, ERROR
    }
}
