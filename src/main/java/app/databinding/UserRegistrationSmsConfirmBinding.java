/*
 * Exposes the views of an SMS confirmation registration screen: layouts, texts, a continue button,
 * a progress step view and a code input view. Two static inflate methods create the layout and
 * return it as this binding type. The shorter one supplies the default component and delegates to
 * the longer one, which calls inflateInternal with the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.CustomProgressStepView;
import com.garsalio.mpay.ui.FormEditTextView;
import com.garsalio.mpay.ui.MultipleFontTextView;

public abstract class UserRegistrationSmsConfirmBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final CustomProgressStepView progressStepView;
    @NonNull
    public final MultipleFontTextView descriptionText;
    @NonNull
    public final FormEditTextView codeInputView;

    /**
     * Stores the ten view references after the base constructor has run, in the order they were
     * passed.
     */
    protected UserRegistrationSmsConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, LinearLayout headerLayout, AppCompatTextView titleText, Button continueButton, AppCompatTextView subtitleText, AppCompatTextView messageText, AppCompatTextView hintText, CustomProgressStepView progressStepView, MultipleFontTextView descriptionText, FormEditTextView codeInputView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.continueButton = continueButton;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.hintText = hintText;
        this.progressStepView = progressStepView;
        this.descriptionText = descriptionText;
        this.codeInputView = codeInputView;
    }

    /**
     * Supplies the default binding component, so callers only give the inflater, parent and attach
     * flag.
     */
    @NonNull
    public static UserRegistrationSmsConfirmBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserRegistrationSmsConfirmBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates this layout id and returns its binding typed as this class;
        // when attachToRoot is true the view is added to root.
        return ViewDataBinding.<UserRegistrationSmsConfirmBinding>inflateInternal(inflater, R.layout.fragment_user_registration_sms_confirm, root, attachToRoot, component);
    }
}
