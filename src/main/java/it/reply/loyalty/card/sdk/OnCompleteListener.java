/*
 * Callback that a task calls with its Result wrapper once the task is done.
 */
package it.reply.loyalty.card.sdk;

public interface OnCompleteListener<T> {
    void onComplete(Result<T> result);
}
