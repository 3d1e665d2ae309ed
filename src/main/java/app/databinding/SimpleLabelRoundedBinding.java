/*
 * Abstract holder for the list item with a rounded background: a card container, a label text and
 * a root layout. Subclasses fill these once, and static helpers bind a view inflated from
 * list_item_simple_label_with_rounded_bg.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleLabelRoundedBinding extends ViewDataBinding  {

    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Unlike the private rootLayout fields of the concrete bindings above, rootLayout here is a
     * public constructor argument. The subclass must therefore pass the root itself.
     */
    protected SimpleLabelRoundedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardContainer
        , AppCompatTextView labelText
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.labelText = labelText;
        this.rootLayout = rootLayout;
    }

    //methods
    public static SimpleLabelRoundedBinding bind(@NonNull View view) {
        // Delegates with the default component, which is null unless one has been set through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SimpleLabelRoundedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from list_item_simple_label_with_rounded_bg.
        return (SimpleLabelRoundedBinding)bind(bindingComponent, view, com.garsalio.enilive.R.layout.list_item_simple_label_with_rounded_bg);
    }
}
