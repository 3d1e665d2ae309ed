/*
 * Exposes eight AmountButton views of a keypad layout as public final fields, set once by the
 * protected constructor from a concrete subclass. The constructor forwards the component, root and
 * observable-field count to ViewDataBinding. It then stores each button in the field with the same
 * number, so amountButton1 to amountButton8 follow the order of the constructor's parameters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.AmountButton;

public abstract class LayoutAmountKeypadBinding extends ViewDataBinding {
    @NonNull
    public final AmountButton amountButton1;
    @NonNull
    public final AmountButton amountButton2;
    @NonNull
    public final AmountButton amountButton3;
    @NonNull
    public final AmountButton amountButton4;
    @NonNull
    public final AmountButton amountButton5;
    @NonNull
    public final AmountButton amountButton6;
    @NonNull
    public final AmountButton amountButton7;
    @NonNull
    public final AmountButton amountButton8;
    
    protected LayoutAmountKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount, AmountButton amountButton1, AmountButton amountButton2, AmountButton amountButton3, AmountButton amountButton4, AmountButton amountButton5, AmountButton amountButton6, AmountButton amountButton7, AmountButton amountButton8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountButton1 = amountButton1;
        this.amountButton2 = amountButton2;
        this.amountButton3 = amountButton3;
        this.amountButton4 = amountButton4;
        this.amountButton5 = amountButton5;
        this.amountButton6 = amountButton6;
        this.amountButton7 = amountButton7;
        this.amountButton8 = amountButton8;
    }
}
