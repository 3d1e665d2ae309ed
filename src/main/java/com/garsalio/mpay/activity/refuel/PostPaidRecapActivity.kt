/*
 * Shows a recap of a post-paid refuel for a transaction collector received through the intent,
 * then hands that collector on to checkout. onCreate reads the collector, sets a toolbar whose
 * title is the pump number, and only then calls showComposableContent, so the composable always
 * sees the final value. When the collector is missing, the composable draws nothing. Otherwise,
 * cancel goes back, and confirm launches TransactionCheckoutActivity with the collector and a
 * Solrabex flag, then closes this screen.
 */
package com.garsalio.mpay.activity.refuel

import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.activity.common.TransactionCheckoutActivity
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ui.composable.backButton
import com.garsalio.mpay.library.model.TransactionDataCollector
import com.garsalio.mpay.ui.composable.refuel.PostPaidRecapView
import app.session.SessionManager
import app.resources.Colors.lightGreyColor
import model.ProgressState

/**
 * Post-paid recap activity.
 */
class PostPaidRecapActivity: BaseComposeActivity() {
    /**
     * Written only in onCreate. It stays null when the intent has no collector extra.
     */
    private var transactionCollector: TransactionDataCollector? = null

    @Composable
    override fun ComposableContent() {
        // A local copy lets Kotlin smart-cast it to non-null inside the lambdas below, which it
        // cannot do for a mutable property.
        val collector = transactionCollector
        if (collector == null) {
            // Nothing to show without transaction data
        } else {

            // The background is applied before both paddings, so the grey fills the whole area
            // while the content is inset: Medium at the sides and Large at the top.
            PostPaidRecapView(modifier = Modifier.fillMaxSize()
                .background(color = lightGreyColor())
                .padding(horizontal = DsPadding.Medium.value)
                .padding(top = DsPadding.Large.value),
                onClickRefuelCancel = {
                    handleBack()
                },
                transactionDataCollector = collector,
                onClickRefuelConfirm = {
                    val bundle = Bundle()
                    bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", collector)
                    bundle.putBoolean(
                        "isSolrabex",
                        SessionManager.getInstance().userData != null && SessionManager.getInstance().userData.paymentData != null &&
                        SessionManager.getInstance().userData.paymentData.isSolrabexEnrolled
                    )
                    launchActivity(TransactionCheckoutActivity::class.java, bundle)
                    finish()
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //get transaction collector
        if (intent.hasExtra("com.garsalio.mpay.transaction_data_collector")) {
            //get the serializable object
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 and later use the typed overload. Older versions fall back to the
                // deprecated untyped call, followed by a cast.
                transactionCollector = intent.getSerializableExtra(
                    "com.garsalio.mpay.transaction_data_collector",
                    TransactionDataCollector::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                transactionCollector =
                    intent.getSerializableExtra("com.garsalio.mpay.transaction_data_collector") as TransactionDataCollector?
            }
        }
        setProgressState(
            ProgressState(
                leadingContent = {
                    backButton(
                        onClick = {
                            handleBack()
                        }
                    )
                },
                title = getString(R.string.pump_number,
                    transactionCollector?.pump?.number ?: "")
            )
        )
        showComposableContent()
    }

    override fun getScreenTitle(): String {
        // The activity's class name relative to the package, for example
        // "activity.refuel.PostPaidRecapActivity" when the package is com.garsalio.mpay.
        return localClassName
    }

}
