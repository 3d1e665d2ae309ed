/*
 * Stores an avatar image, a badge image and a name label in final fields, assigned once by the
 * protected constructor after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarHeaderBinding extends ViewDataBinding {



    /**
     * avatarImage and badgeImage are both ImageView, so swapping them in the constructor compiles
     * but shows each picture in the other's place.
     */
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView nameText;

    protected AvatarHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView avatarImage, ImageView badgeImage, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
    }

}
