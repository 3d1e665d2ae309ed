/*
 * Abstract binding that exposes one Button from its layout; a subclass supplies it to the
 * constructor, which stores it after passing component, root and observed field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentProfileCreditCardDetailBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    protected FragmentProfileCreditCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
}
