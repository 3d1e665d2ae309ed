/*
 * Wraps the list of mobile phones from the JSON key "mobilePhones" and picks out the first active
 * (status 1) or first pending (status 0) phone by scanning it in list order.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactData implements Serializable {

    @SerializedName("mobilePhones")
    private List<MobilePhone> mobilePhoneList;

    /**
     * Starting with an empty list lets both lookups return null instead of throwing when no phones
     * were set.
     */
    public ContactData() {
        mobilePhoneList = new ArrayList<>();
    }

    public MobilePhone getActivePhoneNumber() {
        for (MobilePhone phone : mobilePhoneList) {
            // The null check must come first because comparing with 1 unboxes the status.
            if (phone.getStatus() != null && phone.getStatus() == 1) { // status = 1 => active
                return phone;
            }
        }
        return null;
    }

    public List<MobilePhone> getMobilePhoneList() {
        return mobilePhoneList;
    }

    public MobilePhone getPendingPhoneNumber() {
        for (MobilePhone phone : mobilePhoneList) {
            if (phone.getStatus() != null && phone.getStatus() == 0) { // status = 0 => pending
                return phone;
            }
        }
        return null;
    }

    public void setMobilePhoneList(List<MobilePhone> mobilePhoneList) {
        this.mobilePhoneList = mobilePhoneList;
    }
}
