/*
 * Reuses the payload of PostAltTransactionIdResponse unchanged as the reply type when fetching a
 * transaction.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

public class GetAltTransactionIdResponse extends PostAltTransactionIdResponse {
}
