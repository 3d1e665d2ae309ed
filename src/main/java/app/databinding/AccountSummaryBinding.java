/*
 * Abstract binding that holds thirteen views of a layout: text labels, two buttons, four image
 * views, a progress bar, two AutofitTextViews and a LinearLayout header. A subclass finds the
 * views and hands them to the protected constructor, which stores each in a public final field so
 * callers reach a view directly instead of looking it up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import me.grantland.widget.AutofitTextView;

public abstract class AccountSummaryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final AppCompatTextView nameLabel;

    @NonNull
    public final AppCompatTextView statusLabel;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final AppCompatTextView valueLabel;

    /**
     * AutofitTextView comes from an external widget library rather than the platform, so a
     * subclass must supply a view of exactly this type for both text fields.
     */
    @NonNull
    public final AutofitTextView primaryText;

    @NonNull
    public final AutofitTextView secondaryText;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final LinearLayout headerContainer;

    /**
     * The parameter order differs from the field declaration order, and several parameters share a
     * type (two Buttons, three AppCompatTextViews, two AutofitTextViews, four ImageViews), so a
     * subclass that swaps two same-typed arguments still compiles but puts the wrong view in a
     * field.
     */
    protected AccountSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Button primaryButton, LinearLayout headerContainer, AppCompatTextView nameLabel, Button secondaryButton,
                                    ImageView avatarImage, ProgressBar loadingProgress, AutofitTextView primaryText, AutofitTextView secondaryText,
                                    AppCompatTextView statusLabel, ImageView statusIcon, AppCompatTextView valueLabel, ImageView leftIcon,
                                    ImageView rightIcon) {
        // The fields are @NonNull, but nothing here checks the arguments; a subclass must never
        // pass null for any view.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.headerContainer = headerContainer;
        this.nameLabel = nameLabel;
        this.secondaryButton = secondaryButton;
        this.avatarImage = avatarImage;
        this.loadingProgress = loadingProgress;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.statusLabel = statusLabel;
        this.statusIcon = statusIcon;
        this.valueLabel = valueLabel;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
