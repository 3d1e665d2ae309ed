/*
 * Picks a drawable id for a service name by a case-insensitive match on three names, falling back
 * to a generic services icon for null, empty or unknown names.
 */
package com.garsalio.mpay.utility;

import com.garsalio.enilive.R;

public class ServiceIconUtils {

    public static int getServiceIcon(String serviceName){
        if (serviceName != null && !serviceName.isEmpty()) {
            switch (serviceName.toUpperCase()) {
                case "RETURN":
                    return R.drawable.ic_return_product;
                case "REPLACEMENT":
                    return R.drawable.ic_sostituzione_telepass;
                case "PURCHASE":
                    return R.drawable.ic_telepass_purchase_;
            }
        }
        return R.drawable.ic_another_services;
    }
}
