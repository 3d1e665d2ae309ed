/*
 * Keeps final references to a card, its title text, its icon and its action button, filled once by
 * a subclass constructor that has already found those views under the given root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final Button actionButton;

    /**
     * localFieldCount goes straight to the base class, and the four views are stored as given,
     * with no null check.
     */
    protected CardLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                CardView cardContainer, AppCompatTextView titleText, AppCompatImageView iconImage,
                                Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.cardContainer = cardContainer;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
    }
}
