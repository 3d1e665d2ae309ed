/*
 * Exposes the views of a list row: a container with a title and icon, plus a sub-container holding
 * primary and secondary texts.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemRowBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rowContainer;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final LinearLayout subContainer;
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;

    /**
     * The base constructor records the component, root and local field count, after which the six
     * views are stored in final fields in the order they were passed.
     */
    protected ListItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rowContainer, AppCompatTextView titleText, AppCompatImageView iconView, LinearLayout subContainer, AppCompatTextView primaryText, AppCompatTextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowContainer = rowContainer;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subContainer = subContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
