/*
 * Abstract binding exposing nine fields of a form layout: two AppCompatTextViews, an image view, a
 * button, an EditText, three LinearLayout containers and one field typed AbstractBannerBinding. A
 * subclass supplies them to the protected constructor, whose parameter order matches the field
 * declaration order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class InputFormBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleLabel;

    @NonNull
    public final LinearLayout inputContainer;

    @NonNull
    public final AppCompatTextView helperLabel;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final LinearLayout fieldContainer;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final AbstractBannerBinding includedLayout;

    /**
     * The three LinearLayout parameters (inputContainer, fieldContainer, footerContainer) and the
     * two AppCompatTextViews share types, so passing them in another order compiles but binds the
     * wrong view.
     */
    protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatTextView titleLabel, LinearLayout inputContainer, AppCompatTextView helperLabel,
                               AppCompatImageView clearIcon, Button submitButton, LinearLayout fieldContainer,
                               EditText inputField, LinearLayout footerContainer, AbstractBannerBinding includedLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.inputContainer = inputContainer;
        this.helperLabel = helperLabel;
        this.clearIcon = clearIcon;
        this.submitButton = submitButton;
        this.fieldContainer = fieldContainer;
        this.inputField = inputField;
        this.footerContainer = footerContainer;
        this.includedLayout = includedLayout;
    }
}
