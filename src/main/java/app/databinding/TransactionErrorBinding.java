/*
 * Abstract binding for a transaction error screen with an icon, a title and a subtitle. Its static
 * helpers inflate the fixed transaction error layout through ViewDataBinding and cast the result
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class TransactionErrorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    protected TransactionErrorBinding(Object component, View view, int localFieldCount,
                                      ImageView icon, TextView titleText, TextView subtitleText) {
        super(component, view, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Passes DataBindingUtil's default component; with attachToRoot false, the container only
     * supplies layout parameters and the caller must add the root itself.
     */
    @NonNull
    public static TransactionErrorBinding inflateDefault(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflateWithComponent(inflater, container, attachToRoot,
                                    DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TransactionErrorBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToRoot, Object bindingComponent) {

        // inflateInternal returns the binding for the inflated tree; the cast holds only while
        // that layout maps to this class.
        return (TransactionErrorBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_transaction_error, container, attachToRoot, bindingComponent);
    }
}
