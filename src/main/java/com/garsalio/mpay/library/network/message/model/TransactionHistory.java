/*
 * Serializable Gson model for one entry of a transaction history, with status predicates and a
 * natural ordering by date. The status checks compare the raw status string, either exactly
 * against LibConstants.closedStatuses or case-insensitively against "DELIVERED", and all of them
 * return false for a null status. compareTo orders entries by the calendar each DateTime exposes,
 * so sorting a list of entries arranges them in the ascending order of those calendars.
 */
package com.garsalio.mpay.library.network.message.model;

import com.garsalio.mpay.library.util.LibConstants;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

@SuppressWarnings({"UnusedDeclaration", "unused"})
public class TransactionHistory implements Serializable, Comparable<TransactionHistory> {

    @SerializedName("sourceType") private String sourceType;
    @SerializedName("date") private DateTime date;
    @SerializedName("title") private String title;
    // Primitive int, so an absent amount reads as 0.
    @SerializedName("amount") private int amount;
    @SerializedName("txCategory") private String txCategory;
    @SerializedName("transactionId") private String transactionId;
    @SerializedName("address") private String address;
    // Boxed so an absent quantity stays null; unboxing it without a check throws
    // NullPointerException.
    @SerializedName("quantity") private Integer quantity;
    @SerializedName("status") private String status;

    public String getAddress() {
        return address;
    }

    public int getAmount() {
        return amount;
    }

    public DateTime getDate() {
        return date;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTxCategory() {
        return txCategory;
    }

    // Exact, case-sensitive match against LibConstants.closedStatuses; the ALT and Emporium checks
    // use that same list.
    public boolean isALTCancelledStatus() {
        return status != null && Arrays.asList(LibConstants.closedStatuses).contains(status);
    }

    public boolean isEmporiumCancelledStatus() {
        return status != null && Arrays.asList(LibConstants.closedStatuses).contains(status);
    }

    // Case-insensitive, unlike the closed-status checks: "delivered", "Delivered" and "DELIVERED"
    // all match, and a null status gives false.
    public boolean isEmporiumDeliveredStatus() {
        return status != null && status.equalsIgnoreCase("DELIVERED");
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTxCategory(String txCategory) {
        this.txCategory = txCategory;
    }

    @Override
    public int compareTo(TransactionHistory o) {
        // A null date on either side, or a null calendar on this side, throws
        // NullPointerException. Entries with equal calendars compare as 0, so a stable sort such
        // as Collections.sort keeps their input order.
        return date.getCalendar().compareTo(o.getDate().getCalendar());
    }
}
