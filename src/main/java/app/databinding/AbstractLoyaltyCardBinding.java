/*
 * Gives direct access to the views of a card with two icon and label pairs, a third label and one
 * Button, all under a LinearLayout root. The constructor only stores what a subclass supplies; it
 * does no view lookup or data binding itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLoyaltyCardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final TextView label1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final Button actionButton;

    /**
     * label1 to label3 are all TextView and icon1 and icon2 are both ImageView, so argument
     * position alone decides which field gets which view.
     */
    protected AbstractLoyaltyCardBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout rootLayout, ImageView icon1, TextView label1, ImageView icon2,
            TextView label2, TextView label3, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.icon1 = icon1;
        this.label1 = label1;
        this.icon2 = icon2;
        this.label2 = label2;
        this.label3 = label3;
        this.actionButton = actionButton;
    }
}
