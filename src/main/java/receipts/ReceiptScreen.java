package receipts;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.Screen;

/**
 * A receipt shown in the car. The app opens its receipts on the phone (BaseCarScreen's
 * openEniParkingReceipt and openSmartchargeReceipt); the base car screen leaves the pending
 * transactions alone while a receipt is on top.
 */
public abstract class ReceiptScreen extends Screen {

    protected ReceiptScreen(@NonNull CarContext carContext) {
        super(carContext);
    }
}
