/*
 * Holds a RecyclerView, left and right buttons, a container, a footer layout and two nested
 * bindings, all in final fields assigned by the protected constructor after ViewDataBinding is
 * initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding extends ViewDataBinding {



    @NonNull
    public final LinearLayout containerLayout;

    /**
     * leftButton and rightButton are both Button, so their order in the constructor call decides
     * which is which.
     */
    @NonNull
    public final Button leftButton;

    @NonNull
    public final Button rightButton;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RecyclerView itemList;

    /**
     * listBinding and toolbarBinding are binding objects, so their views are reached through their
     * own fields rather than through this class.
     */
    @NonNull
    public final ItemDualTextBinding listBinding;

    @NonNull
    public final LayoutToolbarBinding toolbarBinding;

    protected RecyclerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout containerLayout, Button leftButton, Button rightButton,
            LinearLayout footerLayout, RecyclerView itemList, ItemDualTextBinding listBinding,
            LayoutToolbarBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.footerLayout = footerLayout;
        this.itemList = itemList;
        this.listBinding = listBinding;
        this.toolbarBinding = toolbarBinding;
    }

}
