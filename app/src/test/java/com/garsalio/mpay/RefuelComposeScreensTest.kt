/*
 * Launches two Compose-hosted screens under Robolectric with hand-built intents and drives them
 * through the Compose test rule. The voucher alert gets a collector holding an empty Transaction
 * plus two dispensable products. A click on its change-payment-method button must finish it with
 * RESULT_OK and a true change_payment_method extra. The centered result landing gets a parcelable
 * ResultLandingUiModel, and clicking its button must start the home activity and finish the
 * landing.
 */
package com.garsalio.mpay

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.os.Parcelable
import com.garsalio.mpay.activity.common.ResultCenteredLandingActivity
import com.garsalio.mpay.activity.wipalert.WipAlertActivity
import com.garsalio.mpay.ui.composable.common.ButtonActionId
import com.garsalio.mpay.ui.model.ResultLandingUiModel
import org.robolectric.Shadows.shadowOf
import com.garsalio.mpay.library.model.TransactionDataCollector
import com.garsalio.mpay.library.network.message.model.ProductDispensable
import com.garsalio.mpay.library.network.message.model.Transaction
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The refuel's composable screens hosted by their activities.
 */
@RunWith(RobolectricTestRunner::class)
class RefuelComposeScreensTest {

    /**
     * An empty rule sets no content of its own. It finds the composition of whichever activity the
     * ActivityScenario launches, so node queries only work after the launch.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** A product as the backend sends it. */
    private fun product(code: String, description: String, amount: Int): ProductDispensable = Gson().fromJson(
        "{\"productCode\":\"$code\",\"productDescription\":\"$description\",\"amount\":$amount}",
        ProductDispensable::class.java)

    /** A voucher for some fuels only: the user keeps the refuel and changes the payment method. */
    @Test
    fun voucherAlertSendsTheUserBackToChangeThePaymentMethod() {
        val collector = TransactionDataCollector()
        // The collector gets an empty Transaction before it is put into the intent, so the alert
        // receives a collector whose transaction is non-null.
        collector.transaction = Transaction()
        val intent = Intent(ApplicationProvider.getApplicationContext(), WipAlertActivity::class.java)
            .putExtra("com.garsalio.mpay.transaction_data_collector", collector)
            .putParcelableArrayListExtra("com.garsalio.mpay.TRANSACTION_PRODUCT_DISPENSABLE",
                arrayListOf(product("B95", "Benzina", 3000), product("DSL", "Gasolio", 2500)))
        // launchActivityForResult is needed because scenario.result only reports the code and data
        // of an activity launched this way, and it waits until that activity finishes.
        val scenario = ActivityScenario.launchActivityForResult<WipAlertActivity>(intent)

        compose.onNodeWithText("Il voucher vale solo per alcuni carburanti").assertIsDisplayed()
        compose.onNodeWithText("Cambia metodo di pagamento").performClick()

        // The payment-method extra defaults to false when it is absent, so a result without it
        // fails the second assertion even if the code is RESULT_OK.
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertTrue(scenario.result.resultData.getBooleanExtra("com.garsalio.mpay.change_payment_method", false))
    }

    /** The centered result landing shows its result, and its button leads home. */
    @Test
    fun resultLandingLeadsHome() {
        val model = ResultLandingUiModel(title = "Codice inviato", buttonText = "Torna alla home",
            onButtonClickId = ButtonActionId.REDIRECT_TO_HOME)
        val intent = Intent(ApplicationProvider.getApplicationContext(), ResultCenteredLandingActivity::class.java)
            .putExtra("com.garsalio.mpay.RESULT_LANDING_DATA", model as Parcelable)
        val scenario = ActivityScenario.launch<ResultCenteredLandingActivity>(intent)

        compose.onNodeWithText("Codice inviato").assertIsDisplayed()
        compose.onNodeWithText("Torna alla home").performClick()

        // onActivity runs the check on the main thread against the live activity. Robolectric's
        // shadow records the intents it started, so nextStartedActivity is the one the button
        // fired. component!! fails the test if that intent has no component.
        scenario.onActivity { activity ->
            val next = shadowOf(activity).nextStartedActivity
            assertEquals("com.garsalio.mpay.activity.home.HomeMainComposeActivity", next.component!!.className)
            assertTrue(activity.isFinishing)
        }
    }
}
