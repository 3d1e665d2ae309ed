/*
 * Holds a user status response that Gson reads from JSON. Each field is filled from the key in its
 * SerializedName annotation, not from the Java field name. The class does no work of its own:
 * getters return stored values as they are, and setters overwrite them without checks or derived
 * values. When a key is missing, boolean and int fields fall back to false and 0, while the
 * String, List and Integer fields stay null, so callers must check those before use.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * User status response
 */
public class UserStatus implements Serializable
{

	/**
	 * Stored as a primitive int, so a missing key leaves 0, which cannot be told apart from an
	 * explicit 0 sent in the response.
	 */
	@SerializedName("status")
	private int status;
    @SerializedName("source")
    private String source;
    @SerializedName("type")
    private String type;

    /**
     * Stored as text, not as a boolean like the step flags around it, so callers get back exactly
     * the string that arrived, or null when the key is absent.
     */
    @SerializedName("missionCompleted")
    private String missionCompleted;

    @SerializedName("depositCardStepCompleted")
    private boolean depositCardStepCompleted;

    @SerializedName("sourceToken")
    private String sourceToken;

    @SerializedName("billingStepCompleted")
    private boolean billingStepCompleted;

    @SerializedName("registrationCompleted")
    private boolean registrationCompleted;

    @SerializedName("virtualizationCompleted")
    private boolean virtualizationCompleted;

    @SerializedName("updatedMission")
    private boolean updatedMission;

    @SerializedName("termsOfServiceAccepted")
    private boolean termsOfServiceAccepted;

    /**
     * Stored as a boxed Integer, so an absent key stays null and callers can tell no step apart
     * from step 0; unboxing it into an int without a null check throws NullPointerException.
     */
    @SerializedName("termsOfServiceStep")
    private Integer termsOfServiceStep;

    @SerializedName("loyaltyStepCompleted")
    private boolean loyaltyStepCompleted;

    @SerializedName("wasPreviouslyLoyMember")
    private boolean wasPreviouslyLoyMember;

    @SerializedName("loyaltyCheckEnabled")
    private boolean loyaltyCheckEnabled;

    @SerializedName("newLoyaltyEnabled")
    private boolean newLoyaltyEnabled;

    @SerializedName("newLoyaltyAvailable")
    private boolean newLoyaltyAvailable;

    @SerializedName("enistationUserType")
    private boolean enistationUserType;


    @SerializedName("enjoyUserData")
    private boolean enjoyUserData;

    @SerializedName("plenitudeUserData")
    private boolean plenitudeUserData;

    @SerializedName("migratedUserType")
    private int migratedUserType;

    /**
     * Holds the function names as sent: null when the key is absent and empty when the response
     * carries an empty array.
     */
    @SerializedName("enabledFunctions")
    private List<String> enabledFunctions;

    @SerializedName("multicardEnabled")
    private boolean multicardEnabled;

    @SerializedName("rechargeTransactionPending")
    private boolean rechargeTransactionPending;
    /**
     * The Java name differs from the JSON key parkingTransactionPending. Mapping follows the
     * annotation, so renaming the field keeps it working, but editing the annotation string
     * changes which key fills it.
     */
    @SerializedName("parkingTransactionPending")
    private boolean pendingParkingTransaction;


    /**
     * Package-private, unlike the other getters, so only code in this package can read the
     * multicard flag.
     */
    boolean isMulticardEnabled() {
        return multicardEnabled;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<String> getEnabledFunctions()
    {
        return enabledFunctions;
    }
    public int getMigratedUserType() {
        return migratedUserType;
    }
    public boolean isPlenitudeUserData() {
        return plenitudeUserData;
    }

    public boolean isEnistationUserType() {
        return enistationUserType;
    }

    public boolean isNewLoyaltyAvailable() {
        return newLoyaltyAvailable;
    }

    public boolean isNewLoyaltyEnabled() {
        return newLoyaltyEnabled;
    }

    public boolean isWasPreviouslyLoyMember() {
        return wasPreviouslyLoyMember;
    }

    public boolean isTermsOfServiceAccepted() {
        return termsOfServiceAccepted;
    }

    public boolean isUpdatedMission() {
        return updatedMission;
    }

    public String getMissionCompleted() {
        return missionCompleted;
    }

    public boolean isDepositCardStepCompleted() {
        return depositCardStepCompleted;
    }

    public boolean isLoyaltyStepCompleted() {
        return loyaltyStepCompleted;
    }

    public boolean isLoyaltyCheckEnabled() {
        return loyaltyCheckEnabled;
    }

    public Integer getTermsOfServiceStep() {
        return termsOfServiceStep;
    }

	public int getStatus()
	{
		return status;
	}

	/**
	 * Reads the same field as isRegistrationCompleted, so both methods always return the same
	 * value.
	 */
	public boolean getRegistrationCompleted()
	{
		return registrationCompleted;
	}

	public boolean isVirtualizationCompleted()
	{
		return virtualizationCompleted;
	}

    public boolean isBillingStepCompleted() {
        return billingStepCompleted;
    }

	public String getSource()
	{
		return source;
	}

    public String getType() {
        return type;
    }

    public boolean isEnjoyUserData() {
        return enjoyUserData;
    }

    public boolean isRegistrationCompleted() {
        return registrationCompleted;
    }

    public String getSourceToken()
	{
		return sourceToken;
	}

    public void setBillingStepCompleted(boolean billingStepCompleted) {
        this.billingStepCompleted = billingStepCompleted;
    }

    public void setDepositCardStepCompleted(boolean depositCardStepCompleted) {
        this.depositCardStepCompleted = depositCardStepCompleted;
    }

    /**
     * Keeps the caller's list reference directly, so later changes to that list are seen through
     * getEnabledFunctions.
     */
    public void setEnabledFunctions(List<String> enabledFunctions) {
        this.enabledFunctions = enabledFunctions;
    }

    public void setEnistationUserType(boolean enistationUserType) {
        this.enistationUserType = enistationUserType;
    }

    public void setEnjoyUserData(boolean enjoyUserData) {
        this.enjoyUserData = enjoyUserData;
    }

    public void setLoyaltyCheckEnabled(boolean loyaltyCheckEnabled) {
        this.loyaltyCheckEnabled = loyaltyCheckEnabled;
    }

    public void setLoyaltyStepCompleted(boolean loyaltyStepCompleted) {
        this.loyaltyStepCompleted = loyaltyStepCompleted;
    }

    public void setMigratedUserType(int migratedUserType) {
        this.migratedUserType = migratedUserType;
    }

    public void setMissionCompleted(String missionCompleted) {
        this.missionCompleted = missionCompleted;
    }

    public void setNewLoyaltyAvailable(boolean newLoyaltyAvailable) {
        this.newLoyaltyAvailable = newLoyaltyAvailable;
    }

    public void setNewLoyaltyEnabled(boolean newLoyaltyEnabled) {
        this.newLoyaltyEnabled = newLoyaltyEnabled;
    }

    public void setPlenitudeUserData(boolean plenitudeUserData) {
        this.plenitudeUserData = plenitudeUserData;
    }

    public void setRegistrationCompleted(boolean registrationCompleted) {
        this.registrationCompleted = registrationCompleted;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceToken(String sourceToken) {
        this.sourceToken = sourceToken;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTermsOfServiceAccepted(boolean termsOfServiceAccepted) {
        this.termsOfServiceAccepted = termsOfServiceAccepted;
    }

    public void setTermsOfServiceStep(Integer termsOfServiceStep) {
        this.termsOfServiceStep = termsOfServiceStep;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedMission(boolean updatedMission) {
        this.updatedMission = updatedMission;
    }

    public void setVirtualizationCompleted(boolean virtualizationCompleted) {
        this.virtualizationCompleted = virtualizationCompleted;
    }

    public void setWasPreviouslyLoyMember(boolean wasPreviouslyLoyMember) {
        this.wasPreviouslyLoyMember = wasPreviouslyLoyMember;
    }

    /**
     * Neither pending-transaction flag has a setter in this class, so both change only when Gson
     * fills them during deserialization.
     */
    public boolean isRechargeTransactionPending() {
        return rechargeTransactionPending;
    }



    public boolean isPendingParkingTransaction() {
        return pendingParkingTransaction;
    }

}
