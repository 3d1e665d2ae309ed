/*
 * Exposes the edit text, spinner, text view and button of one layout as final fields. A concrete
 * binding subclass supplies them through the protected constructor, which forwards the binding
 * component, root view and observed-field count to ViewDataBinding before storing each view under
 * the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSmsNotReceivedBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final AppCompatSpinner spinner;
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final Button button;

    protected AbstractSmsNotReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText editText
            , AppCompatSpinner spinner
            , AppCompatTextView textView
            , Button button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.spinner = spinner;
        this.textView = textView;
        this.button = button;
    }


}
