/*
 * Binds a screen of a RecyclerView, an empty-state TextView and an included toolbar held as a
 * nested binding. The protected constructor sets all three final fields once after ViewDataBinding
 * is initialised, and nothing here switches between the list and the empty text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final LayoutToolbarBinding includedToolbar;

    @NonNull
    public final TextView emptyText;

    protected RecyclerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RecyclerView itemsList, LayoutToolbarBinding includedToolbar,
                                     TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemsList = itemsList;
        this.includedToolbar = includedToolbar;
        this.emptyText = emptyText;
    }
}
