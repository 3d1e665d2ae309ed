package com.garsalio.mpay.activity;

import static com.garsalio.mpay.activity.RegistrationTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The garage: the home lists the vehicles the backend keeps for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class GarageTest extends AccountTestSupport {

    @Test
    public void garageListsTheUsersVehicles() {
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("id", "7");
        vehicle.addProperty("plate_number", "AB123CD");
        vehicle.addProperty("description", "Panda");
        synchronized (account) {
            account.vehicles.add(vehicle);
        }

        HomeGarageActivity garage = Robolectric.buildActivity(HomeGarageActivity.class).setup().get();

        RecyclerView list = garage.findViewById(R.id.items_list);
        waitFor("the vehicle list", () -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
