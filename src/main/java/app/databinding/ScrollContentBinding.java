/*
 * Abstract binding base holding final references to a scroll layout's title and subtitle texts,
 * its ScrollView and the binding of an included toolbar layout. A subclass's call to the protected
 * constructor sets all of them once.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollContentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * This is a nested binding object rather than a view, so its own views are reached through it.
     */
    @NonNull
    public final LayoutToolbarBinding includedContent;

    protected ScrollContentBinding(final Object bindingComponent, final View root, final int n, final AppCompatTextView titleText, final ScrollView scrollView, final AppCompatTextView subtitleText, final LayoutToolbarBinding includedContent) {
        super(bindingComponent, root, n);
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.includedContent = includedContent;
    }
}
