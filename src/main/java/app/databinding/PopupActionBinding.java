/*
 * Holds final references to the views of a popup: an icon frame, content and button containers, a
 * confirm button, title, message and footer texts, and a root container. A concrete subclass hands
 * them to the protected constructor. That constructor initialises the data-binding base with the
 * component, root and observed-field count, then stores each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PopupActionBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout iconFrame;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayout rootContainer;

    protected PopupActionBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FrameLayout iconFrame,
            LinearLayout contentContainer,
            Button confirmButton,
            AppCompatTextView title,
            AppCompatTextView messageText,
            LinearLayout buttonContainer,
            TextView footerText,
            LinearLayout rootContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFrame = iconFrame;
        this.contentContainer = contentContainer;
        this.confirmButton = confirmButton;
        // The parameter named title is stored in titleText; every other parameter matches its
        // field name.
        this.titleText = title;
        this.messageText = messageText;
        this.buttonContainer = buttonContainer;
        this.footerText = footerText;
        this.rootContainer = rootContainer;
    }
}
