/*
 * Abstract binding for a current-activity list item card. It keeps twelve final references
 * covering the card, its text rows, an icon area and a footer with an action. Its static helpers
 * bind an already inflated item view rather than inflating one, which suits list rows whose views
 * were created elsewhere.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class CurrentActivityItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final LinearLayout iconContainer;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final LinearLayout actionContainer;
    @NonNull
    public final TextView caption;
    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Each argument is stored as given, so the caller must supply views in this exact parameter
     * order; swapping two text views of the same type would still compile but wire the wrong
     * labels.
     */
    protected CurrentActivityItemBinding(Object component, View view, int localFieldCount,
                                         CardView card, LinearLayout container, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView detailText, LinearLayout iconContainer, AppCompatImageView icon, AppCompatTextView statusText, LinearLayout footer, LinearLayout actionContainer, TextView caption, AppCompatTextView actionText) {
        super(component, view, localFieldCount);
        this.card = card;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.iconContainer = iconContainer;
        this.icon = icon;
        this.statusText = statusText;
        this.footer = footer;
        this.actionContainer = actionContainer;
        this.caption = caption;
        this.actionText = actionText;
    }

    /**
     * Shortcut that binds with DataBindingUtil's default component, which is null unless the app
     * set one.
     */
    public static CurrentActivityItemBinding bindDefault(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CurrentActivityItemBinding bindWithComponent(@NonNull View view,
                                                               Object bindingComponent) {
        // bind resolves the binding from the view and the fixed item layout id; the cast assumes
        // that layout maps to this class.
        return (CurrentActivityItemBinding)bind(bindingComponent, view, R.layout.list_item_current_activities);
    }
}
