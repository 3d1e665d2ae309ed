/*
 * Holds references to a login form. It has email and password inputs, a checkbox, two Buttons, a
 * LoginButton, three ImageViews, two TextViews, two layout containers and a nested binding for an
 * included layout. A subclass locates the views and passes them in. The constructor forwards the
 * base arguments to ViewDataBinding and then fills each final field once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;

public abstract class LoginFormBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final RelativeLayout headerContainer;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LoginButton facebookButton;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final CheckBox rememberCheckBox;

    /**
     * A nested binding, not a view: the included layout's widgets are reached through its own
     * fields.
     */
    @NonNull
    public final ToolbarLogoBinding socialBinding;

    /**
     * Parameters of one type sit far apart in the list, such as the two EditTexts, the three
     * ImageViews and the two Buttons. A subclass that passes them in another order still compiles,
     * and could bind passwordInput to the email box, for example. No argument is checked for null.
     */
    protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView logoImage, RelativeLayout headerContainer, EditText emailInput,
            ImageView iconImage, LoginButton facebookButton, ImageView closeIcon,
            LinearLayout buttonContainer, Button loginButton, TextView titleText,
            TextView subtitleText, EditText passwordInput, Button submitButton,
            CheckBox rememberCheckBox, ToolbarLogoBinding socialBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.headerContainer = headerContainer;
        this.emailInput = emailInput;
        this.iconImage = iconImage;
        this.facebookButton = facebookButton;
        this.closeIcon = closeIcon;
        this.buttonContainer = buttonContainer;
        this.loginButton = loginButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.passwordInput = passwordInput;
        this.submitButton = submitButton;
        this.rememberCheckBox = rememberCheckBox;
        this.socialBinding = socialBinding;
    }
}
