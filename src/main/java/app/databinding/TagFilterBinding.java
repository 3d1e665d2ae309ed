/*
 * Holds a tag filter item's container and label text as public final fields. It attaches to an
 * inflated view through bind, which uses the default DataBindingComponent, or through bindWith,
 * which looks up the binding for R.layout.list_item_tag_filter and casts it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class TagFilterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView labelText;

    protected TagFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.labelText = labelText;
    }

    public static TagFilterBinding bind(@NonNull View view) {
        // The default component is read at call time, not cached by this class.
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TagFilterBinding bindWith(@NonNull View view, Object bindingComponent) {
        // The cast throws ClassCastException if the binding found for this layout id is of another
        // type.
        return (TagFilterBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.list_item_tag_filter);
    }
}
