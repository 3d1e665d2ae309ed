/*
 * An activity base class that wraps its base context with MultiLocaleContextWrapper before
 * attaching it. It can also paint the status bar area by placing a view over the top of the decor
 * view, sized from the window insets.
 */
package it.reply.loyalty.card.sdk.manager.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;

import it.reply.loyalty.card.sdk.manager.utility.MultiLocaleContextWrapper;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = BaseActivity.class.getSimpleName();

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapping has to happen here, before the activity first reads resources, so that
        // later resource lookups in this activity go through the wrapped context.
        super.attachBaseContext(MultiLocaleContextWrapper.wrap(newBase));
    }

    // Adds a colored view over the status bar area once the window insets are known.
    public void setStatusBarColor(int color) {
        BaseActivity activity = this;
        // Posting waits until the decor view is attached. Before that, getRootWindowInsets gives
        // null and no view is added.
        getWindow().getDecorView().post(() -> {
            WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(activity.getWindow().getDecorView().getRootWindowInsets());
            if (insets != null) {
                int status = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
                View view = new View(activity);
                // The strip height is the top status bar inset. For example, a 72 px inset gives a
                // full-width view 72 px tall, added after the decor view's existing children.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, status));
                // The color argument is a color resource id, which ContextCompat.getColor resolves
                // to a color value.
                view.setBackgroundColor(ContextCompat.getColor(activity, color));
                ((ViewGroup) activity.getWindow().getDecorView()).addView(view);
            }
        });
    }
}
