/*
 * Stand-in for the keyboard-visibility library the loyalty SDK's OTP screen uses (not served):
 * called members only.
 */
package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches an activity's content for the soft keyboard: it is taken as open when the visible frame
 * is shorter than the content by more than a quarter of the screen. Only changes are reported.
 */
public final class KeyboardVisibility {

    private KeyboardVisibility() {
    }

    public static void register(Activity activity, final KeyboardVisibilityListener listener) {
        final View root = activity.findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            private Boolean visible;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                root.getWindowVisibleDisplayFrame(frame);
                int height = root.getRootView().getHeight();
                boolean now = height - frame.height() > height / 4;
                if (visible != null && visible != now) {
                    listener.onVisibilityChanged(now);
                }
                visible = now;
            }
        });
    }
}
