package it.evroza.xpay.Models.WebApi.Config;

/**
 * One name=value pair of a MAC string.
 */
public class MacPair {

    private final String key;
    private final String value;

    public MacPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
