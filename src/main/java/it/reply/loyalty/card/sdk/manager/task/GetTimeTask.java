/*
 * Declares a task with a String result, passing its completion listener to the Task base.
 */
package it.reply.loyalty.card.sdk.manager.task;

import it.reply.loyalty.card.sdk.OnCompleteListener;

public class GetTimeTask extends Task<String> {

    public GetTimeTask(OnCompleteListener<String> listener) {
	super(listener);
    }

    @Override
    protected void execute() {

    }
}
