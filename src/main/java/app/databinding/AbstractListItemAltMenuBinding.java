/*
 * Declares the views and selected flag for a list item that has a title text, a card and a nested
 * RecyclerView. A concrete subclass passes the views to the constructor and implements
 * setSelected. The static inflate methods attach an already-inflated view to the
 * list_item_alt_menu_category layout and return the binding cast to this type. The one-argument
 * form uses DataBindingUtil's default component.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public abstract class AbstractListItemAltMenuBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final CardView cardView;
    @Bindable
    protected Boolean selected;

    protected AbstractListItemAltMenuBinding(Object bindingComponent, View root, int localFieldCount
                              , RecyclerView recyclerView
                              , AppCompatTextView titleText
                              , CardView cardView
                             ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.cardView = cardView;
    }
    public abstract void setSelected(@Nullable Boolean selected);

    @NonNull
    public static AbstractListItemAltMenuBinding inflate(@NonNull View inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AbstractListItemAltMenuBinding inflate(@NonNull View inflater, @Nullable Object component) {
        return (AbstractListItemAltMenuBinding)ViewDataBinding.bind(component, inflater, R.layout.list_item_alt_menu_category);
    }

}
