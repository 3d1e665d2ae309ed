/*
 * Holds a banner layout's container, two images and title text as public final references that
 * subclasses fill once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractBannerBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView imageStart;
    @NonNull
    public final ImageView imageEnd;
    @NonNull
    public final AppCompatTextView textTitle;

    /**
     * The first three arguments go unchanged to ViewDataBinding; the remaining four become the
     * fields in declaration order.
     */
    protected AbstractBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, ImageView imageStart, ImageView imageEnd, AppCompatTextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.textTitle = textTitle;
    }
}
