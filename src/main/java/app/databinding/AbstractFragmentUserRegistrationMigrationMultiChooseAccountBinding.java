/*
 * Exposes the views of an account-choice screen as public final fields: two image views, two
 * linear layouts, two text views and an action button. A subclass resolves the views from the
 * inflated layout and hands them to the protected constructor, after which the references cannot
 * be reassigned for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFragmentUserRegistrationMigrationMultiChooseAccountBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconStart;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final AppCompatImageView iconEnd;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Each view parameter is assigned to the field of the same name, and the binding component,
     * root view and local field count are left to ViewDataBinding.
     */
    protected AbstractFragmentUserRegistrationMigrationMultiChooseAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView iconStart, LinearLayout optionsLayout, AppCompatTextView labelText,
        Button actionButton, AppCompatImageView iconEnd, LinearLayout footerLayout,
        AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconStart = iconStart;
        this.optionsLayout = optionsLayout;
        this.labelText = labelText;
        this.actionButton = actionButton;
        this.iconEnd = iconEnd;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }
}
