/*
 * Runs a background watchdog that sleeps in 3-second steps until the transaction timeout passes,
 * the task is cancelled or the thread is interrupted. After a natural timeout it sends an
 * SDK-timeout error, on the main thread, unless the transactionCompleted flag is already set.
 * HttpAdapter sets that flag on failures.
 */
package com.quamera.igfs_3ds_sdk_android.adapter

import android.os.AsyncTask
import android.util.Log

import com.quamera.igfs_3ds_sdk_android.enums.ErrorEnum
import com.quamera.igfs_3ds_sdk_android.service.impl.Transaction

class TimeoutAdapter(private val httpAdapter: HttpAdapter) : AsyncTask<Void, Void, Void>() {

    private val TAG = TimeoutAdapter::class.java.name
    protected val httpErrorAdapter: HttpErrorAdapter = HttpErrorAdapter.instance

    override fun onCancelled() {
        super.onCancelled()
        Log.i(TAG,"TASK HAS BEEN CANCELED (MAX SDK TIMEOUT)")
    }

    override fun doInBackground(vararg params: Void?): Void? {
        Log.d(TAG, "doInBackground timeout -> ${Transaction.getTransactionDto()?.timeout}")
        var sleptFor: Long = 0
        val SLEEP_TIME: Long = 3000
        // The timeout is given in minutes. For example, 5 gives 300000 ms, which ends the loop
        // after 100 sleeps.
        val timeoutMS: Long = (Transaction.getTransactionDto()!!.timeout * 60000).toLong()
        while (true) {
            // The total is increased before sleeping, so it counts the time each sleep is meant to
            // take.
            sleptFor += SLEEP_TIME
            try {
                Thread.sleep(SLEEP_TIME)
            } catch (e: InterruptedException) {
                Log.d("doChallenge", "Exception in background Task:$e")
                // Marking the transaction completed keeps any later check from reporting a
                // timeout.
                Transaction.getTransactionDto()!!.transactionCompleted = true
                return null
            }
            Log.d(TAG, "sleptfor value=$sleptFor")
            if (isCancelled) {
                Transaction.getTransactionDto()!!.transactionCompleted = true
                Log.d(TAG, "TASK SDK MAX TIMEOUT HAS BEEN CANCELED")
                return null
            } else if (sleptFor >= timeoutMS) {
                Log.d(TAG, "MAX TIME HAS REACHED")
                return null
            }
        }

    }

    /**
     * AsyncTask skips this callback for a cancelled task and calls onCancelled instead.
     */
    override fun onPostExecute(v: Void?) {
        super.onPostExecute(v)
        // The ACS server needs to be notified of the timeout.
        if (!Transaction.getTransactionDto()!!.transactionCompleted) {
            Log.d("doChallenge", " Transaction not finished and timeout SDK MAX TIMEOUT")
            this.httpErrorAdapter?.sendError("C", "", "402", "SDK reached max timeout", "CReq", ErrorEnum.TIMEOUT)
        }
    }
}
