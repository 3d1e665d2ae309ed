/*
 * Holds typed references to the views of a card layout (a button, a title, an icon, a card, body
 * and footer texts) plus the binding of an included layout, so callers can reach them without
 * lookups. A concrete subclass finds the views and passes them to the protected constructor, which
 * stores each one once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardButtonBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView bodyText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    @NonNull
    public final app.databinding.LayoutToolbarBinding includedLabel;

    protected CardButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.cardview.widget.CardView cardView
        , android.widget.TextView bodyText
        , androidx.appcompat.widget.AppCompatTextView footerText
        , app.databinding.LayoutToolbarBinding includedLabel
    ) {
        // The parent receives the component, the root and the observable-field count first. The
        // seven view references are then stored in final fields and are never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.includedLabel = includedLabel;
    }
}
