/*
 * Holds an icon, a title text and a message text from the dialog_scale_animation layout. Two
 * static inflate methods build the binding from that layout, and the shorter one delegates to the
 * longer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ScaleAnimationDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;

    protected ScaleAnimationDialogBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, final TextView titleView, final TextView messageView) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    @NonNull
    public static ScaleAnimationDialogBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScaleAnimationDialogBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, Object bindingComponent) {
        // Always inflates the same layout id into root, attaching it when attachToRoot is true. It
        // returns the binding typed to this class, so the three view fields match that layout.
        return ViewDataBinding.<ScaleAnimationDialogBinding>inflateInternal(inflater, R.layout.dialog_scale_animation, root, attachToRoot, bindingComponent);
    }
}
