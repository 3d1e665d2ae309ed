/*
 * Holds the views of a carousel screen: start and end images, a banner layout, three more images,
 * a text label, a list layout, an action button, a bottom layout and a ViewPager2. The protected
 * constructor forwards the binding component, root and local field count to ViewDataBinding, then
 * stores each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ImageCarouselBinding extends ViewDataBinding {



    @NonNull
    public final AppCompatImageView imageStart;

    @NonNull
    public final AppCompatImageView imageEnd;

    @NonNull
    public final RelativeLayout bannerLayout;

    /**
     * imageOne, imageTwo and imageThree share one type, as do imageStart and imageEnd, so only
     * argument position decides which view lands in which field.
     */
    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final AppCompatTextView textLabel;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * carousel is a ViewPager2, which takes a RecyclerView.Adapter, unlike the PagerAdapter-based
     * ViewPager in the other bindings.
     */
    @NonNull
    public final ViewPager2 carousel;

    protected ImageCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imageStart, AppCompatImageView imageEnd,
            RelativeLayout bannerLayout, AppCompatImageView imageOne, AppCompatImageView imageTwo,
            AppCompatImageView imageThree, AppCompatTextView textLabel, LinearLayout listLayout,
            Button actionButton, LinearLayout bottomLayout, ViewPager2 carousel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.bannerLayout = bannerLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.textLabel = textLabel;
        this.listLayout = listLayout;
        this.actionButton = actionButton;
        this.bottomLayout = bottomLayout;
        this.carousel = carousel;
    }

}
