/*
 * Holds final references to the views of an order totals screen: header and body containers;
 * label, value and total texts; a row with its own value text; left and right containers; three
 * relative layouts; and a nested toolbar binding. A subclass supplies them through the protected
 * constructor after ViewDataBinding is initialised with the binding component, root and
 * observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class OrderTotalsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final LinearLayout bodyContainer;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final LinearLayout rowContainer;
    @NonNull
    public final AppCompatTextView rowValueText;
    @NonNull
    public final RelativeLayout rowLayout;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;
    @NonNull
    public final AppCompatTextView totalText;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    /**
     * A nested binding, so the toolbar's views are reached through its own fields.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;

    /**
     * Many parameters share a type: five LinearLayouts, four text views and three RelativeLayouts.
     * Argument order alone decides which view lands in which field, and a swap still compiles.
     */
    protected OrderTotalsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout headerContainer
        , LinearLayout bodyContainer
        , AppCompatTextView labelText
        , AppCompatTextView valueText
        , LinearLayout rowContainer
        , AppCompatTextView rowValueText
        , RelativeLayout rowLayout
        , LinearLayout leftContainer
        , LinearLayout rightContainer
        , AppCompatTextView totalText
        , RelativeLayout topLayout
        , RelativeLayout bottomLayout
        , LayoutToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.bodyContainer = bodyContainer;
        this.labelText = labelText;
        this.valueText = valueText;
        this.rowContainer = rowContainer;
        this.rowValueText = rowValueText;
        this.rowLayout = rowLayout;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.totalText = totalText;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.toolbar = toolbar;
    }
}
