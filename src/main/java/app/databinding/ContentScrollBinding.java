/*
 * Holds typed references to eight views of a scrolling content layout: an icon, an arrow, title,
 * subtitle and value texts, a divider, a container and the NestedScrollView. It offers no static
 * bind method, so instances come only from a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ContentScrollBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    @NonNull
    public final NestedScrollView scrollContainer;

    /**
     * Takes the views in the order icon, title, divider, container, arrow, subtitle, value, scroll
     * container. Subclasses must keep that order, because several parameters share a type and a
     * swap would still compile.
     */
    protected ContentScrollBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconImage, androidx.appcompat.widget.AppCompatTextView titleText, View divider
        , LinearLayout container, androidx.appcompat.widget.AppCompatImageView arrowImage, androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView valueText, NestedScrollView scrollContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.divider = divider;
        this.container = container;
        this.arrowImage = arrowImage;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.scrollContainer = scrollContainer;
    }
}
