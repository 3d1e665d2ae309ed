package it.reply.loyalty.card.sdk.manager.utility;

import android.text.TextUtils;

/**
 * Checks a PIN typed on the device before it is used.
 */
public class PinUtilities {

    private static final int PIN_LENGTH = 4;

    private PinUtilities() {
    }

    /**
     * A PIN is four digits, not all the same and not a run up or down (such as 1234 or 9876).
     */
    public static boolean checkPinFromClient(String pin) {
        if (TextUtils.isEmpty(pin) || pin.length() != PIN_LENGTH || !TextUtils.isDigitsOnly(pin)) {
            return false;
        }
        boolean same = true, up = true, down = true;
        for (int i = 1; i < pin.length(); i++) {
            int step = pin.charAt(i) - pin.charAt(i - 1);
            same &= step == 0;
            up &= step == 1;
            down &= step == -1;
        }
        return !(same || up || down);
    }
}
