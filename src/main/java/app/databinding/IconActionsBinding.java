/*
 * Holds a primary and a secondary IconLabelActionView plus the nested binding of an included
 * toolbar layout, all set once by the protected constructor after ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.IconLabelActionView;

public abstract class IconActionsBinding extends ViewDataBinding {
    @NonNull
    public final IconLabelActionView primaryAction;

    @NonNull
    public final IconLabelActionView secondaryAction;

    @NonNull
    public final LayoutToolbarBinding includedToolbar;

    /**
     * Both actions share one type, so only argument order decides which one becomes primaryAction.
     */
    protected IconActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 IconLabelActionView primaryAction, IconLabelActionView secondaryAction,
                                 LayoutToolbarBinding includedToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.includedToolbar = includedToolbar;
    }
}
