/*
 * Exposes a confirm Button and a PinEntryEditText from a PIN entry layout; a subclass finds both
 * views, and the protected constructor stores them in public final fields after passing the base
 * arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;

public abstract class PinEntryBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final PinEntryEditText pinEntryView;

    protected PinEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button confirmButton, PinEntryEditText pinEntryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.pinEntryView = pinEntryView;
    }
}
