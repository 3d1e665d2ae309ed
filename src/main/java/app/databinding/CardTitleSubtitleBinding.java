/*
 * Declares the card, its inner LinearLayout and the title and subtitle texts of a card list item,
 * stored as final fields by the constructor that a concrete subclass calls. The inflate methods
 * attach an already-inflated view to the list_item_card_title_subtitle layout, and the
 * one-argument form supplies DataBindingUtil's default component.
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

public abstract class CardTitleSubtitleBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    protected CardTitleSubtitleBinding(Object bindingComponent, View root, int localFieldCount
                              , CardView card
                              , LinearLayout contentLayout
                              , AppCompatTextView titleText
                              , AppCompatTextView subtitleText
                             ) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static CardTitleSubtitleBinding inflate(@NonNull View inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardTitleSubtitleBinding inflate(@NonNull View inflater, @Nullable Object component) {
        return (CardTitleSubtitleBinding)ViewDataBinding.bind(component, inflater, R.layout.list_item_card_title_subtitle);
    }

}
