/*
 * Abstract binding exposing the four views of an input form: an edit text, a submit button, a
 * container and a title. It offers no bind or inflate helper, so a subclass constructor is the
 * only way to create it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FormInputBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView titleText;

    protected FormInputBinding(Object component, View view, int localFieldCount,
                               EditText editText, Button submitButton, LinearLayout container, AppCompatTextView titleText) {
        super(component, view, localFieldCount);
        this.editText = editText;
        this.submitButton = submitButton;
        this.container = container;
        this.titleText = titleText;
    }
}
