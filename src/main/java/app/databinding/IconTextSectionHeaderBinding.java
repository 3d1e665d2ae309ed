/*
 * Abstract binding for the list_item_icon_text_section_header row, which pairs an icon with a text
 * label. bind(view) uses the default binding component and delegates to bindWith, which binds the
 * view against that layout and casts the result to this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class IconTextSectionHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView label;

    protected IconTextSectionHeaderBinding(Object bindingComponent, View root,
                                           int localFieldCount,
                                           AppCompatImageView icon,
                                           AppCompatTextView label) {
        // The superclass gets the root before the icon and label fields are set, and neither field
        // is reassigned afterward.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public static IconTextSectionHeaderBinding bind(@NonNull View view) {
        // Passing the default component, which may be null, keeps bindWith as the single place
        // that performs the binding.
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IconTextSectionHeaderBinding bindWith(@NonNull View view,
                                                        @Nullable Object bindingComponent) {
        // The cast holds only when the view is the root of list_item_icon_text_section_header.
        return (IconTextSectionHeaderBinding) bind(bindingComponent, view,
                R.layout.list_item_icon_text_section_header);
    }
}
