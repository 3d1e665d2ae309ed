/*
 * Holds typed references to the card, container and title text of the list_item_card_single_label
 * layout. Subclasses supply the views through the constructor, and the static bind methods wrap an
 * inflated root view through the data binding library.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class CardSingleLabelItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView titleText;

    protected CardSingleLabelItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card, LinearLayout container, AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.container = container;
        this.titleText = titleText;
    }
    /**
     * Uses the default component registered with DataBindingUtil, which is null if none was set.
     */
    public static CardSingleLabelItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the list_item_card_single_label layout id so the library picks the matching binding,
     * then casts it to this type.
     */
    @Deprecated
    public static CardSingleLabelItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CardSingleLabelItemBinding)bind(bindingComponent, view, R.layout.list_item_card_single_label);
    }
}
