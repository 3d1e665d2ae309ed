/*
 * Abstract binding that keeps an image, a card, an info image, a title and a container as final
 * public fields, set once by its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ParkingSubscriptionBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatImageView infoImage;
    @NonNull
    public final AppCompatTextView title;

    /**
     * Parameters run image, card, infoImage, title, container. image and infoImage share a type,
     * so subclasses must keep their order.
     */
    protected ParkingSubscriptionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image, CardView card, AppCompatImageView infoImage, AppCompatTextView title, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.card = card;
        this.infoImage = infoImage;
        this.title = title;
        this.container = container;
    }
}
