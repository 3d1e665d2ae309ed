/*
 * Wraps a layout whose root is a Toolbar holding a logo ImageView. bind casts the given view to
 * Toolbar, looks the logo up by id and returns a binding whose getRoot gives back that same
 * Toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.garsalio.enilive.R;

public final class LayoutToolbarEniliveLogoBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ImageView logoImage;

    @NonNull
    private final Toolbar rootToolbar;

    @NonNull
    public final Toolbar toolbar;

    private LayoutToolbarEniliveLogoBinding(@NonNull Toolbar rootToolbar, @NonNull Toolbar toolbar,
            @NonNull ImageView logoImage) {
        this.rootToolbar = rootToolbar;
        this.toolbar = toolbar;
        this.logoImage = logoImage;
    }

    @NonNull
    public static LayoutToolbarEniliveLogoBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if rootView is not a Toolbar; toolbar and rootToolbar end up
        // as the same object.
        Toolbar toolbar = (Toolbar) rootView;
        int id = R.id.toolbar_enilive_logo;
        ImageView logoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if(logoImage == null) {
            // A missing logo child fails at once, naming the expected id by its resource name,
            // instead of returning a partial binding.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        else
        return new LayoutToolbarEniliveLogoBinding((Toolbar) rootView, toolbar, logoImage);
    }

    @NonNull
    @Override
    public Toolbar getRoot() {
        return rootToolbar;
    }
}
