/*
 * Polls for a pending electric transaction using a one-shot timer that is re-armed after every
 * response. onResume schedules the first poll and sets the polling flag. Each timer fire sends a
 * request. While polling is true, a successful response stores its data and next interval, is
 * handed to the subclass, and schedules the next poll. Errors report the status, or null when
 * there is no response, and also reschedule while polling. onPause and onDestroy cancel the timer
 * and clear the flag.
 */
package com.garsalio.mpay.activity;

import app.network.ResponseListener;

import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.RetrievePendingElectricTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingElectricTransactionResponse;
import com.garsalio.mpay.library.network.message.model.Status;
import com.garsalio.mpay.utility.AppConfig;

import java.util.Timer;
import java.util.TimerTask;

public abstract class TransactionPollingActivity extends BaseEmporiumActivity
{
	protected TransactionDataCollector dataCollector;
	private Timer pollTimer;
	private boolean polling;
	/**
	 * Delay before the next poll. Each successful response replaces it with the server's next
	 * polling interval.
	 */
	private long pollIntervalMs;


	public TransactionPollingActivity()
	{
		super();
		pollIntervalMs = AppConfig.requestTimeoutMs; // Default value used until the server specifies one
	}


	@Override
	protected String getScreenTitle()
	{
		// Includes source type and status only after a successful poll has filled dataCollector.
		return dataCollector != null ? "Transaction-Polling-" + dataCollector.getSourceType() + "-" + dataCollector.
				getSourceStatus() : "Transaction-Polling";
	}

	public abstract void onPendingTransaction( RetrievePendingElectricTransactionResponse response );

	public abstract void onPendingStatus( Status status );


	public class PendingTransactionCallback extends ResponseListener<RetrievePendingElectricTransactionResponse>
	{


		@Override
		public void hideProgress()
		{

		}

		@Override
		public void onRequestQueued()
		{

		}

		@Override
		public void deliverResult( RetrievePendingElectricTransactionResponse response, String errorCode )
		{
			// The error path reports a null status when there is no response, then schedules
			// another poll while polling is active.
			onPendingStatus( response != null ? response.getStatus() : null );
			// Polling is false after onPause or onDestroy, so a late error response does not
			// re-arm the timer.
			if( TransactionPollingActivity.this.polling )
			{
				restartPolling();
			}
		}

		@Override
		public void onSuccess( RetrievePendingElectricTransactionResponse response )
		{
			if( TransactionPollingActivity.this.polling )
			{
				dataCollector = new TransactionDataCollector( response.getBody() );
				// This interval is used for every later poll until the next success replaces it.
				pollIntervalMs = response.getBody().getNextPollingInterval();
				onPendingTransaction( response );
				restartPolling();
			}
		}
	}

	/**
	 * Performs the poll request.
	 */
	public void requestPendingTransaction()
	{
		RetrievePendingElectricTransactionRequest request = new RetrievePendingElectricTransactionRequest();
		getHelper().getPendingElectricTransaction( request, new PendingTransactionCallback() );
	}


	/**
	 * Sets up a timer for later polling.
	 */
	public void schedulePoll()
	{
		if( pollTimer != null )
		{
			// Cancel any existing timer
			pollTimer.cancel();
		}
		pollTimer = new Timer( "alertTimer", false );
		TimerTask pollingTask = new PollingTask();
		// One-shot schedule with no repeat period, so polling continues only because each response
		// calls restartPolling.
		pollTimer.schedule( pollingTask, pollIntervalMs );
	}

	public void restartPolling()
	{
		schedulePoll();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if( pollTimer != null )
		{
			pollTimer.cancel();
		}
		polling = false;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		if( pollTimer != null )
		{
			pollTimer.cancel();
		}
		polling = false;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// The first poll fires one interval after resume. The polling flag is set right after
		// scheduling.
		restartPolling();
		polling = true;
	}

	/**
	 * An inner task that calls the poll method.
	 */
	private class PollingTask extends TimerTask
	{

		@Override
		public void run()
		{
			// Runs on the Timer's background thread, not the main thread.
			requestPendingTransaction();
		}
	}
}
