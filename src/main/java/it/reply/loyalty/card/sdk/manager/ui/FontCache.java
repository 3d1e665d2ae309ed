/*
 * Loads typefaces from the assets fonts folder and keeps them by name in a static map, so each
 * font file is created once per process and reused after that.
 */
package it.reply.loyalty.card.sdk.manager.ui;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontCache {

    /**
     * Keyed by the bare file name; the loader adds the "fonts/" prefix itself.
     */
    private static Map<String, Typeface> mFonts = new HashMap<>();

    private FontCache() {
    }

    public static Typeface getFont(String font, Context context) {
        Typeface tempFont = mFonts.get(font);
        if (tempFont == null) {
            try {
                tempFont = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
                mFonts.put(font, tempFont);
                return tempFont;
            } catch (Exception e) {
                // Any load failure, such as a missing file, is rethrown as an unchecked exception
                // with the original exception as its cause.
                throw new RuntimeException(
                        "Error getting font file: fonts/" + font + " Using default system font." , e);
            }
        }
        return tempFont;
    }
}
