/*
 * Binds a card of service point status and confirmation views through plain view binding, with no
 * data binding machinery or dirty state. The static bind method looks up eleven child views by id
 * in a fixed order and stops at the first one that is missing. If all are found, it builds the
 * binding through the private constructor with the given view as root. A failed lookup becomes a
 * NullPointerException that names the missing resource, so a layout that drops or renames one of
 * these ids fails at bind time.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsalio.enilive.R;

public final class ServicePointCardBinding implements ViewBinding {
    /**
     * The root is private and is exposed only through getRoot, unlike the public child views.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView btnNavigation;

    @NonNull
    public final CardView cardNavigation;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final TextView statusDataText;

    @NonNull
    public final TextView statusTimeText;

    @NonNull
    public final CardView confirmServicesCard;

    @NonNull
    public final TextView confirmDayText;

    @NonNull
    public final TextView confirmNameLabel;

    @NonNull
    public final TextView confirmNameText;

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final TextView detailText;

    /**
     * Private, so instances come only from bind, which checks every argument for null before
     * calling it.
     */
    private ServicePointCardBinding(@NonNull LinearLayout rootLayout, @NonNull TextView btnNavigation,
                                    @NonNull CardView cardNavigation, @NonNull Button btnCancel, @NonNull TextView statusDataText,
                                    @NonNull TextView statusTimeText, @NonNull CardView confirmServicesCard,
                                    @NonNull TextView confirmDayText, @NonNull TextView confirmNameLabel,
                                    @NonNull TextView confirmNameText, @NonNull LinearLayout buttonsContainer,
                                    @NonNull TextView detailText) {
        this.rootLayout = rootLayout;
        this.btnNavigation = btnNavigation;
        this.cardNavigation = cardNavigation;
        this.btnCancel = btnCancel;
        this.statusDataText = statusDataText;
        this.statusTimeText = statusTimeText;
        this.confirmServicesCard = confirmServicesCard;
        this.confirmDayText = confirmDayText;
        this.confirmNameLabel = confirmNameLabel;
        this.confirmNameText = confirmNameText;
        this.buttonsContainer = buttonsContainer;
        this.detailText = detailText;
    }

    /**
     * The view must be the card's root LinearLayout. Any other type makes the cast throw
     * ClassCastException, but only after all eleven lookups have succeeded.
     */
    @NonNull
    public static ServicePointCardBinding bind(@NonNull View view) {

        // id tracks the view being looked up, for the error message
        int id = R.id.btn_naviga;
        // ViewBindings.findChildViewById searches below view for the id and returns null when
        // nothing matches; that null drives the nested checks.
        TextView btnNavigation = ViewBindings.findChildViewById(view, id);
        if (btnNavigation != null) {
            id = R.id.card_btn_cta_navigation;
            CardView cardNavigation = ViewBindings.findChildViewById(view, id);
            if (cardNavigation != null) {
                id = R.id.card_btn_telepass_status_cancel;
                Button btnCancel = ViewBindings.findChildViewById(view, id);
                if (btnCancel != null) {
                    id = R.id.lb_card_tv_telepass_status_data;
                    TextView statusDataText = ViewBindings.findChildViewById(view, id);
                    if (statusDataText != null) {
                        id = R.id.lb_card_tv_telepass_status_time;
                        TextView statusTimeText = ViewBindings.findChildViewById(view, id);
                        if (statusTimeText != null) {
                            id = R.id.telepass_cardview_confirm_services_point;
                            CardView confirmServicesCard = ViewBindings.findChildViewById(view, id);
                            if (confirmServicesCard != null) {
                                id = R.id.telepass_cardview_confirm_services_point_lb_data_day;
                                TextView confirmDayText = ViewBindings.findChildViewById(view, id);
                                if (confirmDayText != null) {
                                    id = R.id.telepass_cardview_confirm_services_point_lb_name;
                                    TextView confirmNameLabel = ViewBindings.findChildViewById(view, id);
                                    if (confirmNameLabel != null) {
                                        id = R.id.telepass_cardview_confirm_services_point_tv_name;
                                        TextView confirmNameText = ViewBindings.findChildViewById(view, id);
                                        if (confirmNameText != null) {
                                            id = R.id.telepass_cardview_services_point_buttons_container;
                                            LinearLayout buttonsContainer = ViewBindings.findChildViewById(view, id);
                                            if (buttonsContainer != null) {
                                                id = R.id.textView223;
                                                // detailText is the last lookup, so reaching the
                                                // constructor requires every earlier check to have
                                                // passed.
                                                TextView detailText = ViewBindings.findChildViewById(view, id);
                                                if (detailText != null) {
                                                    // All eleven views were found; the root is cast to
                                                    // LinearLayout and passed with them in field order.
                                                    return new ServicePointCardBinding((LinearLayout) view, btnNavigation, cardNavigation, btnCancel,
                                                            statusDataText, statusTimeText, confirmServicesCard, confirmDayText,
                                                            confirmNameLabel, confirmNameText, buttonsContainer, detailText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first id whose lookup returned null. For example, if the cancel
        // button is missing, the message names that resource and the later ids are never checked.
        String missingId = view.getResources().getResourceName(id);
        // Callers that want to recover from a missing view have to catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the view that was given to bind, already cast to LinearLayout.
        return rootLayout;
    }
}
