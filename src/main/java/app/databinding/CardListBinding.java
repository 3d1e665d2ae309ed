/*
 * Gives typed access to a card-based screen: an icon, top and bottom cards, an action button in a
 * button container, a RecyclerView list, and an included layout held as its own nested binding.
 * Every field is final and is set once by the protected constructor, which a concrete subclass
 * calls with views it has already found in the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final CardView topCard;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final CardView bottomCard;

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final RecyclerView itemsList;

    /**
     * Unlike its sibling bases, the included layout here is typed as LayoutToolbarEniliveLogoBinding rather
     * than LayoutToolbarBinding.
     */
    @NonNull
    public final LayoutToolbarEniliveLogoBinding includedList;

    /**
     * Arguments are stored in the order given. If a subclass swaps two views of the same type,
     * such as topCard and bottomCard, the code still compiles and runs but fills the wrong fields.
     */
    protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatImageView iconImage, CardView topCard, Button actionButton,
                               CardView bottomCard, LinearLayout buttonsContainer, RecyclerView itemsList,
                               LayoutToolbarEniliveLogoBinding includedList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.topCard = topCard;
        this.actionButton = actionButton;
        this.bottomCard = bottomCard;
        this.buttonsContainer = buttonsContainer;
        this.itemsList = itemsList;
        this.includedList = includedList;
    }
}
