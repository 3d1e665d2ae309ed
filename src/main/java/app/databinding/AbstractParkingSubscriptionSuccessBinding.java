/*
 * Abstract base that holds four final view references for a layout with a message text, a
 * container and a positive and a negative button; a concrete subclass finds the views and hands
 * them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractParkingSubscriptionSuccessBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final AppCompatTextView messageText;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding, which sizes its observed-field slots
     * from it.
     */
    protected AbstractParkingSubscriptionSuccessBinding(Object component, View view, int localFieldCount,
                                LinearLayout container, Button negativeButton, Button positiveButton, AppCompatTextView messageText) {
        super(component, view, localFieldCount);
        this.container = container;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.messageText = messageText;
    }
}
