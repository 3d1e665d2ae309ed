/*
 * Checks pumps and transactions against the voucher exclusion product codes read from the
 * session's application settings, with each method reading the settings afresh. Codes compare
 * ignoring case, and a null or empty exclusion list excludes nothing.
 */
package com.garsalio.mpay.utility;

import app.session2.AppSession;

import com.garsalio.mpay.library.network.message.model.Pump;
import com.garsalio.mpay.library.network.message.model.Refuel;
import com.garsalio.mpay.library.network.message.model.Transaction;

import java.util.ArrayList;
import java.util.List;

public class VoucherExclusionUtils {
    /**
     * Returns the pump's own spellings of excluded fuel types in exclusion-list order, without
     * exact duplicates; e.g. exclusions ["gg","SP"] and pump ["SP","GG","MT"] give ["GG","SP"].
     */
    public static List<String> getExcludedFuelTypes(Pump pump){
        List<String> excludedFuelTypes = new ArrayList<>();
        ArrayList<String> excludedFuelTypesList = (ArrayList<String>) AppSession.getInstance().getApplicationSettings().getVoucherExclusionProducts();
        if(excludedFuelTypesList != null && !excludedFuelTypesList.isEmpty()){
            for(String excludedFuelType : excludedFuelTypesList){
                if(pump.getFuelType() != null){
                    for(String fuelType : pump.getFuelType()){
                        if(excludedFuelType.equalsIgnoreCase(fuelType)){
                            if(!excludedFuelTypes.contains(fuelType)) {
                                excludedFuelTypes.add(fuelType);
                            }
                        }
                    }
                }
            }
        }
        return excludedFuelTypes;
    }

    /**
     * Repeats the collection done by getExcludedFuelTypes before comparing counts.
     */
    public static boolean areAllFuelTypesExcluded(Pump pump) {
        if(pump == null){
            return false;
        }
        List<String> excludedFuelTypes = new ArrayList<>();
        ArrayList<String> excludedFuelTypesList = (ArrayList<String>) AppSession.getInstance().getApplicationSettings().getVoucherExclusionProducts();
        if(excludedFuelTypesList != null && !excludedFuelTypesList.isEmpty()){
            for(String excludedFuelType : excludedFuelTypesList){
                if(pump.getFuelType() != null){
                    for(String fuelType : pump.getFuelType()){
                        if(excludedFuelType.equalsIgnoreCase(fuelType)){
                            if(!excludedFuelTypes.contains(fuelType)) {
                                excludedFuelTypes.add(fuelType);
                            }
                        }
                    }
                }
            }
        }
        // True only when the count of distinct excluded types equals the pump's fuel type count: a
        // pump listing "GG" twice with exclusion "GG" gives 1 vs 2, false, while an empty fuel
        // list gives 0 vs 0, true.
        return excludedFuelTypesList != null && !excludedFuelTypesList.isEmpty() && pump.getFuelType() != null && pump.getFuelType().size() == excludedFuelTypes.size();
    }

    public static boolean isVoucherAllowed(Transaction transaction){
        ArrayList<String> excludedFuelTypesList = (ArrayList<String>) AppSession.getInstance().getApplicationSettings().getVoucherExclusionProducts();
        if(excludedFuelTypesList != null && !excludedFuelTypesList.isEmpty()){
            for(String excludedFuelType : excludedFuelTypesList){
                // Only the first refuel's product description is checked; a null description
                // matches nothing, so the voucher stays allowed.
                if(excludedFuelType.equalsIgnoreCase(((Refuel) transaction.getRefuel().get(0)).getProductDescription())){
                    return false;
                }
            }
        }
       return true;
    }
}
