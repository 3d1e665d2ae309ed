/*
 * Models one terms-of-service entry and its list of checkbox items; Gson builds it from JSON, and
 * it moves between Android components by Parcel or Java serialization. Entries sort by their
 * numeric position through compareTo. Two flags without SerializedName annotations, isHeader and
 * isGroupVisualizedFirstTime, sit beside the JSON fields and are written into the Parcel as well,
 * so values set through their setters survive a round trip. The Parcel writer and reader share one
 * field order.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TermsOfService implements Serializable, Comparable<TermsOfService>, Parcelable {

    public static final Creator<TermsOfService> CREATOR = new Creator<TermsOfService>() {
        @Override
        public TermsOfService createFromParcel(Parcel in) {
            return new TermsOfService(in);
        }

        @Override
        public TermsOfService[] newArray(int size) {
            return new TermsOfService[size];
        }
    };

    @SerializedName("position")
    private int position;

    @SerializedName("title")
    private String title;

    @SerializedName("documentKey")
    private String documentKey;

    @SerializedName("subTitle")
    private String subTitle;

    @SerializedName("checkList")
    private List<TermsOfServiceCheck> checkList;

    @SerializedName("id")
    private String id;

    @SerializedName("historyId")
    private String historyId;

    @SerializedName("validityDate")
    private String validityDate;

    @SerializedName("groupTitle")
    private String groupTitle;

    /**
     * Not annotated with SerializedName; it starts false under the no-arg constructor and is kept
     * through the Parcel.
     */
    private boolean isHeader;

    private boolean isGroupVisualizedFirstTime;

    public TermsOfService() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * groupTitle is written last, after the two flag bytes, not in declaration order, and the
     * Parcel constructor follows the same sequence, so the two must change together. checkList
     * goes out as a typed list so that TermsOfServiceCheck.CREATOR can rebuild it.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeString(title);
        dest.writeString(documentKey);
        dest.writeString(subTitle);
        dest.writeTypedList(checkList);
        dest.writeString(id);
        dest.writeString(historyId);
        dest.writeString(validityDate);
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeByte((byte) (isGroupVisualizedFirstTime ? 1 : 0));
        dest.writeString(groupTitle);
    }

    /**
     * Reads back in writeToParcel's order. A null checkList comes back null, and a non-null one
     * comes back as a new ArrayList built by the check creator.
     */
    protected TermsOfService(Parcel in) {
        position = in.readInt();
        title = in.readString();
        documentKey = in.readString();
        subTitle = in.readString();
        checkList = in.createTypedArrayList(TermsOfServiceCheck.CREATOR);
        id = in.readString();
        historyId = in.readString();
        validityDate = in.readString();
        isHeader = in.readByte() != 0;
        isGroupVisualizedFirstTime = in.readByte() != 0;
        groupTitle = in.readString();
    }

    public List<TermsOfServiceCheck> getCheckList() {
        return checkList;
    }

    public String getDocumentKey() {
        return documentKey;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public String getHistoryId() {
        return historyId;
    }

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public boolean isGroupVisualizedFirstTime() {
        return isGroupVisualizedFirstTime;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setCheckList(List<TermsOfServiceCheck> checkList) {
        this.checkList = checkList;
    }

    public void setDocumentKey(String documentKey) {
        this.documentKey = documentKey;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setGroupVisualizedFirstTime(boolean groupVisualizedFirstTime) {
        isGroupVisualizedFirstTime = groupVisualizedFirstTime;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }

    /**
     * Orders ascending by position through comparisons rather than subtraction, so extremes such
     * as Integer.MIN_VALUE against 1 cannot overflow into a wrong sign. For example, position 3
     * against 5 gives -1. Entries with equal positions compare as 0, and no other field plays a
     * part.
     */
    @Override
    public int compareTo(TermsOfService item) {
        if (this.position > item.getPosition()) {
            return 1;
        } else if (this.position < item.getPosition()) {
            return -1;
        } else {
            return 0;
        }
    }

}
