package it.evroza.xpay.threeDS2.exceptions;

/**
 * A 3DS2 request or card that fails its checks before anything is sent.
 */
public class Validation3DSException extends Exception {

    public Validation3DSException(String message) {
        super(message);
    }
}
