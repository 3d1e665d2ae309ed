/*
 * Holds final references to a form's submit button, two text fields and a nested toolbar binding,
 * all passed in by a subclass through the protected constructor after ViewDataBinding is set up
 * with the binding component, root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditFieldsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText firstField;
    @NonNull
    public final EditText secondField;
    @NonNull
    public final LayoutToolbarBinding toolbar;

    protected EditFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , EditText firstField
        , EditText secondField
        , LayoutToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.firstField = firstField;
        this.secondField = secondField;
        this.toolbar = toolbar;
    }
}
