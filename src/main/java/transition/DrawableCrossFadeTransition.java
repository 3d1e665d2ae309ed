/*
 * Fades a newly loaded drawable in over whatever the adapter currently shows, by layering both in
 * a TransitionDrawable and starting it for the configured duration.
 */
package transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class DrawableCrossFadeTransition implements Transition<Drawable> {
    private final int duration;
    private final boolean crossFadeEnabled;

    public DrawableCrossFadeTransition(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public boolean transition(Drawable current, ViewAdapter adapter) {
        Drawable previous = adapter.getCurrentDrawable();
        if (previous == null) {
            // With nothing shown yet, a transparent layer is used as the starting layer, so the
            // new drawable still fades in.
            previous = new ColorDrawable(Color.TRANSPARENT);
        }

        TransitionDrawable newDrawable = new TransitionDrawable(new Drawable[] {previous, current});
        newDrawable.setCrossFadeEnabled(crossFadeEnabled);
        newDrawable.startTransition(duration);

        adapter.setDrawable(newDrawable);
        // True reports that the adapter's drawable has been set here.
        return true;
    }
}
