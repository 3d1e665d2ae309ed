/*
 * Holds four views (an icon, a cancel button, a floating action button and an input field) as
 * public final fields for concrete bindings; it adds no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FloatingButtonFormBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final FloatingActionButton floatingButton;
    @NonNull
    public final EditText inputField;

    protected FloatingButtonFormBinding(Object bindingComponent, View root, int localFieldCount, ImageView actionIcon, Button cancelButton, FloatingActionButton floatingButton, EditText inputField) {
        // Hands the binding setup to ViewDataBinding, then stores each view exactly as passed,
        // without a null check.
        super(bindingComponent, root, localFieldCount);
        this.actionIcon = actionIcon;
        this.cancelButton = cancelButton;
        this.floatingButton = floatingButton;
        this.inputField = inputField;
    }
}
