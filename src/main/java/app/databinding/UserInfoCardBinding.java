/*
 * Binds a card layout through view binding. bind looks up four text views under the given root by
 * id, one after another, and wraps them with the root card in a new instance. If any lookup fails,
 * the id of the first missing view is resolved to its resource name and reported in an exception.
 * getRoot returns the card to callers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.garsalio.enilive.R;

public final class UserInfoCardBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final CardView rootCard;

    @NonNull
    public final TextView greetingText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView infoDetailText;

    @NonNull
    public final TextView amountText;

    private UserInfoCardBinding(
            @NonNull CardView rootCard,
            @NonNull TextView greetingText,
            @NonNull TextView infoText,
            @NonNull TextView infoDetailText,
            @NonNull TextView amountText
    ) {
        this.rootCard = rootCard;
        this.greetingText = greetingText;
        this.infoText = infoText;
        this.infoDetailText = infoDetailText;
        this.amountText = amountText;
    }

    @NonNull
    public static UserInfoCardBinding bind(@NonNull View root) {
        // Starts as the first id looked up, so the error path has a value if that lookup fails;
        // each failed branch below replaces it with the id that was missing.
        int viewId = R.id.lb_euro_place_holder;

        TextView greetingText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.lb_euro_place_holder);
        if (greetingText != null) {
            TextView infoText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.textViewGreeting);
            if (infoText != null) {
                TextView infoDetailText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.textViewInfo);
                if (infoDetailText != null) {
                    TextView amountText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tv_amount_card_user_info);
                    if (amountText != null) {
                        // The root itself must be a CardView; any other view type makes this cast
                        // throw ClassCastException.
                        return new UserInfoCardBinding(
                                (CardView) root,
                                greetingText,
                                infoText,
                                infoDetailText,
                                amountText
                        );
                    }
                    viewId = R.id.tv_amount_card_user_info;
                } else {
                    viewId = R.id.textViewInfo;
                }
            } else {
                viewId = R.id.textViewGreeting;
            }
        }

        // Reached only when a lookup returned null; turns the id into its resource name for the
        // message, so a missing amount view, for example, reports the tv_amount_card_user_info
        // name.
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootCard;
    }
}
