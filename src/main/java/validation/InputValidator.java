package validation;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsalio.mpay.ui.FormEditTextView;

import java.util.List;

/**
 * Checks form fields against a Validator, reports each change of a watched field to a
 * ValidationListener, marks, clears and scrolls to errors, fills fields and locks those the
 * backend does not let the user change. The screens call the same operations under several
 * names; each name below is one of them.
 */
public final class InputValidator {

    /** Told after every change of a watched field's text: the field, its text, whether it is valid. */
    public interface ValidationListener {
        void onValidationChanged(View view, String text, boolean valid);
    }

    private InputValidator() {
    }

    // ---------------------------------------------------------------- watching a field

    public static void addValidator(TextView field, Validator validator, ValidationListener listener) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                listener.onValidationChanged(field, text, validator.isValid(text));
            }
        });
    }

    public static void setupValidation(TextView field, Validator validator, ValidationListener listener) {
        addValidator(field, validator, listener);
    }

    public static void register(TextView field, Validator validator, ValidationListener listener) {
        addValidator(field, validator, listener);
    }

    public static void attachValidator(TextView field, Validator validator, ValidationListener listener) {
        addValidator(field, validator, listener);
    }

    public static void addValidation(TextView field, Validator validator, ValidationListener listener) {
        addValidator(field, validator, listener);
    }

    public static void watchField(TextView field, Validator validator, ValidationListener listener) {
        addValidator(field, validator, listener);
    }

    public static void watchView(TextView field, Validator validator, ValidationListener listener) {
        addValidator(field, validator, listener);
    }

    public static void watch(TextView field, Validator validator, ValidationListener listener) {
        addValidator(field, validator, listener);
    }

    public static void bind(TextView field, Validator validator, ValidationListener listener) {
        addValidator(field, validator, listener);
    }

    public static void attach(TextView field, Validator validator, ValidationListener listener) {
        addValidator(field, validator, listener);
    }

    public static void setValidator(TextView field, Validator validator, ValidationListener listener) {
        addValidator(field, validator, listener);
    }

    // ---------------------------------------------------------------- checking

    public static boolean isValid(TextView field, Validator validator) {
        return validator.isValid(field.getText() == null ? null : field.getText().toString());
    }

    public static boolean validate(TextView field, Validator validator) {
        return isValid(field, validator);
    }

    public static boolean isFieldValid(TextView field, Validator validator) {
        return isValid(field, validator);
    }

    public static boolean isViewValid(TextView field, Validator validator) {
        return isValid(field, validator);
    }

    public static boolean isTextValid(String text, Validator validator) {
        return validator.isValid(text);
    }

    public static boolean isValidText(String text, Validator validator) {
        return validator.isValid(text);
    }

    // ---------------------------------------------------------------- errors

    /** Marks the field as wrong and, when a scrolling container is given, scrolls to it. */
    public static void showError(TextView field, View container) {
        field.setError("");
        scrollToField(field, container);
    }

    public static void setError(TextView field, View container) {
        showError(field, container);
    }

    public static void clearError(TextView field) {
        field.setError(null);
    }

    public static void clearErrors(TextView field) {
        clearError(field);
    }

    public static void clearField(TextView field) {
        clearError(field);
    }

    /** Clears the field's error mark as soon as its text changes. */
    public static void clearErrorOnChange(TextView field) {
        addValidator(field, new LengthValidator(0, Integer.MAX_VALUE), (view, text, valid) -> clearError(field));
    }

    /** Scrolls the container (a ScrollView or any view that holds the field) to the field's top. */
    public static void scrollToField(View field, View container) {
        if (!(container instanceof ViewGroup) || !isInside(field, container)) {
            return;
        }
        Rect rect = new Rect();
        field.getDrawingRect(rect);
        ((ViewGroup) container).offsetDescendantRectToMyCoords(field, rect);
        container.scrollTo(0, rect.top);
        field.requestFocus();
    }

    private static boolean isInside(View view, View container) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == container) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- filling and locking

    /** Puts the value in the field; a null value leaves the field as it is. */
    public static void setText(TextView field, String value) {
        if (value != null) {
            field.setText(value);
        }
    }

    public static void setValue(TextView field, String value) {
        setText(field, value);
    }

    public static void setFieldValue(TextView field, String value) {
        setText(field, value);
    }

    /** Disables the field when its key is among the fields the backend keeps locked. */
    public static void lockIfNeeded(View field, String key, List<String> lockedFields) {
        if (lockedFields != null && lockedFields.contains(key)) {
            if (field instanceof FormEditTextView) {
                ((FormEditTextView) field).setCustomEnabled(false);
            } else {
                field.setEnabled(false);
            }
        }
    }

    public static void applyFieldRules(View field, String key, List<String> lockedFields) {
        lockIfNeeded(field, key, lockedFields);
    }

    public static void bindFieldError(View field, String key, List<String> lockedFields) {
        lockIfNeeded(field, key, lockedFields);
    }
}
