/*
 * One stored payment instrument as read from JSON, which can also travel between Android
 * components as a Parcelable. Besides its fields it offers display strings derived from identifier
 * and status predicates that PaymentData relies on: 1 or 2 means active, 2 alone verified. It also
 * defines value equality and an ordering that puts default methods first and non-default vouchers
 * last. writeToParcel and the Parcel constructor must handle fields in the same order.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class PaymentMethod implements Serializable, Comparable<PaymentMethod>, Parcelable {
    @SerializedName("id")
    private Integer id;

    @SerializedName("type")
    private String type;

    @SerializedName("brand")
    private String brand;

    @SerializedName("expirationDate")
    private DateDay expirationDate;

    @SerializedName("identifier")
    private String identifier;

    /**
     * PaymentData compares this against 0, 1 and 2; only 1 and 2 pass isActive.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("defaultMethod")
    private boolean defaultMethod;

    @SerializedName("insertDate")
    private DateTime insertDate;

    @SerializedName("dpan")
    private String dpan;

    @SerializedName("pinType")
    private Integer pinType;

    @SerializedName("driverCode")
    private String driverCode; //nullable

    @SerializedName("email")
    private String email; //nullable

    private boolean isChecked;

    public PaymentMethod() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses the same nine fields as hashCode and ignores expirationDate, message, insertDate, dpan
     * and pinType. Because status and isChecked are included, calling setChecked or setStatus on
     * an instance stored in a HashSet or used as a HashMap key changes its hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PaymentMethod that = (PaymentMethod) o;
        return defaultMethod == that.defaultMethod &&
                isChecked == that.isChecked &&
                status == that.status &&
                Objects.equals(id, that.id) &&
                Objects.equals(type, that.type) &&
                Objects.equals(brand, that.brand) &&
                Objects.equals(identifier, that.identifier) &&
                Objects.equals(driverCode, that.driverCode) &&
                Objects.equals(email, that.email);
    }

    /**
     * Mapping null to "" lets PaymentData call equalsIgnoreCase on the brand without null checks.
     */
    public String getBrand() {
        if (brand == null) {
            return "";
        } else {
            return brand;
        }
    }

    public String getDpan() {
        return dpan;
    }

    public String getDriverCode() {
        return driverCode;
    }

    /**
     * Drops the last four characters and appends "**** " with a trailing space. Example:
     * "123456789" gives "12345**** ". A null identifier or one of four characters or fewer gives
     * "".
     */
    public String getDriverTrimmedMaskedIdentifier() {
        if (identifier != null && identifier.length() > 4) {
            String number = identifier.substring(0, identifier.length() - 4);
            return number + "**** ";
        }
        return "";
    }

    public String getEmail() {
        return email;
    }

    public DateDay getExpirationDate() {
        return expirationDate;
    }

    public Integer getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public DateTime getInsertDate() {
        return insertDate;
    }

    /**
     * Replaces only uppercase "X". Example: "XXXX1234" gives "****1234", while a lowercase "x"
     * stays.
     */
    public String getMaskedIdentifier() {
        if (identifier != null) {
            return identifier.replace("X", "*");
        }
        return "";
    }

    public String getMessage() {
        return message;
    }

    public Integer getPinType() {
        return pinType;
    }

    /**
     * Example: brand "Visa" with identifier "XXXXXXXXXXXX1234" and no driver code gives "Visa ****
     * 1234". A null brand yields a leading space.
     */
    public String getShortIdentifier() {
        return getBrand() + " " + getTrimmedMaskedIdentifier();
    }

    public int getStatus() {
        return status;
    }

    /**
     * Needs more than four characters. An identifier of exactly four returns "", not itself.
     */
    public String getTrimmedIdentifier() {
        if (identifier != null && identifier.length() > 4) {
            return identifier.substring(identifier.length() - 4);
        }
        return "";
    }

    /**
     * With a non-empty driverCode the leading part is kept, as in
     * getDriverTrimmedMaskedIdentifier. Otherwise only the last four are shown. Example:
     * "9876543210" gives "987654**** " with driverCode "A1" and "**** 3210" without.
     */
    public String getTrimmedMaskedIdentifier() {
        if (identifier != null && identifier.length() > 4) {
            if ((driverCode == null) || (driverCode.isEmpty())) {
                return "**** " + identifier.substring(identifier.length() - 4);
            } else {
                return identifier.substring(0, identifier.length() - 4) + "**** ";
            }
        }
        return "";
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, brand, identifier, status, defaultMethod, driverCode, email, isChecked);
    }

    /**
     * Package-private; used only by PaymentData's filters here.
     */
    boolean isActive() {
        int currentStatus = getStatus();
        return currentStatus == 2 || currentStatus == 1;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isDefaultMethod() {
        return defaultMethod;
    }

    boolean isVerified() {
        int currentStatus = getStatus();
        return currentStatus == 2;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDefaultMethod(boolean defaultMethod) {
        this.defaultMethod = defaultMethod;
    }

    public void setDpan(String dpan) {
        this.dpan = dpan;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpirationDate(DateDay expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setInsertDate(DateTime insertDate) {
        this.insertDate = insertDate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPinType(Integer pinType) {
        this.pinType = pinType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The constructor reads this stream positionally, so any change here must be mirrored there.
     * The nullable Integers id and pinType are preceded by a 0/1 presence byte, because writeInt
     * cannot carry null. Booleans travel as single bytes.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(type);
        dest.writeString(brand);
        dest.writeParcelable(expirationDate, flags);
        dest.writeString(identifier);
        dest.writeInt(status);
        dest.writeString(message);
        dest.writeByte((byte) (defaultMethod ? 1 : 0));
        dest.writeParcelable(insertDate, flags);
        dest.writeString(dpan);
        if (pinType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pinType);
        }
        dest.writeString(driverCode);
        dest.writeString(email);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    /**
     * Copies field by field. The DateDay and DateTime references are shared with the source, not
     * duplicated.
     */
    public PaymentMethod(PaymentMethod paymentMethod) {
        this.id = paymentMethod.id;
        this.type = paymentMethod.type;
        this.brand = paymentMethod.brand;
        this.expirationDate = paymentMethod.expirationDate;
        this.identifier = paymentMethod.identifier;
        this.status = paymentMethod.status;
        this.message = paymentMethod.message;
        this.defaultMethod = paymentMethod.defaultMethod;
        this.insertDate = paymentMethod.insertDate;
        this.dpan = paymentMethod.dpan;
        this.pinType = paymentMethod.pinType;
        this.driverCode = paymentMethod.driverCode;
        this.email = paymentMethod.email;
        this.isChecked = paymentMethod.isChecked;
    }

    /**
     * Default methods sort first and vouchers last; within the same group the ids decide, with a
     * null id sorting after any value.
     */
    @Override
    public int compareTo(PaymentMethod other) {
        // Example: a default card with id 9 against a non-default voucher with id 1 compares ranks
        // 0 and 2, so the card comes first. For two non-default cards with ids 3 and null, the
        // ranks tie and id 3 comes first. Equal rank and id give 0 even when equals is false.
        int byRank = Integer.compare(sortRank(), other.sortRank());
        if (byRank != 0) {
            return byRank;
        }
        if (this.id == null || other.getId() == null) {
            return this.id == null ? (other.getId() == null ? 0 : 1) : -1;
        }
        return this.id.compareTo(other.getId());
    }

    /**
     * The default check runs before the type check, so a default voucher ranks 0 alongside the
     * default cards.
     */
    private int sortRank() {
        if (defaultMethod) {
            return 0;
        }
        return "credit_voucher".equals(type) ? 2 : 1;
    }

    /**
     * Android uses this field to rebuild instances and arrays from a Parcel; createFromParcel
     * delegates to the protected constructor.
     */
    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes. A mismatch would shift every later field,
     * since nothing in the stream names the values.
     */
    protected PaymentMethod(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        type = in.readString();
        brand = in.readString();
        expirationDate = in.readParcelable(DateDay.class.getClassLoader());
        identifier = in.readString();
        status = in.readInt();
        message = in.readString();
        defaultMethod = in.readByte() != 0;
        insertDate = in.readParcelable(DateTime.class.getClassLoader());
        dpan = in.readString();
        if (in.readByte() == 0) {
            pinType = null;
        } else {
            pinType = in.readInt();
        }
        driverCode = in.readString();
        email = in.readString();
        isChecked = in.readByte() != 0;
    }
}
