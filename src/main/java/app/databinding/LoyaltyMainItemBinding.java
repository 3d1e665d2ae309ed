/*
 * Abstract binding for the loyalty main list item, exposing fourteen views as final public fields,
 * among them a detail card with its text and container. Static helpers bind an existing view of
 * that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class LoyaltyMainItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final CardView card;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CardView detailCard;
    @NonNull
    public final LinearLayout detailContainer;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final AppCompatTextView footer;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final LinearLayout optionsContainer;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView tag;
    @NonNull
    public final AppCompatTextView title;

    /**
     * Arguments arrive in parameter order, not field order: title, card, icon, subtitle,
     * container, secondIcon, optionsContainer, rootLayout, tag, arrowIcon, detailCard, detailText,
     * detailContainer, footer. Several share a type: four text views, three image views, three
     * LinearLayouts and two CardViews. A swapped argument of the same type still compiles and
     * quietly crosses the fields.
     */
    protected LoyaltyMainItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView title, CardView card, AppCompatImageView icon, AppCompatTextView subtitle, LinearLayout container, AppCompatImageView secondIcon, LinearLayout optionsContainer, RelativeLayout rootLayout, AppCompatTextView tag, AppCompatImageView arrowIcon, CardView detailCard, TextView detailText, LinearLayout detailContainer, AppCompatTextView footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.card = card;
        this.icon = icon;
        this.subtitle = subtitle;
        this.container = container;
        this.secondIcon = secondIcon;
        this.optionsContainer = optionsContainer;
        this.rootLayout = rootLayout;
        this.tag = tag;
        this.arrowIcon = arrowIcon;
        this.detailCard = detailCard;
        this.detailText = detailText;
        this.detailContainer = detailContainer;
        this.footer = footer;
    }

    public static LoyaltyMainItemBinding fromView(@NonNull View view) {
        // Binds with whatever default component DataBindingUtil holds, which is null if none was
        // set.
        return fromViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoyaltyMainItemBinding fromViewWith(@NonNull View view, Object obj) {
        // bind does not inflate, so the view must already exist; the cast requires the mapper to
        // return this type for list_item_loyalty_main.
        return (LoyaltyMainItemBinding) bind(obj, view, R.layout.list_item_loyalty_main);
    }

}
