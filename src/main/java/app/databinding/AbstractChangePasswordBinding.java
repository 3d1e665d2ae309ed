/*
 * Holds typed references to the views of a password-change form: two buttons, a container layout
 * and three text inputs. A subclass looks the views up and passes them to the protected
 * constructor, which stores them in public final fields for callers to read.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final LinearLayout formContainer;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final EditText thirdInput;

    /**
     * Each view argument is assigned to the field of the same name, while the binding component,
     * root view and local field count go unchanged to ViewDataBinding.
     */
    protected AbstractChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button submitButton, Button cancelButton, LinearLayout formContainer, EditText firstInput,
        EditText secondInput, EditText thirdInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.formContainer = formContainer;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }
}
