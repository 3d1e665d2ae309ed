/*
 * Abstract binding exposing 22 fields of a layout: eight LinearLayout containers, six
 * AppCompatTextViews, three TextViews, one image view, and four fields of other classes' types
 * (headerSection, rowSection, summarySection, footerSection). A subclass resolves every one and
 * passes it to the protected constructor, which stores each in a public final field unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailsListBinding extends ViewDataBinding {

    /**
     * Typed as AltOrderStatusViewModel rather than as a view, so a subclass must supply an
     * instance of that class for this slot.
     */
    @NonNull
    public final AltOrderStatusViewModel headerSection;

    @NonNull
    public final AbstractEmporiumHeaderOrderBinding rowSection;

    @NonNull
    public final TextView valueLabel;

    @NonNull
    public final TextView captionLabel;

    @NonNull
    public final AppCompatTextView nameLabel;

    @NonNull
    public final AppCompatTextView codeLabel;

    @NonNull
    public final AppCompatImageView detailIcon;

    @NonNull
    public final AppCompatTextView detailLabel;

    @NonNull
    public final AppCompatTextView detailValue;

    @NonNull
    public final AppCompatTextView detailNote;
    @NonNull
    public final AppCompatTextView actionLabel;

    @NonNull
    public final TextView extraLabel;

    @NonNull
    public final ItemDualTextBinding summarySection;

    @NonNull
    public final PaymentStampHeaderBindingBase footerSection;

    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final LinearLayout rowContainer;

    @NonNull
    public final LinearLayout labelContainer;

    @NonNull
    public final LinearLayout extraContainer;

    @NonNull
    public final LinearLayout summaryContainer;

    @NonNull
    public final LinearLayout detailContainer;

    @NonNull
    public final LinearLayout footerContainer;

    /**
     * Parameters come in an order that differs from the field declarations, and many share a type
     * (eight LinearLayouts, six AppCompatTextViews, three TextViews); swapping two same-typed
     * arguments compiles but stores the wrong view in a field.
     */
    protected DetailsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 LinearLayout rootContainer, AltOrderStatusViewModel headerSection, LinearLayout rowContainer,
                                 AbstractEmporiumHeaderOrderBinding rowSection, TextView valueLabel, LinearLayout labelContainer,
                                 TextView captionLabel, AppCompatTextView nameLabel, AppCompatTextView codeLabel,
                                 LinearLayout detailContainer, AppCompatImageView detailIcon, AppCompatTextView detailLabel,
                                 AppCompatTextView detailValue, AppCompatTextView detailNote, LinearLayout actionContainer,
                                 AppCompatTextView actionLabel, LinearLayout extraContainer, TextView extraLabel,
                                 LinearLayout summaryContainer, ItemDualTextBinding summarySection, LinearLayout footerContainer,
                                 PaymentStampHeaderBindingBase footerSection) {
        // Arguments are stored without null checks even though every field is @NonNull, so a
        // subclass must never pass null.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.headerSection = headerSection;
        this.rowContainer = rowContainer;
        this.rowSection = rowSection;
        this.valueLabel = valueLabel;
        this.labelContainer = labelContainer;
        this.captionLabel = captionLabel;
        this.nameLabel = nameLabel;
        this.codeLabel = codeLabel;
        this.detailContainer = detailContainer;
        this.detailIcon = detailIcon;
        this.detailLabel = detailLabel;
        this.detailValue = detailValue;
        this.detailNote = detailNote;
        this.actionContainer = actionContainer;
        this.actionLabel = actionLabel;
        this.extraContainer = extraContainer;
        this.extraLabel = extraLabel;
        this.summaryContainer = summaryContainer;
        this.summarySection = summarySection;
        this.footerContainer = footerContainer;
        this.footerSection = footerSection;
    }
}
