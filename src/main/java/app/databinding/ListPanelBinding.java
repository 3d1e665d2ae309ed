/*
 * Holds a container LinearLayout and a RecyclerView in final fields, set once by the protected
 * constructor after it passes the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBinding extends ViewDataBinding {



    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final RecyclerView itemList;

    protected ListPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout containerLayout, RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.itemList = itemList;
    }

}
