/*
 * Holds the views of a layout with a header (title and icon), two buttons, a footer text and two
 * nested bindings. The protected constructor passes the binding component, root and local field
 * count to ViewDataBinding, then stores each reference in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionsBarBinding extends ViewDataBinding {



    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final Button primaryButton;

    /**
     * actionPanel is a nested LayoutCardListItemBinding whose views are reached through its own
     * fields; it sits between the two Button parameters in the constructor.
     */
    @NonNull
    public final LayoutCardListItemBinding actionPanel;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Although named footerBinding, its type is LayoutToolbarBinding, the same type several other
     * classes here store as toolbarBinding.
     */
    @NonNull
    public final LayoutToolbarBinding footerBinding;

    protected ActionsBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout headerLayout, AppCompatTextView titleText, AppCompatImageView iconImage,
            Button primaryButton, LayoutCardListItemBinding actionPanel, Button secondaryButton,
            AppCompatTextView footerText, LayoutToolbarBinding footerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.primaryButton = primaryButton;
        this.actionPanel = actionPanel;
        this.secondaryButton = secondaryButton;
        this.footerText = footerText;
        this.footerBinding = footerBinding;
    }

}
