/*
 * Declares final references for a screen with title, subtitle and price texts plus three nested
 * bindings: two TwoTextBinding sections and a LayoutToolbarBinding footer. A concrete subclass
 * passes them to the constructor. Callers reach a section's own views through these nested
 * bindings rather than through this class's fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SelectionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final TwoTextBinding firstSection;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final TwoTextBinding secondSection;
    @NonNull
    public final LayoutToolbarBinding footer;

    /**
     * Stores each reference as given, once ViewDataBinding has been set up with the root and the
     * observed-field count.
     */
    protected SelectionBinding(Object bindingComponent, View root, int localFieldCount
                              , AppCompatTextView titleText
                              , AppCompatTextView subtitleText
                              , TwoTextBinding firstSection
                              , AppCompatTextView priceText
                              , TwoTextBinding secondSection
                              , LayoutToolbarBinding footer
                             ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstSection = firstSection;
        this.priceText = priceText;
        this.secondSection = secondSection;
        this.footer = footer;
    }

}
