/*
 * Fakes a task by posting a chosen result and status to the listener after 2000 ms, with no
 * network call. execute() is empty, so start() delivers nothing, and callers must use one of the
 * executeStub methods instead.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.os.Handler;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCodeInterface;

/**
 * Task that delivers a given result to the listener after a delay of 2 seconds,
 * without performing any real call.
 */
public class TaskStub<E> extends Task {
	public TaskStub(OnCompleteListener completeListener) {
		super(completeListener);
	}

	@Override
	protected void execute() {
	}

	public void executeStub(final E result) {
		// The status defaults to OK, and no detail message is set.
		executeStub(result, StatusCode.Mobile.OK);
	}

	public void executeStubWithDescription(
			final E result, final StatusCodeInterface statusCode, final String statusDescription) {

		// new Handler() binds to the calling thread's Looper. This method must therefore run on a
		// thread that has one, such as the main thread, and the result arrives on that same
		// thread.
		new Handler().postDelayed(new Runnable(){
			@Override
			public void run() {
				Result resultObject = new Result();

				resultObject.setResult(result);
				resultObject.setStatusCode(statusCode.getStatusCode());
				resultObject.setStatusCodeDetail(statusDescription);

				sendCompletition(resultObject);
			}
		}, 2000);
	}

	public void executeStub(final E result, final StatusCode.Mobile status) {
		new Handler().postDelayed(new Runnable(){
			@Override
			public void run() {
				Result resultObject = new Result();

				resultObject.setResult(result);
				resultObject.setStatusCode(status.getStatusCode());

				sendCompletition(resultObject);
			}
		}, 2000);
	}
}
