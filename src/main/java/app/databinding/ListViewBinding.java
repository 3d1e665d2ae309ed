/*
 * Gives typed access to a single ListView, which a subclass passes to the constructor to be stored
 * in a final field after base setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListViewBinding extends ViewDataBinding {
    @NonNull
    public final ListView listView;

    protected ListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }
}
