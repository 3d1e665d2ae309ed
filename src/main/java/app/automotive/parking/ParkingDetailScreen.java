/*
 * On creation the screen asks the transaction repository for the detail of the station keyed by
 * stationId, and shows a loading pane until the answer comes. ParkingCallback sends a body that
 * carries a parking detail to openParking, which builds a TransactionDataCollector and pushes
 * ParkingPaneScreen with the location and nearby flag. Any other answer, including a body without
 * detail, reaches deliverResult, which shows a toast and closes the screen.
 */
package app.automotive.parking;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.CarToast;
import androidx.car.app.model.Pane;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.Template;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.RetrieveStationFinderDetailRequest;
import com.garsalio.mpay.library.network.message.RetrieveStationFinderDetailResponse;
import com.garsalio.mpay.library.network.message.model.CarPlate;
import com.garsalio.mpay.library.network.message.model.EniParking;
import com.garsalio.mpay.library.network.message.model.SingleSlotDetail;

import app.automotive2.BaseCarScreen;
import app.network.ResponseListener;
import app.session.SessionManager;

/**
 * Loads one parking of the station list and replaces itself with its ParkingPaneScreen. A
 * single-lot parking is taken on its first free lot, any other on the user's default plate. A
 * parking opened because the car is already at it offers no reservation.
 */
public class ParkingDetailScreen extends BaseCarScreen {

    /**
     * Only the request uses stationId; location and nearby are passed unchanged to
     * ParkingPaneScreen.
     */
    private final String stationId;
    private final Location location;
    private final boolean nearby;

    public ParkingDetailScreen(@NonNull CarContext carContext, String stationId, Location location, boolean nearby) {
        super(carContext);
        this.stationId = stationId;
        this.location = location;
        this.nearby = nearby;
    }

    @Override
    protected void onScreenCreated() {
        super.onScreenCreated();
        RetrieveStationFinderDetailRequest request = new RetrieveStationFinderDetailRequest();
        request.getBody().setStaionId(stationId);
        transactionRepository.retrieveStationFinderDetail(request, new ParkingCallback());
    }

    private void openParking(EniParking parking) {
        TransactionDataCollector data;
        if (parking.isEniParkingSingleLot()) {
            data = new TransactionDataCollector(parking, null, false);
            // -1 marks no lot chosen, and it stays if the slot list is null or no slot is free.
            data.setEniParkingSingleLotSelected(-1);
            if (parking.getSingleSlotDetails() != null) {
                // The first free slot in list order wins: for slots "3" busy, "7" free and "9"
                // free the selection is 7.
                for (SingleSlotDetail slot : parking.getSingleSlotDetails()) {
                    if (slot.isAvailable()) {
                        // The slot id must be a decimal integer string, since Integer.parseInt
                        // throws NumberFormatException otherwise.
                        data.setEniParkingSingleLotSelected(Integer.parseInt(slot.getId()));
                        break;
                    }
                }
            }
        } else {
            CarPlate plate = SessionManager.getInstance().getUserData().getDefaultCarPlate();
            // Without a default plate the collector gets a null plate number.
            data = new TransactionDataCollector(parking, plate != null ? plate.getPlateNumber() : null, false);
            data.setEniParkingSingleLotSelected(-1);
        }
        pushScreenWithLoading(new ParkingPaneScreen(getCarContext(), data, location, nearby), false, false);
    }

    @NonNull
    @Override
    public Template onGetTemplate() {
        super.onGetTemplate();
        // This is the only content the screen ever shows, since every answer either pushes another
        // screen or finishes this one.
        return new PaneTemplate.Builder(new Pane.Builder().setLoading(true).build())
                .setTitle(getResourceString(R.string.loading_in_progress_aa))
                .build();
    }

    public class ParkingCallback extends ResponseListener<RetrieveStationFinderDetailResponse> {

        @Override
        public void onSuccess(RetrieveStationFinderDetailResponse response) {
            if (response.getBody() != null && response.getBody().getParkingStationDetail() != null) {
                openParking(response.getBody().getParkingStationDetail());
            } else {
                // Missing data is handled like a failed request, with the same toast and exit.
                deliverResult(response, null);
            }
        }

        @Override
        public void deliverResult(RetrieveStationFinderDetailResponse response, String errorCode) {
            CarToast.makeText(getCarContext(), getResourceString(R.string.impossible_recover_data_aa), CarToast.LENGTH_LONG).show();
            // finish removes this screen from the stack, so the user returns to where it was
            // opened.
            finish();
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void onRequestQueued() {
        }
    }
}
