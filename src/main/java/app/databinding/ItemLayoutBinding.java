/*
 * Holds typed references to the views of a list section: a recycler list, title and subtitle
 * texts, a title image, two containers, two dividers and the binding of an included header layout.
 * A concrete subclass resolves the views and calls the protected constructor, which stores them in
 * final fields that callers read directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final android.widget.LinearLayout titleContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView titleImage;
    @NonNull
    public final android.widget.LinearLayout bottomContainer;
    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final app.databinding.SearchBarBinding includedHeader;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    protected ItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.view.View topDivider
        , androidx.appcompat.widget.AppCompatTextView titleText
        , android.widget.LinearLayout titleContainer
        , androidx.appcompat.widget.AppCompatImageView titleImage
        , android.widget.LinearLayout bottomContainer
        , android.view.View bottomDivider
        , app.databinding.SearchBarBinding includedHeader
        , androidx.appcompat.widget.AppCompatTextView subtitleText
    ) {
        // The parent receives the component, the root and the observable-field count before any
        // view field is set. The nine references follow in the same order as the parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.titleContainer = titleContainer;
        this.titleImage = titleImage;
        this.bottomContainer = bottomContainer;
        this.bottomDivider = bottomDivider;
        this.includedHeader = includedHeader;
        this.subtitleText = subtitleText;
    }
}
