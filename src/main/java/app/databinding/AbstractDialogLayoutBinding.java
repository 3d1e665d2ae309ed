/*
 * Holds direct references to the six views of a dialog layout (a root LinearLayout, an icon, a
 * label, a caption and two buttons) so callers can reach them without lookups. A subclass locates
 * the views and passes them to the protected constructor, which stores each one in a final field
 * and forwards the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.MultipleFontTextView;

public abstract class AbstractDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView caption;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MultipleFontTextView label;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button secondaryButton;

    /**
     * The parameter order differs from the field order (rootLayout first, caption last), so
     * callers must pass the views in this parameter order.
     */
    protected AbstractDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, AppCompatImageView icon, MultipleFontTextView label,
            Button primaryButton, Button secondaryButton, AppCompatTextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.label = label;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.caption = caption;
    }
}
