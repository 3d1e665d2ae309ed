/*
 * Serializable mgm campaign settings: invite text and duration, point awards, friend limits and
 * minimum amounts. Gson maps them from the annotated keys, and the class has no logic beyond
 * getters and setters.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettingsLoyaltyMgm implements Serializable {

    /**
     * Declared as Integer rather than int, so an absent key stays null instead of 0. Unboxing a
     * null into an int throws NullPointerException.
     */
    @SerializedName("initialFriends")
    private Integer initialFriends;
    @SerializedName("inviteDuration")
    private int inviteDuration;
    @SerializedName("inviteMsg")
    private String inviteMsg;
    @SerializedName("inviteSubject")
    private String inviteSubject;
    /**
     * Key maxFriends maps to maxPointsFriends and key maxPoints maps to maxMgmPoints. Getters and
     * setters follow the field names, not the keys.
     */
    @SerializedName("maxFriends")
    private Integer maxPointsFriends;
    @SerializedName("maxPoints")
    private Integer maxMgmPoints;
    /**
     * Primitive fields read as 0 when their key is absent.
     */
    @SerializedName("nonoilMinAmount")
    private int nonoilMinAmount;
    @SerializedName("oilMinAmount")
    private int oilMinAmount;
    /**
     * Recipient and sender points are separate ints, and both are 0 when absent.
     */
    @SerializedName("recipientPoints")
    private int recipientPoints;
    @SerializedName("senderPoints")
    private int senderPoints;

    public Integer getInitialFriends() {
        return initialFriends;
    }

    public int getInviteDuration() {
        return inviteDuration;
    }

    public String getInviteMsg() {
        return inviteMsg;
    }

    public String getInviteSubject() {
        return inviteSubject;
    }

    /**
     * May return null, like the other Integer getters.
     */
    public Integer getMaxMgmPoints() {
        return maxMgmPoints;
    }

    public Integer getMaxPointsFriends() {
        return maxPointsFriends;
    }

    public int getNonoilMinAmount() {
        return nonoilMinAmount;
    }

    public int getOilMinAmount() {
        return oilMinAmount;
    }

    public int getRecipientPoints() {
        return recipientPoints;
    }

    public int getSenderPoints() {
        return senderPoints;
    }

    /**
     * Setters accept null for the Integer fields, which matches an absent key.
     */
    public void setInitialFriends(Integer initialFriends) {
        this.initialFriends = initialFriends;
    }

    public void setInviteDuration(int inviteDuration) {
        this.inviteDuration = inviteDuration;
    }

    public void setInviteMsg(String inviteMsg) {
        this.inviteMsg = inviteMsg;
    }

    public void setInviteSubject(String inviteSubject) {
        this.inviteSubject = inviteSubject;
    }

    public void setMaxMgmPoints(Integer maxMgmPoints) {
        this.maxMgmPoints = maxMgmPoints;
    }

    public void setMaxPointsFriends(Integer maxPointsFriends) {
        this.maxPointsFriends = maxPointsFriends;
    }

    public void setNonoilMinAmount(int nonoilMinAmount) {
        this.nonoilMinAmount = nonoilMinAmount;
    }

    public void setOilMinAmount(int oilMinAmount) {
        this.oilMinAmount = oilMinAmount;
    }

    public void setRecipientPoints(int recipientPoints) {
        this.recipientPoints = recipientPoints;
    }

    public void setSenderPoints(int senderPoints) {
        this.senderPoints = senderPoints;
    }
}
