/*
 * Builds the success screen, checks that back leaves it running, and checks that its button starts
 * the home screen with both task flags.
 */
package com.garsalio.mpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garsalio.enilive.R;
import com.garsalio.mpay.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The unique-code success screen: back does not leave it, continue goes home on a fresh task.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterUniqueCodeSuccessTest {

    @Test
    public void continueGoesHomeAndBackStays() {
        EnterUniqueCodeSuccessActivity success = Robolectric.buildActivity(EnterUniqueCodeSuccessActivity.class).setup().get();

        // onBackPressed is called directly, and the screen must not start finishing.
        success.onBackPressed();
        assertFalse(success.isFinishing());

        StartTest.tap(success.findViewById(R.id.activity_enter_unique_code_success_button));
        Intent home = shadowOf(success).getNextStartedActivity();
        assertEquals(BaseFlowActivity.HOME, home.getComponent().getClassName());
        // The flags are masked so that only clear-task and new-task are compared; any other flag
        // on the intent does not matter, but both of these must be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                home.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
