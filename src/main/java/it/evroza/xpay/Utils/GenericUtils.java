package it.evroza.xpay.Utils;

import java.lang.reflect.Field;

public final class GenericUtils {

    private GenericUtils() {
    }

    /**
     * True when the field holds one of this SDK's own model objects, whose MAC parameters then
     * join those of the message holding it.
     */
    public static boolean isXPaySDK(Field field) {
        return field.getType().getName().startsWith("it.evroza.xpay.");
    }
}
