/*
 * Holds a user's payment methods as read from JSON by Gson, plus enrollment flags and two residual
 * counters, and answers selection queries over paymentMethodList. Each query walks the list in
 * stored order and filters by exact type strings ("credit_card", "multicard", "credit_voucher",
 * "paypal") and by the numeric status. It then returns the first match, a count or a new list. A
 * null list gives null, 0 or an empty list rather than an exception. The Google Pay and solrabex
 * entries are never taken from the list; they are built fresh on each call.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PaymentData implements Serializable {
    /**
     * The source for every query below; it may be null when the JSON omits it. The queries read it
     * but never modify it.
     */
    @SerializedName("paymentMethodList")
    private List<PaymentMethod> paymentMethodList;

    /**
     * Stored and returned only; none of the queries in this class look at it.
     */
    @SerializedName("migratedPaymentMethodList")
    private List<PaymentMethod> migratedPaymentMethodList;

    @SerializedName("solrabexEnrolled")
    private boolean solrabexEnrolled;

    @SerializedName("googlePayEnrolled")
    private boolean googlePayEnrolled;

    @SerializedName("useVoucher")
    private boolean useVoucher;
    /**
     * Plain ints with no range checks; no logic in this class reads them or the boolean flags.
     */
    @SerializedName("residualVoucher")
    private int residualVoucher;
    @SerializedName("residualCap")
    private int residualCap;

    public PaymentData() {
    }

    /**
     * One pass keeps entries as follows. Vouchers are kept only when includeVoucher is set. Credit
     * cards need status 1 or 2, and Amex (case-insensitive) also needs includeAmex. Multicards
     * need includeMulticard, and then any status if allMulticardStatuses or else only status 2.
     * PayPal needs includePaypal and status 1 or 2. Example: a voucher, a status-2 Amex card and a
     * status-1 multicard with flags (true, true, false, false, false) keep only the voucher.
     */
    public List<PaymentMethod> getActivePaymentMethodList(boolean includeVoucher, boolean includeMulticard, boolean allMulticardStatuses, boolean includeAmex, boolean includePaypal) {
        List<PaymentMethod> activePaymentMethodList = new ArrayList<>();

        if (getPaymentMethodList() != null) {
            for (PaymentMethod pm : getPaymentMethodList()) {
                if (pm.getType().equals("credit_voucher") && includeVoucher) {
                    activePaymentMethodList.add(pm);
                } else if ((pm.getType().equals("credit_card")) && pm.isActive()) {
                    if (pm.getBrand().equalsIgnoreCase("Amex")) {
                        if (includeAmex) {
                            activePaymentMethodList.add(pm);
                        }
                    } else {
                        activePaymentMethodList.add(pm);
                    }
                } else if (allMulticardStatuses && includeMulticard && pm.getType().equals("multicard")) {
                    activePaymentMethodList.add(pm);
                } else if (!allMulticardStatuses && includeMulticard && pm.getType().equals("multicard") && pm.isVerified()) {
                    activePaymentMethodList.add(pm);
                } else if (includePaypal && pm.getType().equalsIgnoreCase("paypal") && pm.isActive()) {
                    activePaymentMethodList.add(pm);
                }
            }
        }
        // Sorted by PaymentMethod.compareTo, so default entries come before the rest and
        // non-default vouchers go to the end, whatever the input order.
        Collections.sort(activePaymentMethodList);
        return activePaymentMethodList;
    }

    //CREDITCARD PAYMENT METHOD (non-zero status)
    public PaymentMethod getCreditCardPaymentMethod() {
        // Status is only checked against 0 and the default flag is ignored, so this is simply the
        // first such card in list order.
        if (getPaymentMethodList() != null) {
            for (PaymentMethod pm : getPaymentMethodList()) {
                if ((pm.getType().equals("credit_card")) && (pm.getStatus() != 0)) {
                    return pm;
                }
            }
        }
        return null;
    }

    /**
     * The first pass returns the first entry in list order that is both default and allowed. That
     * is a credit card with nonzero status (Amex only with includeAmex), a multicard (any status
     * with allMulticardStatuses, else status 2), or a PayPal entry with nonzero status. A default
     * Amex rejected by includeAmex is skipped and the scan goes on to later entries.
     */
    public PaymentMethod getDefaultPaymentMethod(boolean includeVoucher, boolean includeMulticard, boolean allMulticardStatuses, boolean includeAmex, boolean includePaypal) {
        PaymentMethod defaultPaymentMethod;

        if (getPaymentMethodList() != null) {
            for (PaymentMethod pm : getPaymentMethodList()) {
                if (((pm.getType().equals("credit_card")) && (pm.isDefaultMethod())) && pm.getStatus() != 0) {
                    if (!pm.getBrand().equalsIgnoreCase("Amex") || includeAmex) {
                        defaultPaymentMethod = pm;
                        return defaultPaymentMethod;
                    }
                } else if (allMulticardStatuses && includeMulticard && pm.getType().equals("multicard") && pm.isDefaultMethod()) {
                    return pm;
                } else if (!allMulticardStatuses && includeMulticard && (pm.getType().equals("multicard")) && (pm.isDefaultMethod()) && (pm.getStatus() == 2)) {
                    return pm;
                } else if (includePaypal && (pm.getType().equalsIgnoreCase("paypal")) && (pm.isDefaultMethod()) && (pm.getStatus() != 0)) {
                    return pm;
                }
            }
        }

        // Reached only when no default method qualified. It returns the first voucher whether or
        // not it is marked default, so a qualifying default card always wins over a voucher.
        if (getPaymentMethodList() != null && includeVoucher) {
            for (PaymentMethod pm : getPaymentMethodList()) {
                if (pm.getType().equals("credit_voucher")) {
                    return pm;
                }
            }
        }
        return null;
    }

    /**
     * Any credit card matches here regardless of status, while PayPal needs nonzero status.
     * "paypal" is compared case-sensitively, unlike the equalsIgnoreCase used in
     * getActivePaymentMethodList and getDefaultPaymentMethod.
     */
    public PaymentMethod getFirstPaymentMethod() {
        if (getPaymentMethodList() != null) {
            for (PaymentMethod pm : getPaymentMethodList()) {
                if ((pm.getType().equals("credit_card")) || ((pm.getType().equals("paypal")) && (pm.getStatus() != 0))) {
                    return pm;
                }
            }
        }
        return null;
    }

    /**
     * Each call returns a new object with no id and status 0. It is not added to
     * paymentMethodList, so the list queries never see it.
     */
    public PaymentMethod getGooglePayPaymentMethod() {
        PaymentMethod gopayPaymentMethod = new PaymentMethod();
        gopayPaymentMethod.setType("googlepay");
        gopayPaymentMethod.setBrand("googlepay");
        return gopayPaymentMethod;
    }

    public List<PaymentMethod> getMigratedPaymentMethodList() {
        return migratedPaymentMethodList;
    }

    /**
     * Same as getMulticardPaymentMethod but also accepts status 0; any status outside 0 to 2 is
     * still skipped.
     */
    public PaymentMethod getMulticardAllStatusPaymentMethod() {
        if (getPaymentMethodList() != null) {
            for (PaymentMethod pm : getPaymentMethodList()) {
                if (pm.getType().equals("multicard") && (pm.getStatus() == 1 || pm.getStatus() == 2 || pm.getStatus() == 0)) {
                    return pm;
                }
            }
        }
        return null;
    }

    public PaymentMethod getMulticardPaymentMethod() {
        if (getPaymentMethodList() != null) {
            for (PaymentMethod pm : getPaymentMethodList()) {
                if (pm.getType().equals("multicard") && (pm.getStatus() == 1 || pm.getStatus() == 2)) {
                    return pm;
                }
            }
        }
        return null;
    }

    /**
     * Never returns null. It collects every multicard with status 1 or 2, in list order, and is
     * the input for both has…Multicard checks.
     */
    public List<PaymentMethod> getMulticardPaymentMethods() {
        List<PaymentMethod> listPm = new ArrayList<>();
        if (getPaymentMethodList() != null) {
            for (PaymentMethod pm : getPaymentMethodList()) {
                if (pm.getType().equals("multicard") && (pm.getStatus() == 1 || pm.getStatus() == 2)) {
                    listPm.add(pm);
                }
            }
        }
        return listPm;
    }

    /**
     * Keeps credit cards with status 1 or 2 that are not equal to chosenPaymentMethod under
     * PaymentMethod.equals. A field-identical copy is therefore excluded too, while one differing
     * only in isChecked stays. A null choice yields an empty list even when cards exist.
     */
    public List<PaymentMethod> getOtherPaymentMethod(PaymentMethod chosenPaymentMethod) {
        List<PaymentMethod> listOtherPaymentMethod = new ArrayList<>();

        if (paymentMethodList != null && chosenPaymentMethod != null) {
            // creditcard only
            for (PaymentMethod pm : paymentMethodList) {
                if ((pm.getType().equals("credit_card")) && (!pm.equals(chosenPaymentMethod)) && ((pm.getStatus() == 2) || (pm.getStatus() == 1))) {
                    listOtherPaymentMethod.add(pm);
                }
            }
        }

        return listOtherPaymentMethod;
    }

    /**
     * Both id and type must match. type is compared case-sensitively, and the Integer id is
     * unboxed for the numeric comparison.
     */
    public PaymentMethod getPaymentMethod(int id, String type) {
        if (getPaymentMethodList() != null) {
            for (PaymentMethod pm : getPaymentMethodList()) {
                if (pm.getId() == id && pm.getType().equals(type)) {
                    return pm;
                }
            }
        }
        return null;
    }

    /**
     * Counts only credit cards with nonzero status. Example: cards with statuses 0, 1 and 2 plus
     * any multicards give 2.
     */
    public int getPaymentMethodCount() {
        int paymentMethodCount = 0;
        if (getPaymentMethodList() != null) {
            for (PaymentMethod pm : getPaymentMethodList()) {
                if (pm.getType().equals("credit_card") && (pm.getStatus() != 0)) {
                    paymentMethodCount++;
                }
            }
        }
        return paymentMethodCount;
    }

    public List<PaymentMethod> getPaymentMethodList() {
        return paymentMethodList;
    }

    /**
     * Built like getGooglePayPaymentMethod: a new detached object on every call.
     */
    public PaymentMethod getSolrabexPaymentMethod() {
        PaymentMethod solrabexPaymentMethod = new PaymentMethod();
        solrabexPaymentMethod.setType("solrabex");
        solrabexPaymentMethod.setBrand("solrabex");
        return solrabexPaymentMethod;
    }

    public int getResidualCap() {
        return residualCap;
    }

    public int getResidualVoucher() {
        return residualVoucher;
    }

    /**
     * Returns the first voucher regardless of its status, default flag or the useVoucher field.
     */
    public PaymentMethod getVoucherPaymentMethod() {
        if (getPaymentMethodList() != null) {
            for (PaymentMethod pm : getPaymentMethodList()) {
                if (pm.getType().equals("credit_voucher")) {
                    return pm;
                }
            }
        }
        return null;
    }

    /**
     * Looks only at multicards with status 1 or 2 and matches the brand case-insensitively.
     */
    public boolean hasEniPeopleMulticard() {
        boolean hasEniPeopleMulticard = false;
        List<PaymentMethod> listMulticardPaymentMethod = getMulticardPaymentMethods();
        if ((null != listMulticardPaymentMethod) && (!listMulticardPaymentMethod.isEmpty())) {
            for (PaymentMethod pm : listMulticardPaymentMethod) {
                if (pm.getBrand() != null && pm.getBrand().equalsIgnoreCase("ENIPEOPLE")) {
                    hasEniPeopleMulticard = true;
                    break;
                }
            }
        }
        return hasEniPeopleMulticard;
    }

    /**
     * Because getBrand maps a null brand to "", an unbranded active multicard counts as standard.
     * This check and hasEniPeopleMulticard can both be true for the same list.
     */
    public boolean hasStandardMulticard() {
        boolean hasStandardMulticard = false;
        List<PaymentMethod> listMulticardPaymentMethod = getMulticardPaymentMethods();
        if ((null != listMulticardPaymentMethod) && (!listMulticardPaymentMethod.isEmpty())) {
            for (PaymentMethod pm : listMulticardPaymentMethod) {
                if (pm.getBrand() != null && !pm.getBrand().equalsIgnoreCase("ENIPEOPLE")) {
                    hasStandardMulticard = true;
                    break;
                }
            }
        }

        return hasStandardMulticard;
    }

    public boolean isGooglePayEnrolled() {
        return googlePayEnrolled;
    }

    public boolean isSolrabexEnrolled() {
        return solrabexEnrolled;
    }

    public boolean isUseVoucher() {
        return useVoucher;
    }

    public void setGooglePayEnrolled(boolean googlePayEnrolled) {
        this.googlePayEnrolled = googlePayEnrolled;
    }

    public void setMigratedPaymentMethodList(List<PaymentMethod> migratedPaymentMethodList) {
        this.migratedPaymentMethodList = migratedPaymentMethodList;
    }

    public void setPaymentMethodList(List<PaymentMethod> paymentMethodList) {
        this.paymentMethodList = paymentMethodList;
    }

    public void setSolrabexEnrolled(boolean solrabexEnrolled) {
        this.solrabexEnrolled = solrabexEnrolled;
    }

    public void setResidualCap(int residualCap) {
        this.residualCap = residualCap;
    }

    public void setResidualVoucher(int residualVoucher) {
        this.residualVoucher = residualVoucher;
    }

    public void setUseVoucher(boolean useVoucher) {
        this.useVoucher = useVoucher;
    }
}
