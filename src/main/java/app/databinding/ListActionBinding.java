/*
 * Holds the views of a list screen: two buttons, an icon, a message text and a RecyclerView. The
 * protected constructor receives the views from a subclass and fixes them in public final fields,
 * so the set of views a caller sees is settled at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListActionBinding extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView messageText;

    protected ListActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button primaryButton, ImageView iconView, RecyclerView itemsList, Button secondaryButton,
        TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.iconView = iconView;
        this.itemsList = itemsList;
        this.secondaryButton = secondaryButton;
        this.messageText = messageText;
    }
}
