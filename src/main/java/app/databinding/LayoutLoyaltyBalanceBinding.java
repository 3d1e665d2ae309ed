/*
 * Wraps a RelativeLayout root and its balance amount TextView using view binding. bind looks up
 * the amount child by id and reuses the root itself as balanceLayout. It returns a binding whose
 * getRoot is that same root. A missing child ends in a NullPointerException that names the missing
 * resource.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garsalio.enilive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutLoyaltyBalanceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView balanceAmount;

    @NonNull
    public final RelativeLayout balanceLayout;

    private LayoutLoyaltyBalanceBinding(@NonNull RelativeLayout rootView,
                                        @NonNull TextView balanceAmount, @NonNull RelativeLayout balanceLayout) {
        this.rootView = rootView;
        this.balanceAmount = balanceAmount;
        this.balanceLayout = balanceLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoyaltyBalanceBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every lookup a single failure exit. When it breaks out, id still
        // holds the id that was not found.
        missingId:
        {
            id = R.id.layout_loyalty_balance_amount;
            TextView balanceAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (balanceAmount == null) {
                break missingId;
            }

            // No lookup is needed, because balanceLayout is the root cast again; rootView and
            // balanceLayout are the same object. A root that is not a RelativeLayout fails here
            // with ClassCastException.
            RelativeLayout balanceLayout = (RelativeLayout) rootView;

            return new LayoutLoyaltyBalanceBinding((RelativeLayout) rootView, balanceAmount,
                    balanceLayout);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
