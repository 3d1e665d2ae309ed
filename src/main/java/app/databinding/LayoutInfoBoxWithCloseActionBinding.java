/*
 * Exposes the views of an info box layout with a close action: two image views, a constraint
 * layout and two text views. It also provides static helpers that bind an existing view. bindView
 * delegates to bindViewWithComponent with the default component from DataBindingUtil, and that
 * method lets ViewDataBinding.bind build the binding registered for this layout's resource id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class LayoutInfoBoxWithCloseActionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final ConstraintLayout boxLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView messageText;
    
    /**
     * ViewDataBinding is set up first with the component, root and observable-field count. Each
     * view is then stored exactly as the subclass passes it.
     */
    protected LayoutInfoBoxWithCloseActionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView leftIcon, AppCompatImageView closeIcon, ConstraintLayout boxLayout, AppCompatTextView titleText, AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.closeIcon = closeIcon;
        this.boxLayout = boxLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }
    
    public static LayoutInfoBoxWithCloseActionBinding bindView(@NonNull View view) {
        return LayoutInfoBoxWithCloseActionBinding.bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static LayoutInfoBoxWithCloseActionBinding bindViewWithComponent(@NonNull View view, Object component) {
        // The result is cast to this abstract type, so the class registered for this layout must
        // extend it.
        return (LayoutInfoBoxWithCloseActionBinding)ViewDataBinding.bind(component, view, R.layout.layout_info_box_with_close_action);
    }
}
