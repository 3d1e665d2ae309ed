/*
 * Car screen that offers each payment method as a row and hands the tapped method back as its
 * result. Voucher methods, matched on type ignoring case, get a fixed voucher title, and every
 * other method is titled by its short identifier. Tapping a row calls select, which sets the
 * result before finish pops the screen.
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
import com.garsalio.mpay.library.network.message.model.PaymentMethod;

import app.automotive2.BaseCarScreen;

import java.util.List;

/**
 * Lists the user's active payment methods for the checkout; the one picked is this screen's
 * result.
 */
public class PaymentMethodScreen extends BaseCarScreen {

    private final List<PaymentMethod> paymentMethods;

    public PaymentMethodScreen(@NonNull CarContext carContext, List<PaymentMethod> paymentMethods) {
        super(carContext);
        this.paymentMethods = paymentMethods;
    }

    private void select(PaymentMethod paymentMethod) {
        setResult(paymentMethod);
        finish();
    }

    @NonNull
    @Override
    public Template onGetTemplate() {
        super.onGetTemplate();
        ItemList.Builder list = new ItemList.Builder();
        for (PaymentMethod method : paymentMethods) {
            // getType() must be non-null for every method, since equalsIgnoreCase is called on it
            // directly.
            String title = method.getType().equalsIgnoreCase("credit_voucher")
                    ? getResourceString(R.string.payment_method_voucher_title_aa)
                    : method.getShortIdentifier();
            // Each row's listener captures its own method.
            list.addItem(new Row.Builder().setTitle(title).setOnClickListener(() -> select(method)).build());
        }
        return new ListTemplate.Builder()
                .setTitle(getResourceString(R.string.payment_method_title_aa))
                .setHeaderAction(Action.BACK)
                .setSingleList(list.build())
                .build();
    }
}
