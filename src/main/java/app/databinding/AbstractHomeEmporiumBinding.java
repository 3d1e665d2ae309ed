/*
 * Abstract binding for a home screen that keeps final references to two recycler views, a linear
 * container, a card, a title text and a toolbar binding. A subclass supplies every reference
 * through the protected constructor after ViewDataBinding has been set up with the component, root
 * and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractHomeEmporiumBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CardView card;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final AppCompatTextView title;

    /**
     * A nested binding rather than a view; the toolbar's own views are reached through it.
     */
    @NonNull
    public final LayoutToolbarEniliveLogoBinding toolbar;

    protected AbstractHomeEmporiumBinding(Object bindingComponent, View root, int localFieldCount,
                                   RecyclerView primaryList, LinearLayout container, CardView card,
                                   RecyclerView secondaryList,
                                   AppCompatTextView title, LayoutToolbarEniliveLogoBinding toolbar) {
        // Each reference is assigned once here and never reassigned.
        super(bindingComponent, root, localFieldCount);
        this.primaryList = primaryList;
        this.container = container;
        this.card = card;
        this.secondaryList = secondaryList;
        this.title = title;
        this.toolbar = toolbar;
    }
}
