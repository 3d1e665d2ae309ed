/*
 * Holds the views of a layout with an action button, a RecyclerView, title, subtitle, empty and
 * hint texts, a divider and two nested bindings, plus one bindable Boolean, expanded. The
 * constructor stores the views after ViewDataBinding is set up. setExpanded is abstract, so the
 * concrete subclass decides how the value is kept and applied.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindableDialogBinding extends ViewDataBinding {



    @NonNull
    public final Button actionButton;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ServiceListBinding headerBinding;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LayoutToolbarBinding toolbarBinding;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final AppCompatTextView hintText;

    /**
     * dividerView is typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View dividerView;

    @Bindable
    protected Boolean expanded;

    protected BindableDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, RecyclerView itemList, AppCompatTextView titleText,
            AppCompatTextView subtitleText, LinearLayout headerLayout,
            ServiceListBinding headerBinding, LinearLayout contentLayout,
            LayoutToolbarBinding toolbarBinding, AppCompatTextView emptyText,
            AppCompatTextView hintText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.toolbarBinding = toolbarBinding;
        this.emptyText = emptyText;
        this.hintText = hintText;
        this.dividerView = dividerView;
    }

    /**
     * Being abstract here, the effect of a call rests wholly on the concrete subclass; the Boolean
     * parameter type also admits null.
     */
    public abstract void setExpanded(Boolean expanded);
}
