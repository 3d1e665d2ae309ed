/*
 * Keeps final references to the fifteen views of one layout, including a login button widget and a
 * MultipleFontTextView, for a concrete binding subclass to fill. The subclass locates the views
 * and calls the protected constructor. That constructor passes the binding component, root view
 * and observed-field count up to ViewDataBinding before assigning each field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.MultipleFontTextView;
import com.facebook.login.widget.LoginButton;

public abstract class AbstractSingleCustomerEmailBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final EditText editText;
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final LoginButton loginButton;
    @NonNull
    public final ImageView thirdImageView;
    @NonNull
    public final LinearLayout thirdLinearLayout;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final LinearLayout fourthLinearLayout;
    @NonNull
    public final MultipleFontTextView fontTextView;
    @NonNull
    public final LinearLayout fifthLinearLayout;

    /**
     * Parameters bind to fields purely by position. There are three Buttons, three ImageViews and
     * five LinearLayouts of matching types, so a reordered call from a subclass still compiles yet
     * assigns views to the wrong fields. The subclass argument order must follow this list
     * exactly.
     */
    protected AbstractSingleCustomerEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button
            , EditText editText
            , AppCompatTextView textView
            , ImageView imageView
            , LinearLayout linearLayout
            , LinearLayout secondLinearLayout
            , ImageView secondImageView
            , LoginButton loginButton
            , ImageView thirdImageView
            , LinearLayout thirdLinearLayout
            , Button firstButton
            , Button secondButton
            , LinearLayout fourthLinearLayout
            , MultipleFontTextView fontTextView
            , LinearLayout fifthLinearLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given with no null check, so the @NonNull contract on the
        // fields rests on the subclass passing views that exist in the layout.
        this.button = button;
        this.editText = editText;
        this.textView = textView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.secondImageView = secondImageView;
        this.loginButton = loginButton;
        this.thirdImageView = thirdImageView;
        this.thirdLinearLayout = thirdLinearLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.fourthLinearLayout = fourthLinearLayout;
        this.fontTextView = fontTextView;
        this.fifthLinearLayout = fifthLinearLayout;
    }


}
