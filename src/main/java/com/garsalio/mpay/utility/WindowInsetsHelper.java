package com.garsalio.mpay.utility;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.concurrent.atomic.AtomicInteger;

public class WindowInsetsHelper {
    /**
     * Interfaccia di callback per gestire l'inset inferiore.
     */
    public interface BottomInsetCallback {
        void onBottomInset(int margin);
    }

    /**
     * Metodo che legge l'inset inferiore relativo alle barre di sistema e lo passa alla callback.
     *
     * @param activity - Oggetto {@link Activity} da cui leggere gli inset.
     * @param callback - Oggetto {@link BottomInsetCallback} che riceve l'inset inferiore.
     */
    public static void applyBottomInset(Activity activity, BottomInsetCallback callback) {

        // With no callback, insets are not read at all.
        if (callback == null) {
            return;
        }

        // A holder object is needed because the posted lambda can only capture effectively final
        // variables.
        AtomicInteger insetBottom = new AtomicInteger();

        // On API 30+ the system-bar inset is read immediately. If the decor view has no insets
        // yet, the value stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (insets != null) {
                Insets gestureInsets = insets.getInsets(WindowInsets.Type.systemBars());
                insetBottom.set(gestureInsets.bottom);
            }
            callback.onBottomInset(insetBottom.get());
        } else {
            View contentView = activity.getWindow().getDecorView();
            contentView.post(() -> {
                WindowInsets insets = contentView.getRootWindowInsets();
                if (insets != null) {
                    insetBottom.set(insets.getStableInsetBottom());
                }
                callback.onBottomInset(insetBottom.get());
            });
        }

        // The callback is invoked exactly once with the value read above. Below API 30 it is invoked
        // from the posted task, after the inset has been read.
    }
}
