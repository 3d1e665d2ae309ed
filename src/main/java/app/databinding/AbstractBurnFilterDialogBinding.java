/*
 * Keeps final references to the views of a dialog layout so callers reach them as plain fields
 * without view lookups. A concrete subclass finds the views and passes them up once through the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractBurnFilterDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ListView itemList;
    @NonNull
    public final TextView titleText;

    protected AbstractBurnFilterDialogBinding(Object component, View root, int fieldCount,
                                 Button button,
                                 ImageView imageView,
                                 ListView listView,
                                 TextView textView) {
        // The base binding constructor runs first and receives the root view and the count of
        // observable fields the subclass will watch. Only after that are the four references
        // assigned.
        super(component, root, fieldCount);
        this.actionButton = button;
        this.iconImage = imageView;
        this.itemList = listView;
        this.titleText = textView;
    }
}
