package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads the app's bundled fonts (res/font).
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
