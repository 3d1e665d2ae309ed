/*
 * Describes one parking zone as Gson binds it from JSON: identifying strings, city data, boolean
 * requirement flags and a list of notices. Besides plain accessors, getNoticeString builds a
 * multi-line summary from the name, description, notices and sticker notice. toString yields just
 * the name, so a zone can be shown directly as text.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ParkingZone implements Serializable {

    @SerializedName("administrativeAreaLevel2Code")
    private String administrativeAreaLevel2Code;

    @SerializedName("amexCreditCardEnabled")
    private boolean amexCreditCardEnabled;

    @SerializedName("cityId")
    private String cityId;

    @SerializedName("cityName")
    private String cityName;

    @SerializedName("description")
    private String description;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Filled from the notice key and stays null when the key is missing; getNoticeString handles
     * that null, and getNoticeList returns it unchanged.
     */
    @SerializedName("notice")
    private List<String> noticeList;

    @SerializedName("stallCodeRequired")
    private boolean stallCodeRequired;

    @SerializedName("stickerRequired")
    private boolean stickerRequired;

    @SerializedName("stickerRequiredNotice")
    private String stickerRequiredNotice;

    public String getAdministrativeAreaLevel2Code() {
        return administrativeAreaLevel2Code;
    }

    public boolean isAmexCreditCardEnabled() {
        return amexCreditCardEnabled;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getNoticeList() {
        return noticeList;
    }

    /**
     * Joins the parts with newlines and trims the result. With name Zone A, empty description,
     * notices N1 and N2 and a null sticker notice, it gives Zone A\nN1\nN2. With no notices but a
     * sticker notice S, it gives Zone A, a blank line, then S, because the newline after the name
     * and the sticker's leading newline both remain.
     */
    public String getNoticeString() {

        StringBuilder result = new StringBuilder();
        // The name always comes first; a null name becomes the text null, because StringBuilder
        // appends null references that way.
        result.append(name).append("\n");

        if (description != null && description.length() > 0) {
            result.append(description).append("\n");
        }

        if (noticeList != null) {
            for (int i = 0; i < noticeList.size(); i++) {
                // A newline goes only between notices, because the text before the first notice
                // already ends in one.
                if (i > 0) {
                    result.append("\n");
                }
                result.append(noticeList.get(i));
            }
        }

        if (stickerRequiredNotice != null) {
            result.append("\n").append(stickerRequiredNotice);
        }

        // trim drops the trailing newline that is left when only the name is present.
        return result.toString().trim();
    }

    public boolean isStallCodeRequired() {
        return stallCodeRequired;
    }

    public boolean isStickerRequired() {
        return stickerRequired;
    }

    public String getStickerRequiredNotice() {
        return stickerRequiredNotice;
    }

    public void setAdministrativeAreaLevel2Code(String administrativeAreaLevel2Code) {
        this.administrativeAreaLevel2Code = administrativeAreaLevel2Code;
    }

    public void setAmexCreditCardEnabled(boolean amexCreditCardEnabled) {
        this.amexCreditCardEnabled = amexCreditCardEnabled;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoticeList(List<String> noticeList) {
        this.noticeList = noticeList;
    }

    public void setStallCodeRequired(boolean stallCodeRequired) {
        this.stallCodeRequired = stallCodeRequired;
    }

    public void setStickerRequired(boolean stickerRequired) {
        this.stickerRequired = stickerRequired;
    }

    public void setStickerRequiredNotice(String stickerRequiredNotice) {
        this.stickerRequiredNotice = stickerRequiredNotice;
    }

    @Override
    public String toString() {
        // Returns the name as stored, including null.
        return name;
    }

}
