/*
 * Holds eleven views of the fragment_user_registration_privacy layout. Among them are a submit
 * button, an options RecyclerView, an accept checkbox, a privacy text block and a
 * CustomProgressStepView. Two static inflate methods build the binding: the three-argument one
 * supplies the default binding component and delegates to the four-argument one, which inflates
 * the fixed layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.CustomProgressStepView;
import com.garsalio.mpay.ui.MultipleFontTextView;

public abstract class UserRegistrationPrivacyFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final RecyclerView optionsList;
    @NonNull
    public final AppCompatCheckBox acceptCheckBox;
    @NonNull
    public final LinearLayout privacyLayout;
    @NonNull
    public final MultipleFontTextView privacyText;
    @NonNull
    public final AppCompatTextView linkText;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final CustomProgressStepView progressStepView;

    /**
     * Five of the arguments are AppCompatTextView. A subclass that passes them out of order still
     * compiles, but titleText might then point at the subtitle view, for example. The order must
     * follow the field list.
     */
    protected UserRegistrationPrivacyFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, AppCompatTextView titleText, final AppCompatTextView subtitleText, RecyclerView optionsList, AppCompatCheckBox acceptCheckBox, LinearLayout privacyLayout, MultipleFontTextView privacyText, AppCompatTextView linkText, final AppCompatTextView detailText, AppCompatTextView footerText, final CustomProgressStepView progressStepView) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.optionsList = optionsList;
        this.acceptCheckBox = acceptCheckBox;
        this.privacyLayout = privacyLayout;
        this.privacyText = privacyText;
        this.linkText = linkText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.progressStepView = progressStepView;
    }

    @NonNull
    public static UserRegistrationPrivacyFragmentBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Passes DataBindingUtil's default component on, so callers can leave it out.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserRegistrationPrivacyFragmentBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, Object bindingComponent) {
        // Inflates the fixed layout id into root, attaching it only when attachToRoot is true, and
        // returns the binding typed to this class.
        return ViewDataBinding.<UserRegistrationPrivacyFragmentBinding>inflateInternal(inflater, R.layout.fragment_user_registration_privacy, root, attachToRoot, bindingComponent);
    }
}
