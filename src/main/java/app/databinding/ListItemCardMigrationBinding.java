/*
 * Holds final references to an icon, a container and a title text for a card list item, and binds
 * an existing view to this type; bind(view) forwards to the two-argument form with the default
 * binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemCardMigrationBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView titleText;

    protected ListItemCardMigrationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
        , LinearLayout container
        , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
    }
    public static ListItemCardMigrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemCardMigrationBinding bind(@NonNull View root, @Nullable Object component) {
        // Looks up the binding for the list_item_card_migration layout id; the cast throws
        // ClassCastException if the result is some other binding type.
        return (ListItemCardMigrationBinding)bind(component, root, R.layout.list_item_card_migration);
    }
}
