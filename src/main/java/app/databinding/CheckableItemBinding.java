/*
 * Holds seven views (two images, two texts, two buttons and a checkbox) as public final fields for
 * concrete bindings to fill; it adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView subtitleText;

    protected CheckableItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView previewImage,
                                   TextView titleText, Button actionButton, ImageView thumbnailImage, AppCompatCheckBox checkBox,
                                   Button secondaryButton, TextView subtitleText) {
        // Only bindingComponent, root and localFieldCount reach ViewDataBinding. Each view is then
        // stored once in the order given, and the ImageView, TextView and Button pairs would
        // accept each other's views, so subclasses must keep the parameter order.
        super(bindingComponent, root, localFieldCount);
        this.previewImage = previewImage;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.thumbnailImage = thumbnailImage;
        this.checkBox = checkBox;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
    }
}
