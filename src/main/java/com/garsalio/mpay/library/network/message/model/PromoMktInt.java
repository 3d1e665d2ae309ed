/*
 * Describes a multi-step challenge offer that Gson reads from JSON. It carries an offer code, a
 * title and description, start and end dates held as long values, a list of PromoStep entries, and
 * two counters for total and completed steps. Completion is judged only from the two counters,
 * while status is a separate field set through its setter.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PromoMktInt implements Serializable {

    @SerializedName("offerCode")
    private String offerCode;

    @SerializedName("totNumSteps")
    private int totNumSteps;

    @SerializedName("completedSteps")
    private int completedSteps;

    @SerializedName("startDate")
    private long startDate;

    @SerializedName("endDate")
    private long endDate;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("promoSteps")
    private List<PromoStep> promoSteps;

    private PromoMktInt.ChallengeStatus status;

    public int getCompletedSteps() {
        return completedSteps;
    }

    public String getDescription() {
        return description;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public List<PromoStep> getPromoSteps() {
        return promoSteps;
    }

    public long getStartDate() {
        return startDate;
    }

    public PromoMktInt.ChallengeStatus getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getTotNumSteps() {
        return totNumSteps;
    }

    /**
     * True exactly when the completed count equals the total. For example, 5 of 5 gives true and 3
     * of 5 gives false. 0 of 0 also gives true, and a completed count above the total gives false.
     */
    public boolean isCompleted() {
        return totNumSteps == completedSteps;
    }

    public void setCompletedSteps(int completedSteps) {
        this.completedSteps = completedSteps;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public void setPromoSteps(List<PromoStep> promoSteps) {
        this.promoSteps = promoSteps;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setStatus(PromoMktInt.ChallengeStatus status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotNumSteps(int totNumSteps) {
        this.totNumSteps = totNumSteps;
    }

    /**
     * The states that status can hold; nothing in this class moves an object from one to another.
     */
    public enum ChallengeStatus{
        IN_PROGRESS,
        COMPLETED,
        TERMINATED
    }
}
