package com.garsalio.mpay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.multicard.MulticardPersonalInfoActivity;
import com.garsalio.mpay.library.network.message.RetrieveMulticardDataResponse;
import com.garsalio.mpay.library.network.message.model.PersonalInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.session.SessionManager;
import stubs.backend.BackendServer;

/**
 * Multicard: the holder's data that the multicard section keeps in the session is shown by the
 * personal-info screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MulticardTest {

    BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void personalInfoShowsTheHolderFromTheSession() {
        PersonalInfo info = new PersonalInfo();
        info.setFirstName("Mario");
        info.setLastName("Rossi");
        info.setAccount("mario@example.com");
        info.setDriverCode("D42");
        info.setStatus("ACTIVE");
        RetrieveMulticardDataResponse.ResponseBody body = new RetrieveMulticardDataResponse.ResponseBody();
        body.setPersonalInfo(info);
        body.setCards(new ArrayList<>());
        SessionManager.getInstance().setMulticardData(body);

        Activity screen = Robolectric.buildActivity(MulticardPersonalInfoActivity.class).setup().get();

        assertEquals("Mario Rossi", ((TextView) screen.findViewById(R.id.name_text)).getText().toString());
        assertEquals("mario@example.com", ((TextView) screen.findViewById(R.id.account_text)).getText().toString());
        assertEquals("D42", ((TextView) screen.findViewById(R.id.driver_code_text)).getText().toString());
    }
}
