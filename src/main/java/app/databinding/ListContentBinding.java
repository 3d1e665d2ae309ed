/*
 * Gives access to a list screen: a RecyclerView, title, subtitle, footer and empty-state texts, a
 * badge, an action button and the nested binding of an included toolbar. The protected constructor
 * initialises ViewDataBinding and then stores each reference in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final TextView footerText;

    /**
     * emptyText is a view separate from itemsList, and nothing in this class switches between
     * them.
     */
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final LayoutToolbarBinding includedToolbar;

    /**
     * The TextView parameters titleText, subtitleText, footerText and emptyText, with badgeText
     * among them, land in the right field only through their position.
     */
    protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Button actionButton, TextView titleText, TextView subtitleText,
                                 AppCompatTextView badgeText, TextView footerText, TextView emptyText,
                                 RecyclerView itemsList, LayoutToolbarBinding includedToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeText = badgeText;
        this.footerText = footerText;
        this.emptyText = emptyText;
        this.itemsList = itemsList;
        this.includedToolbar = includedToolbar;
    }
}
