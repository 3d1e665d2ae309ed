/*
 * Abstract binding for a simple text row, holding its container and label, with static helpers
 * that bind an already inflated view of that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class SimpleTextItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView label;

    /**
     * The container comes before the label; each is stored as given.
     */
    protected SimpleTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }

    public static SimpleTextItemBinding fromView(@NonNull View view) {
        return fromViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimpleTextItemBinding fromViewWith(@NonNull View view, Object obj) {
        // Binds rather than inflates, so the view must already exist.
        return (SimpleTextItemBinding) bind(obj, view, R.layout.list_item_simple_text);
    }

}
