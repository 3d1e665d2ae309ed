/*
 * Abstract binding that holds seven views of a layout: a title, an icon, two buttons, a
 * RecyclerView, a LinearLayout footer and a RelativeLayout container. A subclass finds them and
 * passes them to the protected constructor, which keeps each in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogFilterHistoryBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout container;

    /**
     * The two Button parameters, actionButton and secondaryButton, have recyclerView between them;
     * swapping them still compiles but wires the wrong button.
     */
    protected DialogFilterHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout footer, ImageView icon,
                                 Button actionButton, RecyclerView recyclerView, Button secondaryButton,
                                 RelativeLayout container, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.icon = icon;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.title = title;
    }
}
