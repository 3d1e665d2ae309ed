/*
 * Declares the views of a catalog row that has a header text above a RecyclerView, both held in a
 * LinearLayout container. Static bind helpers attach the binding to an inflated row view through
 * the base class, using this row's layout id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public abstract class ListItemRangedCatalogBinding extends ViewDataBinding{

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Delegates with the default binding component.
     */
    public static ListItemRangedCatalogBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemRangedCatalogBinding bind(@NonNull View root,
            Object bindingComponent) {
        // The layout id tells the base class which binding subclass to create for root. The cast
        // narrows that result to this type.
        return (ListItemRangedCatalogBinding)bind(bindingComponent, root, R.layout.list_item_ranged_catalog);
    }

    /**
     * The RecyclerView comes first here, even though the container and header are declared before
     * it.
     */
    protected ListItemRangedCatalogBinding(Object bindingComponent, View root, int localFieldCount
            , @NonNull RecyclerView recyclerView
            , @NonNull LinearLayout container
            , @NonNull AppCompatTextView headerText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
        this.headerText = headerText;

    }
}
