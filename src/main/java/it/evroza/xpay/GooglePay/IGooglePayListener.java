package it.evroza.xpay.GooglePay;

/**
 * Told whether Google Pay can be used on this device.
 */
public interface IGooglePayListener {

    void onGooglePayAvailable(boolean available);
}
