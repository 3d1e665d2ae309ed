package it.reply.loyalty.card.sdk.manager.task;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;

public abstract class Task<E> {
	protected static String TAG = "Task";
	protected OnCompleteListener<E> mListener;

	public Task(OnCompleteListener<E> completeListener) {
		mListener = completeListener;
	}

	/**
	 * Afterwards, any later result is silently dropped, but the task itself is not stopped.
	 */
	public void removeListener() {
		mListener = null;
	}

	protected void sendCompletition(Result<E> resp) {
		// local copy so a concurrent removeListener() can't null it between check and call
		OnCompleteListener<E> listener = mListener;
		if (listener != null)
			listener.onComplete(resp);
	}

	/**
	 * Runs the task and returns it, so a caller can keep it to remove its listener later.
	 */
	public Task<E> start() {
		execute();
		return this;
	}

	protected abstract void execute();
}
