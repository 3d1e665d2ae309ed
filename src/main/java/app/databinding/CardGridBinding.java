/*
 * Gives typed access to a layout of eleven views: six ConstraintLayout cards, three ImageViews, a
 * Button and a TextView. A subclass locates each view and supplies it to the protected
 * constructor. The fields are public and final, so callers read them directly and cannot reassign
 * them after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardGridBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ConstraintLayout firstCard;

    @NonNull
    public final ConstraintLayout secondCard;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ConstraintLayout thirdCard;

    @NonNull
    public final ConstraintLayout fourthCard;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView closingIcon;

    @NonNull
    public final ConstraintLayout footerCard;

    @NonNull
    public final ConstraintLayout bottomCard;

    /**
     * Parameters mix types in the same order as the fields; a subclass that passes two
     * ConstraintLayouts in swapped positions compiles and runs but exposes the wrong card, so
     * match arguments by view and not by type.
     */
    protected CardGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView firstIcon, ConstraintLayout firstCard, ConstraintLayout secondCard,
        ImageView secondIcon, ConstraintLayout thirdCard, ConstraintLayout fourthCard,
        Button actionButton, TextView titleText, ImageView closingIcon,
        ConstraintLayout footerCard, ConstraintLayout bottomCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.secondIcon = secondIcon;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.closingIcon = closingIcon;
        this.footerCard = footerCard;
        this.bottomCard = bottomCard;
    }
}
