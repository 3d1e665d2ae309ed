/*
 * Holds typed references to the icon image and the MultipleFontTextView label of the
 * layout_pointed_label layout. The static bind methods wrap an inflated root view through the data
 * binding library.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.MultipleFontTextView;

public abstract class PointedLabelBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final MultipleFontTextView labelText;

    protected PointedLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconImage, MultipleFontTextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
    /**
     * Uses the default component registered with DataBindingUtil, which is null if none was set.
     */
    public static PointedLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the layout_pointed_label layout id so the library picks the matching binding, then
     * casts it to this type.
     */
    @Deprecated
    public static PointedLabelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PointedLabelBinding)bind(bindingComponent, view, R.layout.layout_pointed_label);
    }
}
