package it.evroza.xpay.WebApi.Classes;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class to handle the API for first payments that store a card contract (recurring payments). Like HostedPayments, the last instance
 * is kept so that the 3-D Secure page can hand its result back to it.
 */
public final class PrimiPagamentiRecurring extends BaseManagement implements Parcelable {

    public static PrimiPagamentiRecurring primiPagamentiRecurring;

    public PrimiPagamentiRecurring(Context context) {
        super(context);
        primiPagamentiRecurring = this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public static final Creator<PrimiPagamentiRecurring> CREATOR = new Creator<PrimiPagamentiRecurring>() {
        @Override
        public PrimiPagamentiRecurring createFromParcel(Parcel in) {
            return primiPagamentiRecurring;
        }

        @Override
        public PrimiPagamentiRecurring[] newArray(int size) {
            return new PrimiPagamentiRecurring[size];
        }
    };
}
