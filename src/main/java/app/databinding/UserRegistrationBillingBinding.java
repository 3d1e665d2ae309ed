/*
 * Abstract binding holding 18 views of the fragment_user_registration_billing_v2 form layout, plus
 * two static inflate methods. Both inflate methods go through ViewDataBinding.inflateInternal,
 * which inflates that layout and returns the binding that the data-binding mapper provides for it,
 * cast to this type; the three-argument form uses the default binding component from
 * DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.CustomProgressStepView;
import com.garsalio.mpay.ui.FormEditTextView;
import com.garsalio.mpay.ui.MultipleFontTextView;

public abstract class UserRegistrationBillingBinding extends ViewDataBinding {

    /**
     * Declared first but passed second to last in the constructor, just before scrollRoot.
     */
    @NonNull
    public final FormEditTextView companyInput;

    @NonNull
    public final FormEditTextView addressInput;

    @NonNull
    public final LinearLayout formContainer;

    @NonNull
    public final AppCompatCheckBox termsCheckBox;

    @NonNull
    public final FormEditTextView cityInput;

    @NonNull
    public final MultipleFontTextView countryLabel;

    @NonNull
    public final FormEditTextView postalInput;

    @NonNull
    public final FormEditTextView stateInput;

    @NonNull
    public final FormEditTextView phoneInput;

    @NonNull
    public final SwitchCompat newsletterSwitch;

    @NonNull
    public final FormEditTextView emailInput;

    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final MultipleFontTextView disclaimerLabel;

    @NonNull
    public final SwitchCompat billingSwitch;

    @NonNull
    public final FormEditTextView nameInput;

    @NonNull
    public final CustomProgressStepView progressStepView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ScrollView scrollRoot;

    /**
     * Eight parameters are FormEditTextViews and two each are SwitchCompat, MultipleFontTextView
     * and LinearLayout, in an order unlike the field declarations; swapping same-typed arguments
     * compiles but binds the wrong input, so a subclass must follow this exact order.
     */
    protected UserRegistrationBillingBinding(Object bindingComponent, View root, int localFieldCount,
                                             FormEditTextView addressInput, LinearLayout formContainer, AppCompatCheckBox termsCheckBox,
                                             FormEditTextView cityInput, MultipleFontTextView countryLabel, FormEditTextView postalInput,
                                             FormEditTextView stateInput, FormEditTextView phoneInput, SwitchCompat newsletterSwitch,
                                             FormEditTextView emailInput, LinearLayout optionsContainer, MultipleFontTextView disclaimerLabel,
                                             SwitchCompat billingSwitch, FormEditTextView nameInput, CustomProgressStepView progressStepView,
                                             Button submitButton, FormEditTextView companyInput, ScrollView scrollRoot) {
        // Fields are @NonNull, but the arguments are stored without checks, so a subclass must
        // never pass null.
        super(bindingComponent, root, localFieldCount);
        this.addressInput = addressInput;
        this.formContainer = formContainer;
        this.termsCheckBox = termsCheckBox;
        this.cityInput = cityInput;
        this.countryLabel = countryLabel;
        this.postalInput = postalInput;
        this.stateInput = stateInput;
        this.phoneInput = phoneInput;
        this.newsletterSwitch = newsletterSwitch;
        this.emailInput = emailInput;
        this.optionsContainer = optionsContainer;
        this.disclaimerLabel = disclaimerLabel;
        this.billingSwitch = billingSwitch;
        this.nameInput = nameInput;
        this.progressStepView = progressStepView;
        this.submitButton = submitButton;
        this.companyInput = companyInput;
        this.scrollRoot = scrollRoot;
    }

    /**
     * When attachToParent is true the inflated root is added to parent; when it is false, a
     * non-null parent only supplies layout parameters for the root.
     */
    @NonNull
    public static UserRegistrationBillingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Delegates with whatever component DataBindingUtil currently holds as its default.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserRegistrationBillingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent, Object bindingComponent) {
        // The layout resource fixes which binding class comes back; the component, typed Object
        // here, is passed through unchanged for the binding to use.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_registration_billing_v2, parent,
                attachToParent, bindingComponent);
    }
}
