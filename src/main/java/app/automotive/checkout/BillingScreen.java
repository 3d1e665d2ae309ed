/*
 * Car screen that turns each billing mode string into a tappable row and returns the tapped mode
 * to the screen that pushed it. onGetTemplate builds one row per option and titles it through
 * label. BUSINESS and PERSONAL show business names from the session's user data, and any other
 * value shows the no-billing text.
 */
package app.automotive.checkout;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.model.Action;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.Template;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.UserData;

import app.automotive2.BaseCarScreen;
import app.session.SessionManager;

import java.util.List;

/**
 * Lists the billing modes offered by the checkout ("BUSINESS", "PERSONAL", "NONE"); the one picked
 * is this screen's result.
 */
public class BillingScreen extends BaseCarScreen {

    private final List<String> billingOptions;

    public BillingScreen(@NonNull CarContext carContext, List<String> billingOptions) {
        super(carContext);
        this.billingOptions = billingOptions;
    }

    /**
     * Switching on a null mode throws NullPointerException. For BUSINESS and PERSONAL, the user
     * data and its business objects are dereferenced unchecked, so they must be present.
     */
    private String label(String billingMode) {
        UserData userData = SessionManager.getInstance().getUserData();
        switch (billingMode) {
            case "BUSINESS":
                return userData.getBusinessData().getBusinessName();
            case "PERSONAL":
                return userData.getCustomerBusinessData().getBusinessName();
            default:
                return getResourceString(R.string.no_billing_text_aa);
        }
    }

    /**
     * setResult comes before finish, so the result is set when the screen is popped.
     */
    private void select(String billingMode) {
        setResult(billingMode);
        finish();
    }

    @NonNull
    @Override
    public Template onGetTemplate() {
        // The base's template is built only for its side effects and then ignored.
        super.onGetTemplate();
        ItemList.Builder list = new ItemList.Builder();
        for (String option : billingOptions) {
            // The lambda captures this iteration's option, so each row returns its own mode.
            list.addItem(new Row.Builder().setTitle(label(option)).setOnClickListener(() -> select(option)).build());
        }
        return new ListTemplate.Builder()
                .setTitle(getResourceString(R.string.billing_method_title_aa))
                .setHeaderAction(Action.BACK)
                .setSingleList(list.build())
                .build();
    }
}
