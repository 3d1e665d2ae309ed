/*
 * Declares the single header text of a section header row and provides static helpers that bind an
 * inflated header view through the base class, keyed by this row's layout id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemSimpleSectionHeaderBinding extends ViewDataBinding{

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headerText;

    /**
     * Falls back to the default binding component and calls the overload below.
     */
    public static ListItemSimpleSectionHeaderBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemSimpleSectionHeaderBinding bind(@NonNull View root,
            Object bindingComponent) {
        // Asks the base class for the binding of this header layout on root and casts it to this
        // type.
        return (ListItemSimpleSectionHeaderBinding)bind(bindingComponent, root, R.layout.list_item_simple_section_header);
    }

    /**
     * The header text is the only view, so subclasses pass just that after the base arguments.
     */
    protected ListItemSimpleSectionHeaderBinding(Object bindingComponent, View root, int localFieldCount
            , @NonNull AppCompatTextView headerText) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;

    }
}
