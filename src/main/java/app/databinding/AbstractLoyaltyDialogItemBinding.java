/*
 * Abstract data-binding base that keeps two view references, an item view and a title TextView,
 * which a subclass supplies through the protected constructor after passing the remaining
 * arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLoyaltyDialogItemBinding extends ViewDataBinding {
    @NonNull
    public final View itemView;
    @NonNull
    public final TextView titleText;

    protected AbstractLoyaltyDialogItemBinding(final Object bindingComponent, final View view, final int bindingLocalFieldCount, final View itemView, final TextView titleText) {
        super(bindingComponent, view, bindingLocalFieldCount);
        this.itemView = itemView;
        this.titleText = titleText;
    }
}
