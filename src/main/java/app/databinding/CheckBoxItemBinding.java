/*
 * Stores the views of a list item row as final fields, including images, texts and a check box. A
 * concrete subclass supplies them once at construction so callers can read and update each view
 * directly, without lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatCheckBox selectCheckBox;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ImageView arrowImage;

    protected CheckBoxItemBinding(Object component, View root, int fieldCount,
                                  ImageView imageView,
                                  TextView titleTextView,
                                  TextView subtitleTextView,
                                  AppCompatCheckBox checkBox,
                                  TextView priceTextView,
                                  ImageView arrowImageView) {
        // The base constructor records the root and fieldCount first. Only after it returns are
        // the six view references assigned, and each stays fixed for the life of the binding.
        super(component, root, fieldCount);
        this.logoImage = imageView;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
        this.selectCheckBox = checkBox;
        this.priceText = priceTextView;
        this.arrowImage = arrowImageView;
    }
}
