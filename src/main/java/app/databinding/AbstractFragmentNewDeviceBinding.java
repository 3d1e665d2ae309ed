/*
 * Exposes the widgets of a fragment layout as final fields, filled once when a concrete subclass
 * calls the protected constructor with views it has already located. The class holds no state
 * beyond these references and schedules no binding work of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFragmentNewDeviceBinding extends ViewDataBinding {

    @NonNull
    public final EditText inputField;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final AppCompatTextView valueText;

    protected AbstractFragmentNewDeviceBinding(Object component, View root, int fieldCount,
                               EditText editText,
                               Button confirmBtn,
                               TextView msgText,
                               Button cancelBtn,
                               TextView hintTextView,
                               AppCompatTextView appCompatTextView) {
        // Parameters map one-to-one onto fields in declaration order. The caller must keep that
        // order, because the two Buttons and the two TextViews share a type, so a swap would still
        // compile and wire the wrong view to each field.
        super(component, root, fieldCount);
        this.inputField = editText;
        this.confirmButton = confirmBtn;
        this.messageText = msgText;
        this.cancelButton = cancelBtn;
        this.hintText = hintTextView;
        this.valueText = appCompatTextView;
    }
}
