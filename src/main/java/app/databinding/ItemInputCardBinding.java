/*
 * Holds five views of an input card as final public fields: two icons, a container, the text input
 * and the card. A subclass's constructor sets them once. The base receives the binding component,
 * root and local field count, and no binding logic is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInputCardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconStart;

    @NonNull
    public final AppCompatImageView iconEnd;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatEditText input;

    @NonNull
    public final CardView card;

    /**
     * iconStart and iconEnd share a type, so a subclass that passes them swapped still compiles.
     */
    protected ItemInputCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconStart, AppCompatImageView iconEnd, LinearLayout container, AppCompatEditText input, CardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.container = container;
        this.input = input;
        this.card = card;
    }
}
