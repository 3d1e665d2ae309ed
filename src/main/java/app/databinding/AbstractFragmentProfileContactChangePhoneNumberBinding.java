/*
 * Gives direct, final access to the widgets of a profile contact form layout, among them a spinner
 * beside an edit field. A concrete subclass passes the views in once. No binding logic lives here;
 * the class only stores the views for callers to read.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFragmentProfileContactChangePhoneNumberBinding extends ViewDataBinding {

    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final AppCompatSpinner spinner;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView helperText;

    protected AbstractFragmentProfileContactChangePhoneNumberBinding(Object component, View root, int fieldCount,
                                  Button button1,
                                  Button button2,
                                  TextView labelTextView,
                                  AppCompatSpinner appSpinner,
                                  EditText editText,
                                  TextView helperTextView) {
        // The base constructor must complete before the fields are set. Because the two Buttons
        // and the two TextViews arrive as adjacent parameters of the same type, a call site that
        // swaps them compiles and silently mixes up firstButton/secondButton or
        // labelText/helperText.
        super(component, root, fieldCount);
        this.firstButton = button1;
        this.secondButton = button2;
        this.labelText = labelTextView;
        this.spinner = appSpinner;
        this.inputField = editText;
        this.helperText = helperTextView;
    }
}
