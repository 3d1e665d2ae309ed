/*
 * Holds direct references to seven views of a form: two buttons, their container, an icon, a
 * message, a subtitle and a footer text. Each reference is final and set once by the constructor.
 * A subclass must therefore find the views before calling it, while the base class keeps the root
 * view, the binding component and the count of observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.MultipleFontTextView;

public abstract class ButtonsFormBinding extends ViewDataBinding {

    //views
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final MultipleFontTextView messageText;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final MultipleFontTextView subtitleText;
    @NonNull
    public final AppCompatTextView footerText;

    protected ButtonsFormBinding(Object bindingComponent, View root, int localFieldCount,
                                 Button primaryButton, MultipleFontTextView messageText,
                                 Button secondaryButton, LinearLayout buttonContainer,
                                 AppCompatImageView iconImage, MultipleFontTextView subtitleText,
                                 AppCompatTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.messageText = messageText;
        this.secondaryButton = secondaryButton;
        this.buttonContainer = buttonContainer;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
