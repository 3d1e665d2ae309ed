/*
 * Maps a JSON object keyed by Italian weekday names, Lunedi through Domenica, to seven String
 * fields, one per day, through Gson. Keys match case-sensitively, so a key spelled any other way
 * leaves that day null. Getters and setters only read and replace each day's text, and nothing
 * here parses or checks the schedule strings.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeeklyScheduling implements Serializable {

    /**
     * Fields are declared in alphabetical order of their keys, not in weekday order. Gson matches
     * by key, so declaration order has no effect on the mapping, and a day missing from the JSON
     * simply stays null.
     */
    @SerializedName("Domenica")
    private String domenicaSchedule;

    @SerializedName("Giovedi")
    private String giovediSchedule;

    @SerializedName("Lunedi")
    private String lunediSchedule;

    @SerializedName("Martedi")
    private String martediSchedule;

    @SerializedName("Mercoledi")
    private String mercolediSchedule;

    @SerializedName("Sabato")
    private String sabatoSchedule;

    @SerializedName("Venerdi")
    private String venerdiSchedule;

    public String getDomenicaSchedule() {
        return domenicaSchedule;
    }

    public String getGiovediSchedule() {
        return giovediSchedule;
    }

    public String getLunediSchedule() {
        return lunediSchedule;
    }

    public String getMartediSchedule() {
        return martediSchedule;
    }

    public String getMercolediSchedule() {
        return mercolediSchedule;
    }

    public String getSabatoSchedule() {
        return sabatoSchedule;
    }

    public String getVenerdiSchedule() {
        return venerdiSchedule;
    }

    public void setDomenicaSchedule(String domenicaSchedule) {
        this.domenicaSchedule = domenicaSchedule;
    }

    public void setGiovediSchedule(String giovediSchedule) {
        this.giovediSchedule = giovediSchedule;
    }

    public void setLunediSchedule(String lunediSchedule) {
        this.lunediSchedule = lunediSchedule;
    }

    public void setMartediSchedule(String martediSchedule) {
        this.martediSchedule = martediSchedule;
    }

    public void setMercolediSchedule(String mercolediSchedule) {
        this.mercolediSchedule = mercolediSchedule;
    }

    public void setSabatoSchedule(String sabatoSchedule) {
        this.sabatoSchedule = sabatoSchedule;
    }

    public void setVenerdiSchedule(String venerdiSchedule) {
        this.venerdiSchedule = venerdiSchedule;
    }
}
