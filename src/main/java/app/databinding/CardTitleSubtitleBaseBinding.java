/*
 * Abstract binding that holds a card, an icon and two text views as final public fields, for
 * subclasses that map them from an inflated layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardTitleSubtitleBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView title;

    /**
     * Parameters run card, icon, title, subtitle. Title and subtitle share a type, so swapping
     * them still compiles but crosses the fields.
     */
    protected CardTitleSubtitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
