/*
 * Holds the five views of a layout built around a NonScrollingListView inside a ScrollView,
 * alongside a ConstraintLayout, a LinearLayout and a Button. A concrete binding subclass supplies
 * them through the protected constructor after ViewDataBinding receives the binding component,
 * root view and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.NonScrollingListView;

public abstract class NonScrollingListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final NonScrollingListView paymentMethodList;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final Button addButton;

    /**
     * Parameter names differ from the fields they fill: listView goes to paymentMethodList,
     * linearLayout to emptyView and button to addButton. The other two parameters match their
     * fields by name.
     */
    protected NonScrollingListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout constraintLayout
            , NonScrollingListView listView
            , ScrollView scrollView
            , LinearLayout linearLayout
            , Button button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.paymentMethodList = listView;
        this.scrollView = scrollView;
        this.emptyView = linearLayout;
        this.addButton = button;
    }


}
