/*
 * Holds final references to the widgets of a PIN entry layout, among them a MoneyTextView and a
 * ShuffleKeyboard. A concrete subclass hands them in once and they are never reassigned. The class
 * has no state or binding logic of its own and serves as the typed view holder that subclasses
 * extend.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.MoneyTextView;
import com.garsalio.mpay.ui.ShuffleKeyboard;

public abstract class PinPadBinding extends ViewDataBinding {

    @NonNull
    public final MoneyTextView amountText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ShuffleKeyboard keyboard;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LinearLayout buttonsLayout;

    protected PinPadBinding(Object component, View root, int fieldCount,
                            MoneyTextView moneyTextView,
                            TextView labelTextView,
                            ShuffleKeyboard keyboardView,
                            LinearLayout linearLayout,
                            TextView statusTextView,
                            LinearLayout buttonsContainer) {
        // Two LinearLayouts and two TextViews are positional parameters of the same type. Their
        // order at the call site decides which view becomes leftLayout versus buttonsLayout, and
        // which becomes labelText versus statusText.
        super(component, root, fieldCount);
        this.amountText = moneyTextView;
        this.labelText = labelTextView;
        this.keyboard = keyboardView;
        this.leftLayout = linearLayout;
        this.statusText = statusTextView;
        this.buttonsLayout = buttonsContainer;
    }
}
