package app.fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads the app's bundled fonts (res/font). Not in a top-level package "fonts": Robolectric reads
 * its system fonts from the "fonts" folder of the class path, which such a package would shadow.
 */
public final class FontUtils {

    private FontUtils() {
    }

    /**
     * The font resource as a typeface, or null when it cannot be loaded.
     */
    public static Typeface loadTypeface(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
