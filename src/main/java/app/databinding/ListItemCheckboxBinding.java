/*
 * Declares the views of a checkbox list row: the checkbox, the layout wrapping it, a text label
 * and an outer container. Each is set once by the constructor and annotated as never null, so
 * subclasses must supply all four.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.MultipleFontTextView;

abstract public class ListItemCheckboxBinding extends ViewDataBinding{

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final LinearLayout checkboxContainer;

    @NonNull
    public final MultipleFontTextView labelView;

    @NonNull
    public final LinearLayout container;

    /**
     * Parameter order sets which view lands in which field. Swapping two LinearLayout arguments
     * would compile but mix up checkboxContainer and container.
     */
    protected ListItemCheckboxBinding(Object bindingComponent, View root, int localFieldCount
            , @NonNull AppCompatCheckBox checkBox
            , @NonNull LinearLayout checkboxContainer
            , @NonNull MultipleFontTextView labelView
            , @NonNull LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.checkboxContainer = checkboxContainer;
        this.labelView = labelView;
        this.container = container;

    }
}
