/*
 * Abstract binding for the title, subtitle and options card layout, exposing a card, an icon and
 * two text views, with static helpers that bind an already inflated view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ItemCardTitleSubtitleOptionsBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView title;

    /**
     * The parameter order card, icon, title, subtitle differs from the field order, so subclasses
     * must pass the text views in parameter order.
     */
    protected ItemCardTitleSubtitleOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static ItemCardTitleSubtitleOptionsBinding fromView(@NonNull View view) {
        // Uses the default component held by DataBindingUtil, which is null if none was set.
        return fromViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCardTitleSubtitleOptionsBinding fromViewWith(@NonNull View view, Object obj) {
        // ViewDataBinding.bind asks the generated mapper for this layout id; the cast needs it to
        // return this type.
        return (ItemCardTitleSubtitleOptionsBinding) bind(obj, view, R.layout.item_card_title_subtitle_and_options);
    }

}
