/*
 * Abstract binding for a detail screen that holds final references to its views: two text views,
 * an action button, two linear containers, a recycler view, and separate bindings for a service
 * list and a toolbar. A subclass finds these views and passes them to the protected constructor.
 * That constructor first initializes ViewDataBinding with the component, root and local field
 * count, then stores each reference once. There are no setters, so the references never change
 * after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractEmporiumPvDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Held as a binding object of its own, so the views inside the service list are reached
     * through this field rather than listed here.
     */
    @NonNull
    public final ServiceListBinding serviceList;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final LayoutToolbarBinding toolbarLayout;

    protected AbstractEmporiumPvDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                        AppCompatTextView titleText, Button actionButton,
                                        LinearLayout contentContainer, RecyclerView recyclerView,
                                        ServiceListBinding serviceList,
                                        AppCompatTextView subtitleText,
                                        LinearLayout footerContainer,
                                        LayoutToolbarBinding toolbarLayout) {
        // The arguments are stored exactly as given, with no null checks, so the @NonNull contract
        // depends on the subclass passing views it actually found.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
        this.serviceList = serviceList;
        this.subtitleText = subtitleText;
        this.footerContainer = footerContainer;
        this.toolbarLayout = toolbarLayout;
    }
}
