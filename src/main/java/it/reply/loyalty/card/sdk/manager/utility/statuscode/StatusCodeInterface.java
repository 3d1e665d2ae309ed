/*
 * Common contract for enums that report a status code string.
 */
package it.reply.loyalty.card.sdk.manager.utility.statuscode;

public interface StatusCodeInterface {

    public String getStatusCode();

}
