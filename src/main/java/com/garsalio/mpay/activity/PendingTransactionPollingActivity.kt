package com.garsalio.mpay.activity

import com.garsalio.mpay.library.network.message.RetrievePendingTransactionRequest
import com.garsalio.mpay.library.network.message.RetrievePendingTransactionResponse
import com.garsalio.mpay.utility.AppConfig
import com.garsalio.mpay.utility.AppUtils
import app.network.ResponseListener
import java.util.Timer
import java.util.TimerTask

/**
 * Base Activity that periodically polls for the pending transaction.
 *
 * Subclasses implement [onPendingTransactionResult] to handle poll responses.
 * For some transaction statuses the server's next polling interval is used,
 * for the others one second; the backing timer restarts on every lifecycle resume.
 */
abstract class PendingTransactionPollingActivity : BaseComposeActivity() {

    private var alertTimer: Timer? = null
    /**
     * Delay before the first poll, until a response supplies a server interval.
     */
    private var pollingIntervalMs: Long = AppConfig.REQUEST_TIMEOUT_MS
    private var isResumed = false

    /** Called, while resumed, with each poll response that carries a polling interval. */
    abstract fun onPendingTransactionResult(response: RetrievePendingTransactionResponse?)

    private inner class AlertPollTask : TimerTask() {
        // Runs on the timer's background thread, not the main thread.
        override fun run() = requestPendingTransaction()
    }

    fun requestPendingTransaction() {
        val request = RetrievePendingTransactionRequest()
        helper.retrievePendingTransaction(request, PendingTransactionCallback())
    }

    /** Schedule the next alert poll using the current [pollingIntervalMs]. */
    fun scheduleAlertTimer() {
        // Only one pending poll at a time; a cancelled Timer cannot be reused, so a new one is
        // made.
        alertTimer?.cancel()
        alertTimer = Timer("alertTimer", false)
        alertTimer!!.schedule(AlertPollTask(), pollingIntervalMs)
    }

    fun restartAlertTimer() = scheduleAlertTimer()

    // ── Lifecycle ──────────────────────────────────────────────────────────

    override fun onResume() {
        super.onResume()
        restartAlertTimer()
        isResumed = true
    }

    override fun onPause() {
        super.onPause()
        // A request already in flight can still answer; isResumed false keeps it from being
        // handled or rescheduling.
        alertTimer?.cancel()
        isResumed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        alertTimer?.cancel()
        isResumed = false
    }

    // ── Network callback ───────────────────────────────────────────────────

    inner class PendingTransactionCallback : ResponseListener<RetrievePendingTransactionResponse>() {
        override fun onRequestQueued() = Unit
        override fun hideProgress() = Unit

        /**
         * No reschedule here, so polling stops after an error until the next onResume.
         */
        override fun deliverResult(response: RetrievePendingTransactionResponse?, message: String?) {
            handleErrorResponse(response, message)
            routeByState(null)
        }

        override fun onSuccess(response: RetrievePendingTransactionResponse?) {
            // Responses without nextPollingInterval leave the interval unchanged and never reach
            // the subclass.
            if (isResumed && response != null && response.body?.nextPollingInterval != null) {
                val status = response.body.transaction?.status
                // The server value is used as milliseconds: 5000 gives a poll after 5 s; any other
                // status polls again after 1000 ms.
                pollingIntervalMs = if (AppUtils.isPendingStatus(status) ||
                    AppUtils.isProcessingStatus(status) ||
                    AppUtils.isWaitingStatus(status) ||
                    status == "1002"
                ) response.body.nextPollingInterval.toLong() else 1000L
                onPendingTransactionResult(response)
            }
            // Reschedules after every success while resumed, with the last interval when none was
            // supplied.
            if (isResumed) restartAlertTimer()
        }
    }
}
