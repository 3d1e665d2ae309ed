/*
 * Gives typed access to a thumbnail row made of two image cards and an overlay view. It binds an
 * already inflated view to this type through either the default component or one the caller
 * supplies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class UploadedImageThumbnailBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView primaryImage;
    @NonNull
    public final androidx.cardview.widget.CardView primaryCard;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView secondaryImage;
    @NonNull
    public final androidx.cardview.widget.CardView secondaryCard;
    @NonNull
    public final android.view.View overlay;

    protected UploadedImageThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView primaryImage
        , androidx.cardview.widget.CardView primaryCard
        , androidx.appcompat.widget.AppCompatImageView secondaryImage
        , androidx.cardview.widget.CardView secondaryCard
        , android.view.View overlay
    ) {
        // Each view reference is stored once in a final field after the parent has received the
        // component, the root and the field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryImage = primaryImage;
        this.primaryCard = primaryCard;
        this.secondaryImage = secondaryImage;
        this.secondaryCard = secondaryCard;
        this.overlay = overlay;
    }

    @NonNull
    public static UploadedImageThumbnailBinding inflateFrom(@NonNull android.view.View root) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // Follows the same bind path as bindWithComponent, with the component taken from
        // DataBindingUtil.
        return (UploadedImageThumbnailBinding) bindWithComponent(root, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static UploadedImageThumbnailBinding bindWithComponent(@NonNull android.view.View root, Object bindingComponent) {
        // Uses the inherited three-argument bind with list_item_uploaded_image_thumbnail. The cast
        // holds only when the root was inflated from that layout.
        return (UploadedImageThumbnailBinding) bind(bindingComponent, root, R.layout.list_item_uploaded_image_thumbnail);
    }
}
