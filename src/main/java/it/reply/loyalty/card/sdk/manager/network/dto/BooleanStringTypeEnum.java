package it.reply.loyalty.card.sdk.manager.network.dto;

/**
 * Boolean values exchanged as T/F strings
 */
public enum BooleanStringTypeEnum {

    /**
     * The constant names are the wire values.
     */
    T,
    F;

    /**
     * Matches names exactly and is case-sensitive. "t" or any other text throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static BooleanStringTypeEnum fromValue(String v) {
        return valueOf(v);
    }

    public String value() {
        return name();
    }

}
