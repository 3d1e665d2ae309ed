/*
 * Holds one user's profile, and maps each field to the JSON key named in its Gson SerializedName
 * annotation. It implements Serializable, so it can be stored or passed as a whole. Most members
 * only read or write a field. A few derive answers from stored lists: feature checks look for a
 * code among the enabled functions of userStatus, pending-payment helpers filter or test entries
 * by upper-cased transaction type against LibConstants values, and plate helpers sort or search
 * the plate list. Some getters create and store an empty nested object when the field is null, and
 * a copy constructor builds a second instance with its own list containers.
 */
package com.garsalio.mpay.library.network.message.model;

import com.garsalio.mpay.library.util.LibConstants;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.text.WordUtils;

/**
 * Fields without an initializer start as null, false or 0. When deserialization goes through the
 * no-argument constructor, keys missing from the JSON keep the values that constructor sets.
 */
public class UserData implements Serializable {
    @SerializedName("fiscalCode")
    private String fiscalCode = null;

    @SerializedName("dateOfBirth")
    private DateDay dateOfBirth = null;

    @SerializedName("birthMunicipality")
    private String birthMunicipality = null;

    @SerializedName("firstName")
    private String firstName = null;

    /**
     * Null until set or until getPaymentData runs, which then creates and stores an empty
     * PaymentData.
     */
    @SerializedName("paymentData")
    private PaymentData paymentData = null;

    @SerializedName("sex")
    private String sex = null;

    @SerializedName("lastName")
    private String lastName = null;

    /**
     * The enabled functions of this status drive every feature check below that looks up a code; a
     * null status makes all of those checks return false.
     */
    @SerializedName("userStatus")
    private UserStatus userStatus = null;

    @SerializedName("birthProvince")
    private String birthProvince = null;

    /**
     * The no-argument constructor sets this to "IT", so a JSON payload without this key keeps that
     * value.
     */
    @SerializedName("language")
    private String language = null;

    /**
     * Read by hasSocialLogin, which checks only that entries exist, and by isIdpUser, which checks
     * each entry's provider.
     */
    @SerializedName("socialDataList")
    private List<SocialData> socialDataList = null;

    @SerializedName("contactData")
    private ContactData contactData = null;

    @SerializedName("securityData")
    private SecurityData securityData = null;

    @SerializedName("customerBusinessData")
    private BusinessData customerBusinessData = null;

    /**
     * Source for the four pending-payment helpers; each of them treats a null list and an empty
     * list the same way.
     */
    @SerializedName("pendingPaymentsData")
    private List<PendingPaymentData> pendingPaymentsData;

    @SerializedName("multicardData")
    private MulticardData multicardData;

    @SerializedName("termsOfService")
    private List<TermsOfServiceCheck> termsOfService;

    /**
     * The JSON key is plateNumberList, not the field name, so renaming this field leaves the wire
     * format unchanged. getCarPlateList sorts this list in place.
     */
    @SerializedName("plateNumberList")
    private List<CarPlate> carPlateList;

    @SerializedName("lastLoginData")
    private LastLoginData lastLoginData;

    @SerializedName("externalUserId")
    private String externalUserId;

    @SerializedName("contactKey")
    private String contactKey;

    @SerializedName("activities")
    private List<CurrentActivity> activities;

    @SerializedName("addressData")
    private BillingAddressData addressData;

    @SerializedName("businessData")
    private BusinessData businessData;

    @SerializedName("migratedUsers")
    private List<MigratedUser> migratedUsers;

    @SerializedName("bonusVouchers")
    private List<DynamicDialog> bonusVouchers;

    @SerializedName("enjoyEmail")
    private String enjoyEmail;

    @SerializedName("hasActiveParkingSubscription")
    private boolean hasActiveParkingSubscription;

    /**
     * A stored flag taken from the JSON. isIdpUser does not read it and instead computes its
     * answer from socialDataList, so the two can disagree.
     */
    @SerializedName("isSocialFromIdp")
    private boolean isSocialFromIdp;

    @SerializedName("idpSocialProvider")
    private String idpSocialProvider;

    @SerializedName("source")
    private String source;

    @SerializedName("promoCode")
    private String promoCode;

    @SerializedName("isFailedAssignPromoCode")
    private boolean isFailedAssignPromoCode;

    @SerializedName("blockInHome")
    private boolean blockInHome;

    @SerializedName("plenitudeEmail")
    private String plenitudeEmail;

    @SerializedName("isSocialFromSap")
    private boolean isSocialFromSap;

    @SerializedName("isEnjoyIdpUser")
    private boolean isEnjoyIdpUser;

    @SerializedName("plenitudeSocialProvider")
    private List<String> plenitudeSocialProvider;

    @SerializedName("plateNumStepCompleted")
    private boolean plateNumStepCompleted;

    @SerializedName("username")
    private String username;

    @SerializedName("enjoySocialProvider")
    private String enjoySocialProvider;

    @SerializedName("ceSocialProvider")
    private String ceSocialProvider;

    @SerializedName("pvQrCode")
    private String pvQrCode;

    @SerializedName("endTimestampMondayGoal")
    private long endTimestampMondayGoal;

    @SerializedName("isUpgradeFromLoyaltyCe")
    private boolean isUpgradeFromLoyaltyCe;

    /**
     * Creates security and contact data and sets the language so a new instance starts with them
     * filled in. paymentData stays null until getPaymentData runs. The copy constructor does not
     * run this body, so a copy holds exactly what its source held, nulls included.
     */
    public UserData() {
        securityData = new SecurityData();
        contactData = new ContactData();
        language = "IT";
    }

    public List<CurrentActivity> getActivities() {
        return activities;
    }

    public BillingAddressData getAddressData() {
        return addressData;
    }

    public String getBirthMunicipality() {
        return birthMunicipality;
    }

    public String getBirthProvince() {
        return birthProvince;
    }

    public List<DynamicDialog> getBonusVouchers() {
        return bonusVouchers;
    }

    public BusinessData getBusinessData() {
        return businessData;
    }

    /**
     * When the field is null, returns a new empty list that is not stored, so items added to it
     * are lost. Otherwise returns the stored list itself, so a caller's changes reach this object.
     */
    public List<CarPlate> getCarPlateList() {
        if (carPlateList == null) {
            return new ArrayList<>();
        }

        // Sorts in place using CarPlate's natural ordering, which Collections.sort requires
        // CarPlate to provide. Each call reorders the field as a side effect, and
        // getDefaultCarPlate then sees that order.
        Collections.sort(carPlateList);

        return carPlateList;
    }

    public String getCeSocialProvider() {
        return ceSocialProvider;
    }

    /**
     * Joins the names with one space before passing the result to WordUtils.capitalizeFully. Java
     * concatenation writes a null name as the text "null".
     */
    public String getCompleteName() {
        // capitalizeFully lowercases each space-separated word and then raises its first letter.
        // For example, "aB" and "cD" give "Ab Cd", and a null lastName gives "Ab Null".
        return WordUtils.capitalizeFully(firstName + " " + lastName);
    }

    public ContactData getContactData() {
        // Stores the new object, unlike getCarPlateList, so later calls and callers' edits act on
        // the same instance.
        if (contactData == null) {
            contactData = new ContactData();
        }

        return contactData;
    }

    public String getContactKey() {
        return contactKey;
    }

    public BusinessData getCustomerBusinessData() {
        return customerBusinessData;
    }

    public DateDay getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * Returns the first plate flagged as default, in the list's current order. That order depends
     * on whether getCarPlateList has already sorted the list, because this method reads the field
     * directly. Returns null when the list is null, empty, or has no flagged plate.
     */
    public CarPlate getDefaultCarPlate() {
        if (carPlateList != null) {
            for (CarPlate c : carPlateList) {
                if (c.isDefaultPlateNumber()) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * Returns the unresolved payments whose type is LibConstants.serviceRecharge. The result is null
     * when pendingPaymentsData is null or empty, but an empty list when entries exist and none
     * match, so callers must handle both.
     */
    public List<PendingPaymentData> getDefaultingEniCharge() {
        // Example: for entries [recharge unresolved, recharge resolved, parking unresolved], only
        // the first passes both tests, so the result is a one-element list.
        if (pendingPaymentsData != null && pendingPaymentsData.size() > 0) {
            List<PendingPaymentData> list = new ArrayList<>();

            for (PendingPaymentData data : pendingPaymentsData) {
                // The entry's type is upper-cased before the comparison and the constant is
                // compared as it is, so an entry's type matches whatever its letter case when the
                // constant's letters are capitals.
                if (data.getTransactionType().toUpperCase().equals(LibConstants.serviceRecharge) &&
                        !data.isResolved()) {
                    list.add(data);
                }
            }

            return list;
        }

        return null;
    }

    /**
     * Same rules as getDefaultingEniCharge, but for LibConstants.serviceParkingGpg.
     */
    public  List<PendingPaymentData> getDefaultingEniParking() {
        // Example: for entries [parking unresolved, parking unresolved, recharge unresolved], the
        // result holds the two parking entries in their original order.
        if (pendingPaymentsData != null && pendingPaymentsData.size() > 0) {
            List<PendingPaymentData> list = new ArrayList<>();

            for (PendingPaymentData data : pendingPaymentsData) {
                if (data.getTransactionType().toUpperCase().equals(LibConstants.serviceParkingGpg) &&
                        !data.isResolved()) {
                    list.add(data);
                }
            }

            return list;
        }

        return null;
    }

    public long getEndTimestampMondayGoal() {
        return endTimestampMondayGoal;
    }

    public String getEnjoyEmail() {
        return enjoyEmail;
    }

    public String getEnjoySocialProvider() {
        return enjoySocialProvider;
    }

    public String getExternalUserId() {
        return externalUserId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFiscalCode() {
        return fiscalCode;
    }

    public String getIdpSocialProvider() {
        return idpSocialProvider;
    }

    public String getLanguage() {
        return language;
    }

    public LastLoginData getLastLoginData() {
        return lastLoginData;
    }

    public String getLastName() {
        return lastName;
    }

    public List<MigratedUser> getMigratedUsers() {
        return migratedUsers;
    }

    public MulticardData getMulticardData() {
        return multicardData;
    }

    public PaymentData getPaymentData() {
        // Creates the object on first access and stores it. A copy made while this was null also
        // starts with null here and creates its own object later.
        if (paymentData == null) {
            paymentData = new PaymentData();
        }

        return paymentData;
    }

    public List<PendingPaymentData> getPendingPaymentsData() {
        return pendingPaymentsData;
    }

    public String getPlenitudeEmail() {
        return plenitudeEmail;
    }

    public List<String> getPlenitudeSocialProvider() {
        return plenitudeSocialProvider;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getPvQrCode() {
        return pvQrCode;
    }

    /**
     * Unlike the contact and payment getters, this one never creates an object, so it returns null
     * after setSecurityData(null) or on a copy of such an instance.
     */
    public SecurityData getSecurityData() {
        return securityData;
    }

    public String getSex() {
        return sex;
    }

    public List<SocialData> getSocialDataList() {
        return socialDataList;
    }

    public String getSource() {
        return source;
    }

    public List<TermsOfServiceCheck> getTermsOfService() {
        return termsOfService;
    }

    public UserStatus getUserStatus() {
        return userStatus;
    }

    public String getUsername() {
        return username;
    }

    public boolean hasActiveParkingSubscription() {
        return hasActiveParkingSubscription;
    }

    public boolean hasSocialLogin() {
        // True for any non-empty list, whatever the providers in it. isIdpUser is the check that
        // looks for a specific provider.
        return socialDataList != null && !socialDataList.isEmpty();
    }

    /**
     * Returns true only when userStatus is set and its enabled functions contain exactly "ALT".
     * List.contains compares with equals, so letter case matters. The isEmpty test only ends the
     * check early, because contains on an empty list is already false.
     */
    public boolean isALTEnabled() {
        // cerco di capire se decide di avere il servizio ALT attivo;
        if (userStatus != null) {
            List<String> enabledFunctions = userStatus.getEnabledFunctions();

            if (enabledFunctions != null && !enabledFunctions.isEmpty() &&
                    enabledFunctions.contains("ALT")) {
                return true;
            }
        }

        return false;
    }

    public boolean isBlockInHome() {
        return blockInHome;
    }

    /**
     * Follows the same rules as isALTEnabled, with the code "CADHOC".
     */
    public boolean isCadhocEnabled() {
        // cerco di capire se decide di avere il servizio CADHOC attivo;

        if (userStatus != null) {
            List<String> enabledFunctions = userStatus.getEnabledFunctions();

            if (enabledFunctions != null && !enabledFunctions.isEmpty() &&
                    enabledFunctions.contains("CADHOC")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Follows the same rules as isALTEnabled, with the code "EMPORIUM".
     */
    public boolean isEmporiumEnabled() {
        // cerco di capire se decide di avere il servizio EMPORIUM attivo;
        if (userStatus != null) {
            List<String> enabledFunctions = userStatus.getEnabledFunctions();

            if (enabledFunctions != null && !enabledFunctions.isEmpty() &&
                    enabledFunctions.contains("EMPORIUM")) {
                return true;
            }
        }

        return false;
    }

    public boolean isEnjoyIdpUser() {
        return isEnjoyIdpUser;
    }

    public boolean isFailedAssignPromoCode() {
        return isFailedAssignPromoCode;
    }

    public boolean isGarageEnabled() {
        // il servizio GARAGE risulta sempre attivo, il controllo non influisce sul risultato;
        if (userStatus != null) {
            List<String> enabledFunctions = userStatus.getEnabledFunctions();

            if (enabledFunctions != null && !enabledFunctions.isEmpty()) {
                enabledFunctions.contains("GARAGE");
            }
        }

        return true;
    }

    /**
     * True when any social entry's provider equals LibConstants.loginIdp. A null list gives false.
     */
    public boolean isIdpUser() {
        if (socialDataList == null) {
            return false;
        }

        for (SocialData item : socialDataList) {
            // Compares with equals, so letter case matters. The loop stops at the first matching
            // entry.
            if (item.getProvider().equals(LibConstants.loginIdp)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Follows the same rules as isALTEnabled, with the code "MOONEYGO".
     */
    public boolean isMooneygoEnabled() {
        // cerco di capire se decide di avere il servizio MOONEYGO attivo;
        if (userStatus != null) {
            List<String> enabledFunctions = userStatus.getEnabledFunctions();

            if (enabledFunctions != null && !enabledFunctions.isEmpty() &&
                    enabledFunctions.contains("MOONEYGO")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true without reading multicardData or userStatus.
     */
    public boolean isMulticardEnabled() {
        return true;
    }

    /**
     * True only when the list has at least one entry and every entry's type is
     * LibConstants.serviceRecharge. The resolved flag is not checked here, unlike
     * getDefaultingEniCharge: one resolved recharge alone gives true.
     */
    public boolean isOnlyEniChargeDefaulting() {
        // Examples: [recharge resolved] gives true. [recharge, parking] gives false when the loop
        // reaches the second entry. A null or empty list gives false.
        if (pendingPaymentsData != null && pendingPaymentsData.size() > 0) {
            for (PendingPaymentData data : pendingPaymentsData) {
                // A single entry of another type decides the result, so the loop returns as soon
                // as it finds one and does not look at later entries.
                if (!data.getTransactionType().toUpperCase().equals(LibConstants.serviceRecharge)) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Same rules as isOnlyEniChargeDefaulting, for LibConstants.serviceParkingGpg.
     */
    public boolean isOnlyEniParkingDefaulting() {
        // Example: [parking, parking] gives true, and [parking, recharge] gives false at the
        // second entry.
        if (pendingPaymentsData != null && pendingPaymentsData.size() > 0) {
            for (PendingPaymentData data : pendingPaymentsData) {
                if (!data.getTransactionType().toUpperCase().equals(LibConstants.serviceParkingGpg)) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Follows the same rules as isALTEnabled, with the code "PAGOPA".
     */
    public boolean isPagoPaEnabled() {
        // cerco di capire se decide di avere il servizio PAGOPA attivo;
        if (userStatus != null) {
            List<String> enabledFunctions = userStatus.getEnabledFunctions();

            if (enabledFunctions != null && !enabledFunctions.isEmpty() &&
                    enabledFunctions.contains("PAGOPA")) {
                return true;
            }
        }

        return false;
    }

    public boolean isPlateNumStepCompleted() {
        return plateNumStepCompleted;
    }

    public boolean isSocialFromIdp() {
        return isSocialFromIdp;
    }

    public boolean isSocialFromSap() {
        return isSocialFromSap;
    }

    /**
     * Follows the same rules as isALTEnabled, with the code "TELEPASS".
     */
    public boolean isTelepassEnabled() {
        // cerco di capire se decide di avere il servizio TELEPASS attivo;
        if (userStatus != null) {
            List<String> enabledFunctions = userStatus.getEnabledFunctions();

            if (enabledFunctions != null && !enabledFunctions.isEmpty() &&
                    enabledFunctions.contains("TELEPASS")) {
                return true;
            }
        }

        return false;
    }

    public boolean isUpgradeFromLoyaltyCe() {
        return isUpgradeFromLoyaltyCe;
    }

    public void setActivities(List<CurrentActivity> activities) {
        this.activities = activities;
    }

    public void setAddressData(BillingAddressData addressData) {
        this.addressData = addressData;
    }

    public void setBirthMunicipality(String birthMunicipality) {
        this.birthMunicipality = birthMunicipality;
    }

    public void setBirthProvince(String birthProvince) {
        this.birthProvince = birthProvince;
    }

    public void setBlockInHome(boolean blockInHome) {
        this.blockInHome = blockInHome;
    }

    public void setBonusVouchers(List<DynamicDialog> bonusVouchers) {
        this.bonusVouchers = bonusVouchers;
    }

    public void setBusinessData(BusinessData businessData) {
        this.businessData = businessData;
    }

    /**
     * Stores the caller's list itself, so the caller and this object share it, and a later
     * getCarPlateList sorts the caller's list too.
     */
    public void setCarPlateList(List<CarPlate> carPlateList) {
        this.carPlateList = carPlateList;
    }

    public void setCeSocialProvider(String ceSocialProvider) {
        this.ceSocialProvider = ceSocialProvider;
    }

    public void setContactData(ContactData contactData) {
        this.contactData = contactData;
    }

    public void setContactKey(String contactKey) {
        this.contactKey = contactKey;
    }

    public void setCustomerBusinessData(BusinessData customerBusinessData) {
        this.customerBusinessData = customerBusinessData;
    }

    public void setDateOfBirth(DateDay dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEndTimestampMondayGoal(long endTimestampMondayGoal) {
        this.endTimestampMondayGoal = endTimestampMondayGoal;
    }

    public void setEnjoyEmail(String enjoyEmail) {
        this.enjoyEmail = enjoyEmail;
    }

    /**
     * The is-prefixed boolean fields have setters without the prefix, so search for them by field
     * name.
     */
    public void setEnjoyIdpUser(boolean enjoyIdpUser) {
        isEnjoyIdpUser = enjoyIdpUser;
    }

    public void setEnjoySocialProvider(String enjoySocialProvider) {
        this.enjoySocialProvider = enjoySocialProvider;
    }

    public void setExternalUserId(String externalUserId) {
        this.externalUserId = externalUserId;
    }

    public void setFailedAssignPromoCode(boolean failedAssignPromoCode) {
        isFailedAssignPromoCode = failedAssignPromoCode;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFiscalCode(String fiscalCode) {
        this.fiscalCode = fiscalCode;
    }

    /**
     * Returns this so calls can be chained, unlike the other setters, which return void.
     */
    public UserData setHasActiveParkingSubscription(boolean hasActiveParkingSubscription) {
        this.hasActiveParkingSubscription = hasActiveParkingSubscription;
        return this;
    }

    public void setIdpSocialProvider(String idpSocialProvider) {
        this.idpSocialProvider = idpSocialProvider;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastLoginData(LastLoginData lastLoginData) {
        this.lastLoginData = lastLoginData;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMigratedUsers(List<MigratedUser> migratedUsers) {
        this.migratedUsers = migratedUsers;
    }

    public void setMulticardData(MulticardData multicardData) {
        this.multicardData = multicardData;
    }

    public void setPaymentData(PaymentData paymentData) {
        this.paymentData = paymentData;
    }

    /**
     * Replacing this list changes the results of all four pending-payment helpers at once, since
     * each of them reads it on every call.
     */
    public void setPendingPaymentsData(List<PendingPaymentData> pendingPaymentsData) {
        this.pendingPaymentsData = pendingPaymentsData;
    }

    public void setPlateNumStepCompleted(boolean plateNumStepCompleted) {
        this.plateNumStepCompleted = plateNumStepCompleted;
    }

    public void setPlenitudeEmail(String plenitudeEmail) {
        this.plenitudeEmail = plenitudeEmail;
    }

    public void setPlenitudeSocialProvider(List<String> plenitudeSocialProvider) {
        this.plenitudeSocialProvider = plenitudeSocialProvider;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPvQrCode(String pvQrCode) {
        this.pvQrCode = pvQrCode;
    }

    public void setSecurityData(SecurityData securityData) {
        this.securityData = securityData;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Setting an empty list makes hasSocialLogin false, just as null does.
     */
    public void setSocialDataList(List<SocialData> socialDataList) {
        this.socialDataList = socialDataList;
    }

    public void setSocialFromIdp(boolean socialFromIdp) {
        isSocialFromIdp = socialFromIdp;
    }

    public void setSocialFromSap(boolean socialFromSap) {
        isSocialFromSap = socialFromSap;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTermsOfService(List<TermsOfServiceCheck> termsOfService) {
        this.termsOfService = termsOfService;
    }

    public void setUpgradeFromLoyaltyCe(boolean upgradeFromLoyaltyCe) {
        isUpgradeFromLoyaltyCe = upgradeFromLoyaltyCe;
    }

    public void setUserStatus(UserStatus userStatus) {
        this.userStatus = userStatus;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Copies each list into a new ArrayList, so adding or removing entries on one instance does
     * not change the other. The list elements, and nested objects such as paymentData,
     * contactData, securityData and userStatus, stay shared, so editing them through either
     * instance changes both. model must not be null, because reading its first field would throw
     * NullPointerException.
     */
    public UserData(UserData model) {
        fiscalCode = model.fiscalCode;
        dateOfBirth = model.dateOfBirth;
        birthMunicipality = model.birthMunicipality;
        firstName = model.firstName;
        paymentData = model.paymentData;
        sex = model.sex;
        lastName = model.lastName;
        userStatus = model.userStatus;
        birthProvince = model.birthProvince;
        language = model.language;
        // A null value copies as null here, and getContactData then creates a new object for the
        // copy alone.
        contactData = model.contactData;
        securityData = model.securityData;
        customerBusinessData = model.customerBusinessData;
        termsOfService = model.termsOfService != null ? new ArrayList<>(model.termsOfService) : null;
        socialDataList = model.socialDataList != null ? new ArrayList<>(model.socialDataList) : null;
        // Because this list is a separate container, sorting it through the copy's getCarPlateList
        // does not reorder the source's list.
        carPlateList = model.carPlateList != null ? new ArrayList<>(model.carPlateList) : null;
        lastLoginData = model.lastLoginData;
        externalUserId = model.externalUserId;
        contactKey = model.contactKey;
        multicardData = model.multicardData;
        activities = model.activities != null ? new ArrayList<>(model.activities) : null;
        addressData = model.addressData;
        businessData = model.businessData;
        migratedUsers = model.migratedUsers != null ? new ArrayList<>(model.migratedUsers) : null;
        // The pending-payment helpers on the copy read this new list, so removing entries from it
        // changes their answers for the copy only.
        pendingPaymentsData = model.pendingPaymentsData != null ? new ArrayList<>(model.pendingPaymentsData) : null;
        bonusVouchers = model.bonusVouchers != null ? new ArrayList<>(model.bonusVouchers) : null;
        enjoyEmail = model.enjoyEmail;
        hasActiveParkingSubscription = model.hasActiveParkingSubscription;
        isSocialFromIdp = model.isSocialFromIdp;
        idpSocialProvider = model.idpSocialProvider;
        source = model.source;
        promoCode = model.promoCode;
        isFailedAssignPromoCode = model.isFailedAssignPromoCode;
        blockInHome = model.blockInHome;
        plenitudeEmail = model.plenitudeEmail;
        isSocialFromSap = model.isSocialFromSap;
        isEnjoyIdpUser = model.isEnjoyIdpUser;
        plenitudeSocialProvider = model.plenitudeSocialProvider != null ? new ArrayList<>(model.plenitudeSocialProvider) : null;
        plateNumStepCompleted = model.plateNumStepCompleted;
        username = model.username;
        enjoySocialProvider = model.enjoySocialProvider;
        ceSocialProvider = model.ceSocialProvider;
        pvQrCode = model.pvQrCode;
        endTimestampMondayGoal = model.endTimestampMondayGoal;
        isUpgradeFromLoyaltyCe = model.isUpgradeFromLoyaltyCe;
    }
}
