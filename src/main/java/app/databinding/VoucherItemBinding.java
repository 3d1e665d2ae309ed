/*
 * Abstract holder for the voucher list item views: a card container, a title, a subtitle, an icon
 * and a value text. A subclass constructor fills these once, and static bind helpers attach a
 * binding to a view inflated from list_item_voucher.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class VoucherItemBinding extends ViewDataBinding  {

    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView valueText;

    /**
     * The views are stored by position. Three are AppCompatTextView, so title, subtitle and value
     * must keep this order. _localFieldCount sets how many observable fields the subclass tracks.
     */
    protected VoucherItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardContainer
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , AppCompatImageView iconImage
        , AppCompatTextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
    }

    //methods
    public static VoucherItemBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless one has been set through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VoucherItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view was inflated from list_item_voucher.
        return (VoucherItemBinding)bind(bindingComponent, view, com.garsalio.enilive.R.layout.list_item_voucher);
    }
}
