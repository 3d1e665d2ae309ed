package app.widget;

import android.content.Context;

/**
 * A vertical list's 16dp gap between items.
 */
public class VerticalSpacingItemDecoration extends DpSpacingItemDecoration {

    public VerticalSpacingItemDecoration(Context context) {
        super(context, 16);
    }
}
