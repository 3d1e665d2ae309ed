/*
 * Holds final references to a button, a LinearLayout container and a text label. A concrete
 * subclass hands them in together with the binding component, the root view and the observed-field
 * count, which go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractParkingCancelSuccessBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView label;

    protected AbstractParkingCancelSuccessBinding(Object bindingComponent, View root, int localFieldCount
                              , Button button
                              , LinearLayout container
                              , AppCompatTextView label
                             ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.container = container;
        this.label = label;
    }

}
