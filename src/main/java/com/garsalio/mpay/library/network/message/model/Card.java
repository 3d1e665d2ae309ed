/*
 * Gson-mapped card record from a network message, with three derived checks that turn raw strings
 * into flags. isActive reads the card's own status and lock number, isBlockedCardForAttachment
 * reads the status of the nested CardDetail, and the category check reads cardCategory. All string
 * matches ignore case, so any casing the server sends is accepted.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Card implements Serializable {

    @SerializedName("pan") private String pan;
    @SerializedName("plateNumber") private String plateNumber;
    @SerializedName("status") private String status;
    @SerializedName("srLockNumber") private String srLockNumber;
    @SerializedName("cardDetail") private CardDetail cardDetail;
    @SerializedName("owner") private String owner;
    @SerializedName("isDematerializedCard") private boolean isDematerializedCard;
    @SerializedName("attachmentList") private List<String> attachmentList;
    @SerializedName("attachmentName") private String attachmentName;
    @SerializedName("cardCategory") private String cardCategory;
    @SerializedName("telematicPinEnabled") private boolean telematicPinEnabled;

    public List<String> getAttachmentList() {
        return attachmentList;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public String getCardCategory() { return cardCategory;
    }

    public CardDetail getCardDetail() {
        return cardDetail;
    }

    public String getOwner() {
        return owner;
    }

    public String getPan() {
        return pan;
    }

    public String getSrLockNumber() {
        return srLockNumber;
    }

    public String getStatus() {
        return status;
    }

    /**
     * True only when status equals "ACTIVE", "ATTIVA" or "ATTIVO" in any case and no lock number
     * is set; for example status "attiva" with srLockNumber "" gives true, while the same status
     * with a non-empty lock number gives false.
     */
    public boolean isActive(){
        if (status.equalsIgnoreCase("ACTIVE") || status.equalsIgnoreCase("ATTIVA") || status.equalsIgnoreCase("ATTIVO")) {
            return srLockNumber == null || srLockNumber.isEmpty();
        }
        return false;
    }

    /**
     * Looks only at CardDetail's status, not this card's; gives false when the detail or its
     * status is null or empty, otherwise true for "Smarrimento" or "Furto" in any case.
     */
    public boolean isBlockedCardForAttachment() {
        if (cardDetail != null && cardDetail.getStatus() != null && !cardDetail.getStatus().isEmpty()) {
            return cardDetail.getStatus().equalsIgnoreCase("Smarrimento") || cardDetail.getStatus().equalsIgnoreCase("Furto");
        }
        return false;
    }

    public boolean isDematerializedCard() {
        return isDematerializedCard;
    }

    /**
     * A missing category gives false, and "p" matches as well as "P".
     */
    public boolean isEniPeopleCard(){
        return getCardCategory() != null && getCardCategory().equalsIgnoreCase("P");
    }

    public void setAttachmentList(List<String> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public void setCardCategory(String cardCategory) {
        this.cardCategory = cardCategory;
    }

    public void setCardDetail(CardDetail cardDetail) {
        this.cardDetail = cardDetail;
    }

    public void setDematerializedCard(boolean dematerializedCard) {
        isDematerializedCard = dematerializedCard;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setSrLockNumber(String srLockNumber) {
        this.srLockNumber = srLockNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
