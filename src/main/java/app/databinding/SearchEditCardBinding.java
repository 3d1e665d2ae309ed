/*
 * Exposes the icon, text input and card container of a search field, set once by the constructor
 * for callers to use.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SearchEditCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatEditText inputView;
    @NonNull
    public final CardView containerView;

    /**
     * The base class receives the component, root and field count before the three views are
     * stored.
     */
    protected SearchEditCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, AppCompatEditText inputView, CardView containerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.inputView = inputView;
        this.containerView = containerView;
    }
}
