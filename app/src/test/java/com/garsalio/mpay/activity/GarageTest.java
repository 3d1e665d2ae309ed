/*
 * Robolectric tests of the garage screens, run against the signed-in backend account, whose
 * vehicles and userData the tests change and read under the account's lock because the backend
 * uses them on its own thread. Helpers add a vehicle, open the home garage and a vehicle's detail,
 * find the options bottom sheet, and fill the add/edit dialog. Each test waits for screen state
 * that depends on replies, then checks both the UI and what the backend stored, for listing,
 * adding, editing and deleting, and for plates that are empty or refused.
 */
package com.garsalio.mpay.activity;

import static com.garsalio.mpay.activity.RegistrationTestSupport.waitFor;
import static com.garsalio.mpay.MulticardTest.tap;
import static com.garsalio.mpay.ShopTest.tapDialogButton;
import static com.garsalio.mpay.activity.RegistrationTestSupport.awaitDialog;
import static com.garsalio.mpay.activity.RegistrationTestSupport.awaitStarted;
import static com.garsalio.mpay.activity.RegistrationTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.AddEditVehicleDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The garage: the home lists the vehicles the backend keeps for the user and adds one; the garage
 * section and a vehicle's detail show one with its details, edit and delete it.
 */
@RunWith(RobolectricTestRunner.class)
public class GarageTest extends AccountTestSupport {

    @Test
    public void garageListsTheUsersVehicles() {
        addVehicle();
        openGarage();
    }

    /**
     * Adds a car with id 7 and plate AB123CD to the account and returns the JSON object itself, so
     * a test can add fields later that the backend will then serve.
     */
    private JsonObject addVehicle() {
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("id", "7");
        vehicle.addProperty("plate_number", "AB123CD");
        vehicle.addProperty("description", "Auto di famiglia");
        vehicle.addProperty("type", "CAR");
        synchronized (account) {
            account.vehicles.add(vehicle);
        }
        return vehicle;
    }

    /**
     * Waits for exactly one item, so the caller must have added one vehicle first; with none, the
     * wait fails.
     */
    private HomeGarageActivity openGarage() {
        HomeGarageActivity garage = Robolectric.buildActivity(HomeGarageActivity.class).setup().get();
        RecyclerView list = garage.findViewById(R.id.items_list);
        waitFor("the vehicle list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        return garage;
    }

    /** The backend's vehicle, opened by a tap in the garage's list, once its detail shows it. */
    private VehicleDetailActivity openVehicleDetail() {
        // The row is tapped through its container, and the detail counts as open only once its
        // plate label reads AB123CD from the backend.
        addVehicle();
        HomeGarageActivity garage = openGarage();
        RecyclerView list = garage.findViewById(R.id.items_list);
        // The row's view holder may appear only after posted layout steps, so the main looper's
        // clock is advanced while waiting.
        waitWithClock("the vehicle's row", () -> list.findViewHolderForAdapterPosition(0) != null);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_item_vehicle_home_container));
        VehicleDetailActivity detail = start(VehicleDetailActivity.class, awaitStarted(garage, VehicleDetailActivity.class.getName()));
        TextView plate = detail.findViewById(R.id.activity_vehicle_detail_plate_label);
        waitFor("the vehicle", () -> "AB123CD".equals(plate.getText().toString()));
        return detail;
    }

    /** The options sheet the screen shows. */
    private static Dialog optionsSheet() {
        // Idles so the sheet a tap requested is showing; the last showing BottomSheetDialog is
        // kept, and null is returned if none shows.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof BottomSheetDialog && dialog.isShowing()) sheet = dialog;
        }
        return sheet;
    }

    /** The second option of the options sheet the screen shows: delete the vehicle. */
    private static void deleteFromOptionsSheet() {
        tap(optionsSheet().findViewById(R.id.bottom_sheet_dialog_3_options_second_option_container));
    }

    @Test
    public void garageSectionShowsTheVehicleDetailsAndDeletesIt() {
        JsonObject vehicle = addVehicle();
        HomeGarageActivity garage = openGarage();
        // a detail the garage's list leaves out, which the section asks for
        synchronized (account) {
            // Added after the garage has loaded its list, so the stamp expiry can only reach the
            // section if the section fetches the vehicle again.
            vehicle.addProperty("stamp_expiry", "2099-03-31T00:00:00Z");
        }
        TextView toSection = garage.findViewById(R.id.activity_home_garage_go_to_section_button);
        assertEquals(garage.getString(R.string.go_to_your_garage), toSection.getText().toString());
        tap(toSection);
        GarageSectionActivity section = start(GarageSectionActivity.class, awaitStarted(garage, GarageSectionActivity.class.getName()));

        TextView stampExpiry = section.findViewById(R.id.layout_service_pay_deadline_subtitle);
        waitFor("the vehicle's details", () -> stampExpiry.getText().toString().contains("2099"));
        RecyclerView vehicles = section.findViewById(R.id.activity_garage_section_vehicles_recycler);
        // the vehicle, then the card that adds one
        assertEquals(2, vehicles.getAdapter().getItemCount());

        // the card drawn again with the details
        waitWithClock("the vehicle's card", () -> !vehicles.isLayoutRequested() && vehicles.findViewHolderForAdapterPosition(0) != null);
        tap(vehicles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_item_vehicle_garage_options_image));
        deleteFromOptionsSheet();

        // Once the delete goes through, the section shows its empty-vehicles container and the
        // backend's list is empty.
        waitFor("the vehicle deleted", () -> section.findViewById(R.id.activity_garage_section_empty_vehicles_container).getVisibility() == View.VISIBLE);
        synchronized (account) {
            assertTrue(account.vehicles.isEmpty());
        }
    }

    @Test
    public void aPlateWithNoVehicleShowsInTheGarageSectionUnderTheCardsTitle() {
        // a plate of the user's that no vehicle of the garage carries (the profile's list and the garage's reply name its number each their way)
        JsonObject plate = new JsonObject();
        plate.addProperty("id", "P1");
        plate.addProperty("plateNumber", "EF456GH");
        plate.addProperty("plate_number", "EF456GH");
        plate.addProperty("description", "Furgone");
        JsonArray plates = new JsonArray();
        plates.add(plate);
        synchronized (account) {
            account.userData.add("plateNumberList", plates);
        }
        HomeGarageActivity garage = Robolectric.buildActivity(HomeGarageActivity.class).setup().get();
        View empty = garage.findViewById(R.id.activity_home_garage_empty_vehicles_container);
        // With no vehicles, the home shows its empty container, which must be clickable, and the
        // section button still appears.
        waitFor("the empty garage", () -> empty.hasOnClickListeners() && empty.getVisibility() == View.VISIBLE);
        TextView toSection = garage.findViewById(R.id.activity_home_garage_go_to_section_button);
        assertEquals(garage.getString(R.string.go_to_your_garage), toSection.getText().toString());
        tap(toSection);
        GarageSectionActivity section = start(GarageSectionActivity.class, awaitStarted(garage, GarageSectionActivity.class.getName()));

        // the plate's card: the title the cards share on top, the plate's description and number under it
        RecyclerView list = section.findViewById(R.id.activity_garage_section_existing_plates_recycler);
        waitWithClock("the plate's card", () -> !list.isLayoutRequested() && list.findViewHolderForAdapterPosition(0) != null);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        TextView title = card.findViewById(R.id.item_card_title_subtitle_and_options_title);
        TextView subtitle = card.findViewById(R.id.item_card_title_subtitle_and_options_subtitle);
        assertTrue(title.isShown() && subtitle.isShown());
        assertEquals(section.getString(R.string.insert_data_for_add_vehicle), title.getText().toString());
        // The subtitle joins description and number with " - ": "Furgone" and "EF456GH" give
        // "Furgone - EF456GH".
        assertEquals("Furgone - EF456GH", subtitle.getText().toString());
    }

    @Test
    public void vehicleDetailShowsTheVehicleAndDeletesIt() {
        VehicleDetailActivity detail = openVehicleDetail();
        assertEquals("Auto di famiglia", ((TextView) detail.findViewById(R.id.activity_vehicle_detail_nickname_label)).getText().toString());

        tap(detail.findViewById(R.id.activity_vehicle_detail_options_vehicle_icon));
        deleteFromOptionsSheet();

        // After a delete, the detail starts HomeGarageActivity; the backend must have no vehicles
        // left.
        awaitStarted(detail, HomeGarageActivity.class.getName());
        synchronized (account) {
            assertTrue(account.vehicles.isEmpty());
        }
    }

    /** The empty garage's card, which tells to add a vehicle, opens the add dialog, once the countries have come. */
    private static AddEditVehicleDialog openAddFromTheEmptyGarage(HomeGarageActivity garage) {
        View empty = garage.findViewById(R.id.activity_home_garage_empty_vehicles_container);
        waitFor("the empty garage", () -> empty.hasOnClickListeners() && empty.getVisibility() == View.VISIBLE);
        assertTrue(DocumentsTest.textsOf(empty).contains(garage.getString(R.string.add_a_new_vehicle)));
        tap(empty);
        // shown waits until the dialog fragment under this tag has its view; the country spinner
        // then has to default to "Italia", which also shows the countries have loaded.
        AddEditVehicleDialog add = shown(garage, "AddEditVehicleDialog");
        Spinner country = add.requireView().findViewById(R.id.dialog_add_edit_vehicle_nation_spinner);
        assertEquals("Italia", country.getSelectedItem().toString());
        return add;
    }

    /** Taps the dialog's button, which shows its label, under the fields. */
    private static void tapInsert(AddEditVehicleDialog dialog) {
        TextView insert = dialog.requireView().findViewById(R.id.dialog_add_edit_vehicle_insert_button);
        assertEquals(dialog.getString(R.string.insert), insert.getText().toString());
        // underFinger has to return the button itself at its position, so no other view covers it
        // when it is tapped.
        assertSame(insert, com.garsalio.mpay.LoyaltyScreensTest.underFinger(insert));
        tap(insert);
    }

    /** Fills the add or edit dialog; whether its button lets the vehicle be sent. */
    private static boolean fill(AddEditVehicleDialog dialog, String nickname, String plate) {
        ((EditText) dialog.requireView().findViewById(R.id.dialog_add_edit_vehicle_nickname_edit_text)).setText(nickname);
        ((EditText) dialog.requireView().findViewById(R.id.dialog_add_edit_vehicle_plate_edit_text)).setText(plate);
        // Idling lets the posted text updates run, so the button's enabled state reflects both
        // fields before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.requireView().findViewById(R.id.dialog_add_edit_vehicle_insert_button).isEnabled();
    }

    @Test
    public void vehicleAddedFromTheGarage() {
        HomeGarageActivity garage = Robolectric.buildActivity(HomeGarageActivity.class).setup().get();
        AddEditVehicleDialog add = openAddFromTheEmptyGarage(garage);
        tap(add.requireView().findViewById(R.id.dialog_add_edit_vehicle_car_type_container));
        // the second style, the saloon, by its card
        RecyclerView styles = add.requireView().findViewById(R.id.dialog_add_edit_vehicle_styles_grid_recycler);
        waitFor("the styles", () -> styles.findViewHolderForAdapterPosition(1) != null);
        // The second style card is the saloon; the backend is expected to store it as BERLINA.
        com.garsalio.mpay.StartTest.tap(styles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.list_item_card_image_container));
        // The plate is typed in lower case; the stored plate_number is AB123CD, with nationality
        // IT taken from the default country.
        assertTrue(fill(add, "Auto di famiglia", "ab123cd"));
        tapInsert(add);

        // the success message; its "Chiudi" shows the vehicle in the garage's list
        tapDialogButton(garage, R.string.close);
        RecyclerView list = garage.findViewById(R.id.items_list);
        waitFor("the vehicle listed", () -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        synchronized (account) {
            JsonObject stored = account.vehicles.get(0);
            assertEquals("AB123CD", stored.get("plate_number").getAsString());
            assertEquals("IT", stored.get("nationality").getAsString());
            assertEquals("CAR", stored.get("type").getAsString());
            assertEquals("BERLINA", stored.get("style").getAsString());
        }
    }

    @Test
    public void anEmptyPlateIsNotSentAndAnInvalidOneIsRefused() {
        HomeGarageActivity garage = Robolectric.buildActivity(HomeGarageActivity.class).setup().get();
        AddEditVehicleDialog add = openAddFromTheEmptyGarage(garage);
        tap(add.requireView().findViewById(R.id.dialog_add_edit_vehicle_moto_type_container));
        // With an empty plate the insert button stays disabled, so nothing can be sent.
        assertFalse(fill(add, "Auto di famiglia", ""));

        // "AB-12!" enables the button, but the attempt ends with the verify-data message, the
        // dialog stays open and the backend stores nothing.
        assertTrue(fill(add, "Auto di famiglia", "AB-12!"));
        tapInsert(add);
        tapLabel(garage, garage.getString(R.string.verify_data));
        // the dialog stays, for the plate to be corrected
        assertNotNull(add.getDialog());
        synchronized (account) {
            assertTrue(account.vehicles.isEmpty());
        }

        // or is left with its close icon: "Annulla" keeps it, "Conferma" closes it
        com.garsalio.mpay.StartTest.tap(add.requireView().findViewById(R.id.dialog_add_edit_vehicle_toolbar_close_icon));
        tapLabel(garage, garage.getString(R.string.cancel));
        assertNotNull(add.getDialog());
        com.garsalio.mpay.StartTest.tap(add.requireView().findViewById(R.id.dialog_add_edit_vehicle_toolbar_close_icon));
        tapLabel(garage, garage.getString(R.string.confirm));
        assertNull(add.getDialog());
    }

    /** Taps the button of the message dialog on screen that reads the label. */
    static void tapLabel(androidx.fragment.app.FragmentActivity screen, String label) {
        // The one-element array lets the lambda hand out the button it found; the wait needs a
        // dialog showing a view with the label that is also shown on screen.
        View[] button = new View[1];
        waitFor(label, () -> RegistrationTestSupport.dialog(screen) != null && (button[0] = com.garsalio.mpay.LoyaltyScreensTest.withText(
                RegistrationTestSupport.dialog(screen).getDialog().getWindow().getDecorView(), label)) != null && button[0].isShown());
        com.garsalio.mpay.StartTest.tap(button[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePlateFormSendsNoEmptyPlateAndShowsTheRefusalOfAnInvalidOne() {
        // as the parking screens open it
        ProfileAddCarActivity addCar = start(ProfileAddCarActivity.class, new Intent().setClassName(
                ApplicationProvider.getApplicationContext(), "com.garsalio.mpay.activity.ProfileAddCarActivity"));
        EditText plate = addCar.findViewById(R.id.fragment_add_car_car_plate);
        ((EditText) addCar.findViewById(R.id.fragment_add_car_description)).setText("Utilitaria");
        // Saving with no plate puts an error on the plate field, and the screen starts no request.
        addCar.findViewById(R.id.fragment_add_car_save_button).performClick();
        assertNotNull(plate.getError());

        plate.setText("EF-4!");
        addCar.findViewById(R.id.fragment_add_car_save_button).performClick();
        // An invalid plate brings up a dialog while the screen stays open and no plate list
        // reaches the account's userData.
        awaitDialog(addCar);
        assertFalse(addCar.isFinishing());
        synchronized (account) {
            assertFalse(account.userData.has("plateNumberList"));
        }
    }

    @Test
    public void vehicleDetailEditsTheVehicle() {
        VehicleDetailActivity detail = openVehicleDetail();
        tap(detail.findViewById(R.id.activity_vehicle_detail_options_vehicle_icon));
        tap(optionsSheet().findViewById(R.id.bottom_sheet_dialog_3_options_first_option_container));
        // The dialog is found under its class's simple name, and it opens with the vehicle's plate
        // already filled in.
        AddEditVehicleDialog edit = shown(detail, AddEditVehicleDialog.class.getSimpleName());
        assertEquals("AB123CD", ((EditText) edit.requireView().findViewById(R.id.dialog_add_edit_vehicle_plate_edit_text)).getText().toString());

        // Same plate, new nickname: the backend's description must change to "Auto di lavoro".
        assertTrue(fill(edit, "Auto di lavoro", "AB123CD"));
        tapInsert(edit);

        awaitDialog(detail);
        synchronized (account) {
            assertEquals("Auto di lavoro", account.vehicles.get(0).get("description").getAsString());
        }
    }

    @Test
    public void deletingAVehicleTheBackendNoLongerHasShowsTheError() {
        VehicleDetailActivity detail = openVehicleDetail();
        // removed meanwhile elsewhere
        synchronized (account) {
            // The vehicle is removed from the backend after the detail has shown it, so the delete
            // request names a vehicle the backend no longer has.
            account.vehicles.clear();
        }

        tap(detail.findViewById(R.id.activity_vehicle_detail_options_vehicle_icon));
        deleteFromOptionsSheet();

        awaitDialog(detail);
        // The error dialog shows, and no screen is started, so the user stays on the detail.
        assertNull(shadowOf(detail).peekNextStartedActivity());
    }
}
