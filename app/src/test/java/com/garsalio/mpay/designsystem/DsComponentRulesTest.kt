/*
 * Drives three design-system composables through the Compose test rule under Robolectric and
 * checks what each promises: the amount group's toggle states and tap callback, the stepper's
 * one-based step counter and its refusal of a single step, and a disabled button that swallows
 * taps. Every test renders into the ComponentActivity that the rule chain registers with the
 * shadow package manager before the compose rule starts.
 */
package com.garsalio.mpay.designsystem

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.designsystem.model.DefaultAmountModel
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.button.DsButtonAmountGroup
import com.garsalio.mpay.designsystem.ui.model.AmountType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stepper.DsStepper

/** The rules the design-system components carry, one short test each. */
@RunWith(RobolectricTestRunner::class)
class DsComponentRulesTest {
    /**
     * Not a rule by itself; it runs only as the inner rule of the chain below, so the activity
     * registration happens first.
     */
    private val compose = createComposeRule()

    /** The rule hosts the content in a ComponentActivity, which the app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // Runs before the compose rule, so the registration is in place when the inner rule
        // launches its activity.
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    /**
     * Matches nodes whose toggleable semantics equal the given state, so selected and unselected
     * amount buttons can be counted.
     */
    private fun toggle(state: ToggleableState) = SemanticsMatcher.expectValue(SemanticsProperties.ToggleableState, state)

    @Test
    fun amountGroupMarksTheSelectedAmountAndReportsTheTappedOne() {
        val amounts = listOf(
            DefaultAmountModel(1000, AmountType.DEFAULT_AMOUNT),
            DefaultAmountModel(2000, AmountType.DEFAULT_AMOUNT),
            DefaultAmountModel(0, AmountType.FULL_AMOUNT),
        )
        var tapped: Int? = null
        compose.setContent {
            // Selection is held in remembered state, so the group recomposes with the tapped
            // index.
            var selected by remember { mutableStateOf<Int?>(null) }
            DsButtonAmountGroup(defaultAmountModelList = amounts, selected = true, selectedIndex = selected) {
                tapped = it
                selected = it
            }
        }
        // With selectedIndex still null, no amount is on.
        compose.onAllNodes(toggle(ToggleableState.On)).assertCountEquals(0)
        // The test expects the second entry, 2000, to be labeled 20,00 €; searching the unmerged
        // tree reaches the text node itself rather than a merged parent.
        compose.onNodeWithText("20,00 €", useUnmergedTree = true).performClick()
        // The callback gets the zero-based index, 1 for the second of three entries.
        assertEquals(1, tapped)
        compose.onAllNodes(toggle(ToggleableState.On)).assertCountEquals(1)
        // The other two of the three entries stay off.
        compose.onAllNodes(toggle(ToggleableState.Off)).assertCountEquals(2)
        // The FULL_AMOUNT entry, given 0, is expected to be labeled with the amount_full string
        // resource.
        compose.onNodeWithText(ApplicationProvider.getApplicationContext<Application>().getString(R.string.amount_full), useUnmergedTree = true).assertIsDisplayed()
    }

    @Test
    fun stepperCountsTheActiveStepAndRefusesFewerThanTwoSteps() {
        var steps by mutableStateOf(3)
        // activeIndex 1 with three steps is expected to show 2/3, so the counter is one-based.
        compose.setContent { DsStepper(title = "Refuel", itemCount = steps, activeIndex = 1) }
        compose.onNodeWithText("2/3").assertIsDisplayed()
        // Writing the snapshot state schedules a recomposition with one step; the stepper's
        // rejection surfaces as an IllegalArgumentException rethrown when the rule waits for idle.
        steps = 1
        assertThrows(IllegalArgumentException::class.java) { compose.waitForIdle() }
    }

    @Test
    fun disabledButtonIgnoresTaps() {
        var clicks = 0
        compose.setContent { DsButton(text = "Pay", enabled = false, onClick = { clicks++ }) }
        // The disabled node is still found and clicked; the click must not reach onClick.
        compose.onNodeWithText("Pay").assertIsNotEnabled().performClick()
        assertEquals(0, clicks)
        // Exactly one node carries the label.
        compose.onAllNodesWithText("Pay").assertCountEquals(1)
    }
}
