/*
 * Holds amount limits and a list of preset DefaultAmount entries, with helpers that look up,
 * reverse, index or filter that list. The full amounts for credit card and multicard fall back to
 * minAmount when negative.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SettingsDefaultAmount implements Serializable {

    @SerializedName("minAmount")
    private int minAmount;

    @SerializedName("maxAmount")
    private int maxAmount;

    @SerializedName("defaultAmount")
    private List<DefaultAmount> defaultAmount;

    @SerializedName("fullAmountCreditCard")
    private int fullAmountCreditCard;

    @SerializedName("fullAmountMulticard")
    private int fullAmountMulticard;

    /**
     * A negative value means not set. With fullAmountCreditCard -1 and minAmount 500 this returns
     * 500, while 0 is returned as 0.
     */
    public int getCreditCardFullAmount() {
        return fullAmountCreditCard < 0 ? minAmount : fullAmountCreditCard;
    }

    /**
     * Replaces a null list with an empty one stored in the field, so later calls and the caller
     * share that same list.
     */
    public List<DefaultAmount> getDefaultAmount() {
        if(defaultAmount==null) {
            defaultAmount = new ArrayList<DefaultAmount>();
        }

        return defaultAmount;
    }


    /**
     * Returns the amount of the first entry whose type equals the argument, or -1 when none match
     * or the list is null.
     */
    public int getFullAmount(String type) {
        if(defaultAmount != null) {
            for (DefaultAmount da : defaultAmount) {
                if (da.getType().equals(type)) return da.getAmount();
            }
        }
        return -1;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public int getMulticardFullAmount() {
        return fullAmountMulticard < 0 ? minAmount : fullAmountMulticard;
    }

    public List<DefaultAmount> getReversedDefaultAmount() {
        if(defaultAmount == null)
            return new ArrayList<DefaultAmount>();

        List<DefaultAmount> reversed = new ArrayList<>(defaultAmount);
        Collections.reverse(reversed);
        return reversed;
    }

    public void setDefaultAmount(List<DefaultAmount> defaultAmount) {
        this.defaultAmount = defaultAmount;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    /**
     * The index must not be negative. An index past the end yields a new entry of 1000 with type
     * default_amount, which is not added to the list.
     */
    public DefaultAmount getDefaultAmount(int default_amount_index) {
        if(defaultAmount==null) {
            defaultAmount = new ArrayList<DefaultAmount>();
        }

        if(defaultAmount.size() > default_amount_index) {
            return defaultAmount.get(default_amount_index);
        }

        return new DefaultAmount(1000,"default_amount");
    }

    /**
     * Keeps, in list order, the entries whose amount is at least the threshold and that the
     * optional exclusion list does not contain by equals. Example: amounts 10, 20 and 50 with
     * threshold 20 and exclusion [50] give [20].
     */
    public List<DefaultAmount> getDefaultAmount(int amount, List<DefaultAmount> computedDefaultAmount) {
        List<DefaultAmount> filteredAmounts = new ArrayList<>();
        if(defaultAmount!=null) {
            for(DefaultAmount a : defaultAmount) {
                if(a.getAmount() >= amount) {
                    if(computedDefaultAmount == null) {
                        filteredAmounts.add(a);
                    } else if(!computedDefaultAmount.contains(a)) {
                        filteredAmounts.add(a);
                    }
                }
            }
        }
        return filteredAmounts;
    }
}
