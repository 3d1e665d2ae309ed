/*
 * Builds the fixed four-entry car and motorbike style lists, flagging the entry that matches the
 * selected style, and maps style codes to small and large drawable ids. The list builders compare
 * ignoring case, but both icon methods switch on the exact string, and both send unknown codes to
 * the CITYCAR icon.
 */
package com.garsalio.mpay.utility;

import com.garsalio.enilive.R;
import com.garsalio.mpay.model.VehicleStyleAdapterModel;

import java.util.ArrayList;
import java.util.List;

public class VehicleStyleUtils {

    /**
     * Order is fixed as CITYCAR, BERLINA, SUV, SPORT; a null or unmatched style leaves every entry
     * unselected, and at most one entry can be selected.
     */
    public static List<VehicleStyleAdapterModel> getCarStyleModels( String selectedStyle) {

        List<VehicleStyleAdapterModel> carStyleModels = new ArrayList<>();

        VehicleStyleAdapterModel cityCar = new VehicleStyleAdapterModel("CITYCAR", null != selectedStyle && selectedStyle.equalsIgnoreCase("CITYCAR"));
        VehicleStyleAdapterModel berlina = new VehicleStyleAdapterModel("BERLINA", null != selectedStyle && selectedStyle.equalsIgnoreCase("BERLINA"));
        VehicleStyleAdapterModel suv = new VehicleStyleAdapterModel("SUV", null != selectedStyle && selectedStyle.equalsIgnoreCase("SUV"));
        VehicleStyleAdapterModel sport = new VehicleStyleAdapterModel("SPORT", null != selectedStyle && selectedStyle.equalsIgnoreCase("SPORT"));

        carStyleModels.add(cityCar);
        carStyleModels.add(berlina);
        carStyleModels.add(suv);
        carStyleModels.add(sport);

        return carStyleModels;
    }

    /**
     * Order is fixed as SCOOTER, MOTOCROSS, NAKED, SUPERBIKE, with the same selection rules as the
     * car list; a car style such as "SUV" selects nothing here.
     */
    public static List<VehicleStyleAdapterModel> getMotoStyleModels( String selectedStyle) {

        List<VehicleStyleAdapterModel> motoStyleModels = new ArrayList<>();

        VehicleStyleAdapterModel scooter = new VehicleStyleAdapterModel("SCOOTER", null != selectedStyle && selectedStyle.equalsIgnoreCase("SCOOTER"));
        VehicleStyleAdapterModel motocross = new VehicleStyleAdapterModel("MOTOCROSS", null != selectedStyle && selectedStyle.equalsIgnoreCase("MOTOCROSS"));
        VehicleStyleAdapterModel naked = new VehicleStyleAdapterModel("NAKED", null != selectedStyle && selectedStyle.equalsIgnoreCase("NAKED"));
        VehicleStyleAdapterModel superbike = new VehicleStyleAdapterModel("SUPERBIKE", null != selectedStyle && selectedStyle.equalsIgnoreCase("SUPERBIKE"));

        motoStyleModels.add(scooter);
        motoStyleModels.add(motocross);
        motoStyleModels.add(naked);
        motoStyleModels.add(superbike);

        return motoStyleModels;
    }

    /**
     * Icon numbering follows the list order: SCOOTER 1, MOTOCROSS 2, NAKED 3, SUPERBIKE 4 for
     * motorbikes, and CITYCAR 1, BERLINA 2, SUV 3, SPORT 4 for cars.
     */
    public static int getLargeStyleIcon(String type){
        if(null != type && !type.isEmpty()) {
            // Matching is exact: "suv" is not "SUV" and falls to the default CITYCAR icon, even
            // though the list builders would select it.
            switch (type) {
                case "MOTOCROSS": {
                    return R.drawable.ic_vehicle_moto_style_2_big;
                }

                case "SUPERBIKE": {
                    return R.drawable.ic_vehicle_moto_style_4_big;

                }

                case "SCOOTER": {
                    return R.drawable.ic_vehicle_moto_style_1_big;

                }

                case "SUV": {
                    return R.drawable.ic_vehicle_car_style_3_big;

                }

                case "NAKED": {
                    return R.drawable.ic_vehicle_moto_style_3_big;

                }

                case "SPORT": {
                    return R.drawable.ic_vehicle_car_style_4_big;

                }

                case "BERLINA": {
                    return R.drawable.ic_vehicle_car_style_2_big;

                }

                case "CITYCAR":
                // CITYCAR and any unknown code share the first car style icon.
                default: {
                    return R.drawable.ic_vehicle_car_style_1_big;
                }
            }
        }
        // Null or empty codes get the same fallback icon as CITYCAR.
        return R.drawable.ic_vehicle_car_style_1_big;
    }

    /**
     * Small-icon counterpart of getLargeStyleIcon, with the same codes, exact matching and
     * fallbacks, returning the drawables without the big suffix.
     */
    public static int getStyleIcon(String type){

        if(null != type && !type.isEmpty()) {
            switch (type) {
                case "MOTOCROSS": {
                    return R.drawable.ic_vehicle_moto_style_2;
                }

                case "SUPERBIKE": {
                    return R.drawable.ic_vehicle_moto_style_4;

                }

                case "SCOOTER": {
                    return R.drawable.ic_vehicle_moto_style_1;

                }

                case "SUV": {
                    return R.drawable.ic_vehicle_car_style_3;

                }

                case "NAKED": {
                    return R.drawable.ic_vehicle_moto_style_3;

                }

                case "SPORT": {
                    return R.drawable.ic_vehicle_car_style_4;

                }

                case "BERLINA": {
                    return R.drawable.ic_vehicle_car_style_2;

                }

                case "CITYCAR":
                default: {
                    return R.drawable.ic_vehicle_car_style_1;
                }
            }
        }
        return R.drawable.ic_vehicle_car_style_1;
    }
}
