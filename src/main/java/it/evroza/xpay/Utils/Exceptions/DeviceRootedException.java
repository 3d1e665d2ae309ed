package it.evroza.xpay.Utils.Exceptions;

/**
 * The SDK refuses to run on a rooted device.
 */
public class DeviceRootedException extends Exception {

    public DeviceRootedException(String message) {
        super(message);
    }
}
