/*
 * Gives a concrete binding subclass a single final ListView field. The protected constructor sets
 * it once, after ViewDataBinding receives the binding component, root view and observed-field
 * count.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTermsListBinding extends ViewDataBinding {
    @NonNull
    public final ListView listView;

    protected AbstractTermsListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ListView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }


}
