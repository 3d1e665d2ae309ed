/*
 * Declares the three views that a card layout exposes to callers: an image, the card container and
 * a title text. Each is set once at construction and annotated as never null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

abstract public class CardImageTextBinding extends ViewDataBinding{

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    /**
     * Subclasses pass views already located in the inflated root. localFieldCount tells the base
     * class how many observable fields it must track.
     */
    protected CardImageTextBinding(Object bindingComponent, View root, int localFieldCount
            , @NonNull CardView cardView
            , @NonNull AppCompatImageView imageView
            , @NonNull AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleView = titleView;

    }
}
