/*
 * Declares final references to a RelativeLayout row with a checkbox, an icon and a text label, set
 * once by the constructor that a concrete subclass calls. The inflate methods attach an
 * already-inflated view to the list_item_icon_text_checkbox layout and cast the returned binding
 * to this type. The one-argument form uses the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class IconTextCheckboxBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    /**
     * localFieldCount goes to ViewDataBinding to size its table of observed fields; the four views
     * are stored as given.
     */
    protected IconTextCheckboxBinding(Object bindingComponent, View root, int localFieldCount
                              , RelativeLayout container
                              , AppCompatCheckBox checkBox
                              , ImageView icon
                              , TextView label
                             ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.checkBox = checkBox;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public static IconTextCheckboxBinding inflate(@NonNull View inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IconTextCheckboxBinding inflate(@NonNull View inflater, @Nullable Object component) {
        return (IconTextCheckboxBinding)ViewDataBinding.bind(component, inflater, R.layout.list_item_icon_text_checkbox);
    }

}
