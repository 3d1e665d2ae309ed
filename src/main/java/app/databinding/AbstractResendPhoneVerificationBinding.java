/*
 * Holds final references to the ten views of one layout: a button, two linear layouts, a spinner,
 * three image views, an edit text, a relative layout and a text view. A concrete binding subclass
 * finds the views and passes them to the protected constructor, which forwards the binding
 * component, root view and observed-field count to ViewDataBinding and then stores each view in
 * its field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractResendPhoneVerificationBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final AppCompatSpinner spinner;
    @NonNull
    public final AppCompatImageView imageButton;
    @NonNull
    public final EditText editText;
    @NonNull
    public final LinearLayout layoutSecondary;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final AppCompatImageView firstImageView;
    @NonNull
    public final AppCompatImageView secondImageView;
    @NonNull
    public final TextView textView;

    /**
     * Arguments are matched to fields by position only. Two LinearLayouts and three
     * AppCompatImageViews share a type, so a subclass that passes them in another order still
     * compiles but wires the wrong view to each field.
     */
    protected AbstractResendPhoneVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button
            , LinearLayout layout
            , AppCompatSpinner spinner
            , AppCompatImageView imageButton
            , EditText editText
            , LinearLayout layoutSecondary
            , RelativeLayout relativeLayout
            , AppCompatImageView firstImageView
            , AppCompatImageView secondImageView
            , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.layout = layout;
        this.spinner = spinner;
        this.imageButton = imageButton;
        this.editText = editText;
        this.layoutSecondary = layoutSecondary;
        this.relativeLayout = relativeLayout;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.textView = textView;
    }


}
