/*
 * Binds a toolbar layout by plain id lookup instead of data binding. bindView finds the title text
 * under the given Toolbar and returns an instance whose root and toolbar fields both hold that
 * same Toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsalio.enilive.R;

public final class LayoutToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootToolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    private LayoutToolbarBinding(@NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull Toolbar toolbar2) {
        this.rootToolbar = toolbar;
        this.titleText = titleText;
        this.toolbar = toolbar2;
    }
    
    @NonNull
    public static LayoutToolbarBinding bindView(@NonNull View fragView) {
        String missingId;
        final int layout_toolbar_title = R.id.layout_toolbar_title;
        // Searches the children of fragView, so the title must sit below it and cannot be fragView
        // itself.
        final TextView text = ViewBindings.findChildViewById(fragView, layout_toolbar_title);
        if (text == null) {
            // getResourceName turns the id into its resource name, so the exception message names
            // the missing view.
            missingId = fragView.getResources().getResourceName(layout_toolbar_title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The title lookup runs first. A view without the title therefore fails with
        // NullPointerException before a non-Toolbar view would fail this cast.
        Toolbar rootView = (Toolbar)fragView;
        return new LayoutToolbarBinding(rootView, text, rootView);
    }
    
    @NonNull
    @Override
    public Toolbar getRoot() {
        return this.rootToolbar;
    }
}
