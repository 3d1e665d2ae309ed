/*
 * Holds the text of a dialog, a title, a message and two button labels, plus a numeric id, as
 * mapped from JSON keys by Gson.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DynamicDialog implements Serializable {
    @SerializedName("dialogMessage")
    private String dialogMessage;
    @SerializedName("dialogTitle")
    private String dialogTitle;
    /**
     * A long, so it reads 0 when the JSON lacks the key, while the string fields stay null.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("mainButtonTitle")
    private String mainButtonTitle;
    /**
     * Like the other strings, null whenever the JSON omits the key; the class adds no defaults.
     */
    @SerializedName("secondaryButtonTitle")
    private String secondaryButtonTitle;

    public String getDialogMessage() {
        return dialogMessage;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public long getId() {
        return id;
    }

    public String getMainButtonTitle() {
        return mainButtonTitle;
    }

    public String getSecondaryButtonTitle() {
        return secondaryButtonTitle;
    }

    public void setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMainButtonTitle(String mainButtonTitle) {
        this.mainButtonTitle = mainButtonTitle;
    }

    public void setSecondaryButtonTitle(String secondaryButtonTitle) {
        this.secondaryButtonTitle = secondaryButtonTitle;
    }

}
