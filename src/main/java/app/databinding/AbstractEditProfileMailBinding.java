/*
 * Keeps typed references to the views of an editing form: a submit button, two EditText inputs
 * with two labels, an error area with icon and message, a description, a close icon and a footer.
 * The protected constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then stores each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.MultipleFontTextView;

/**
 * Abstract; the concrete subclass finds and casts the views, then passes them to the constructor
 * below.
 */
public abstract class AbstractEditProfileMailBinding extends ViewDataBinding {



    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final LinearLayout fieldsLayout;

    /**
     * firstInput and secondInput are both EditText, and labelOne and labelTwo are both
     * AppCompatTextView, so nothing in the types ties a label to its input. A swapped pair in the
     * constructor compiles and pairs the wrong label with the wrong field.
     */
    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final RelativeLayout errorLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView messageText;

    /**
     * Typed as MultipleFontTextView rather than TextView, so any of that class's own methods can
     * be called only through this field's declared type.
     */
    @NonNull
    public final MultipleFontTextView descriptionText;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final AppCompatTextView footerText;

    protected AbstractEditProfileMailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton, TextView titleText, LinearLayout formLayout,
            LinearLayout fieldsLayout, EditText firstInput, EditText secondInput,
            LinearLayout buttonsLayout, AppCompatTextView labelOne, AppCompatTextView labelTwo,
            RelativeLayout errorLayout, ImageView iconImage, TextView messageText,
            MultipleFontTextView descriptionText, AppCompatImageView closeIcon,
            LinearLayout footerLayout, AppCompatTextView footerText) {
        // Java requires this call first, so none of the final view fields are assigned while
        // ViewDataBinding's constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.formLayout = formLayout;
        this.fieldsLayout = fieldsLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.buttonsLayout = buttonsLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.errorLayout = errorLayout;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.descriptionText = descriptionText;
        this.closeIcon = closeIcon;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

}
