/*
 * Holds the views of a list layout as public final fields: a submit button, a NestedScrollView
 * around a RecyclerView, an empty-state text, and a footer row with an icon and a text. A subclass
 * passes each view to the constructor, which assigns it once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScrollBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ImageView footerIcon;
    @NonNull
    public final TextView footerText;

    /**
     * The rootLayout parameter is a separate public field from the root View given to the
     * superclass. Arguments are positional, so swapping the two LinearLayout parameters or the two
     * TextView parameters would still compile.
     */
    protected RecyclerScrollBinding(Object bindingComponent, View root, int localFieldCount, final LinearLayout rootLayout, Button submitButton, NestedScrollView scrollView, RecyclerView recyclerView, TextView emptyText, LinearLayout footerLayout, ImageView footerIcon, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.footerLayout = footerLayout;
        this.footerIcon = footerIcon;
        this.footerText = footerText;
    }
}
