/*
 * Holds typed references to the container, the RecyclerView and the title text of the
 * list_item_emporium_category layout. Subclasses supply the views through the constructor, and the
 * static bind methods turn an already inflated root view into a binding through the data binding
 * library.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public abstract class EmporiumCategoryListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleText;

    protected EmporiumCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, RecyclerView recyclerView, AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
    /**
     * Uses the default component registered with DataBindingUtil, which is null if none was set.
     */
    public static EmporiumCategoryListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the list_item_emporium_category layout id so the library picks the matching binding,
     * then casts it to this type.
     */
    @Deprecated
    public static EmporiumCategoryListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (EmporiumCategoryListBinding)bind(bindingComponent, view, R.layout.list_item_emporium_category);
    }
}
