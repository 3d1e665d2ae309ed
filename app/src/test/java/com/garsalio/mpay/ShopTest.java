package com.garsalio.mpay;

import static com.garsalio.mpay.MulticardTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.HomeEmporiumActivity;
import com.garsalio.mpay.library.network.message.model.EmporiumStation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/**
 * The shop's home lists the open pick-up points the backend stand-in serves (a closed one is left
 * out); a point opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    static final String EMAIL = "giulia.russo@example.com";
    static final String PASSWORD = "Segreta-2024!";

    BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startSignedIn(EMAIL, PASSWORD);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void homeListsTheOpenPointsAndOpensOne() throws Exception {
        Activity home = AppHost.start(new Intent(ApplicationProvider.getApplicationContext(), HomeEmporiumActivity.class));
        RecyclerView points = home.findViewById(R.id.activity_home_emporium_pv_recycler);
        waitFor("the pick-up points", () -> points.getAdapter() != null);
        assertEquals(2, points.getAdapter().getItemCount());

        android.view.View point = StationsTest.row(points, 0);
        assertEquals("Via Dante 1 - Milano", ((TextView) point.findViewById(R.id.title_text)).getText().toString());
        point.findViewById(R.id.content_layout).performClick();
        Intent detail = AppHost.nextStarted(home, 5000);
        assertEquals("com.garsalio.mpay.activity.EmporiumPvDetailActivity", detail.getComponent().getClassName());
        assertEquals("S30001", ((EmporiumStation) detail.getSerializableExtra("com.garsalio.mpay.emporium_station")).getId());
    }
}
