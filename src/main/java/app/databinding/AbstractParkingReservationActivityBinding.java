/*
 * Gathers the views of a reservation screen into one object: text views for the title, amounts,
 * price, date and status, three buttons, a progress area, a scroll container and a nested toolbar
 * binding. A subclass supplies every view through the constructor, which assigns them to public
 * final fields in the order received. Nothing here sets text or listeners; callers read the fields
 * and update the views themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import me.grantland.widget.AutofitTextView;

public abstract class AbstractParkingReservationActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final LinearLayout progressLayout;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * amountText and totalText are AutofitTextView, a TextView that shrinks its text size to fit
     * the available width, unlike the AppCompatTextView fields around them.
     */
    @NonNull
    public final AutofitTextView amountText;
    @NonNull
    public final AutofitTextView totalText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final AppCompatTextView noteText;
    @NonNull
    public final AppCompatTextView footerText;
    /**
     * Despite its name, this field holds a LayoutToolbarBinding, a nested binding whose own fields
     * give the toolbar's views.
     */
    @NonNull
    public final LayoutToolbarBinding viewModel;

    /**
     * Takes twenty views and one nested binding. Nine arguments are AppCompatTextViews, three are
     * Buttons and three are LinearLayouts, so the argument order must line up exactly with the
     * subclass call.
     */
    protected AbstractParkingReservationActivityBinding(Object bindingComponent, View root,
            int localFieldCount, AppCompatTextView titleView, AppCompatTextView subtitleView,
            LinearLayout contentLayout, Button actionButton, AppCompatTextView messageText,
            AppCompatImageView iconImage, AppCompatTextView labelText, LinearLayout progressLayout,
            ProgressBar progressBar, AutofitTextView amountText, AutofitTextView totalText,
            AppCompatTextView priceText, AppCompatTextView dateText, Button confirmButton,
            ScrollView scrollView, LinearLayout buttonLayout, AppCompatTextView statusText,
            Button cancelButton, AppCompatTextView noteText, AppCompatTextView footerText,
            LayoutToolbarBinding viewModel) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.amountText = amountText;
        this.totalText = totalText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.confirmButton = confirmButton;
        this.scrollView = scrollView;
        this.buttonLayout = buttonLayout;
        this.statusText = statusText;
        this.cancelButton = cancelButton;
        this.noteText = noteText;
        this.footerText = footerText;
        this.viewModel = viewModel;
    }
}
