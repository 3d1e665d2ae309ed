package it.reply.loyalty.card.sdk.manager.utility;

import android.graphics.Typeface;

/**
 * Typeface styles of the parts of composed texts.
 */
public class FontConstants {

    /** The text before the QR code countdown. */
    public static final int COMPLETE_ENROLLMENT_EXP_PART_1 = Typeface.NORMAL;
    /** The countdown itself. */
    public static final int COMPLETE_ENROLLMENT_EXP_PART_2 = Typeface.BOLD;

    private FontConstants() {
    }
}
