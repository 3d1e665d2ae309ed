package it.evroza.xpay.WebApi.Classes;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class to handle the API for recurring payments on a stored card contract. Like HostedPayments, the last instance
 * is kept so that the 3-D Secure page can hand its result back to it.
 */
public final class Ricorrenze extends BaseManagement implements Parcelable {

    public static Ricorrenze ricorrenze;

    public Ricorrenze(Context context) {
        super(context);
        ricorrenze = this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public static final Creator<Ricorrenze> CREATOR = new Creator<Ricorrenze>() {
        @Override
        public Ricorrenze createFromParcel(Parcel in) {
            return ricorrenze;
        }

        @Override
        public Ricorrenze[] newArray(int size) {
            return new Ricorrenze[size];
        }
    };
}
