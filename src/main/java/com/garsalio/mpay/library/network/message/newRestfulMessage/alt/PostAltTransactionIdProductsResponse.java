/*
 * Shares the payload of PostAltTransactionIdResponse as the reply type for a product update.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

public class PostAltTransactionIdProductsResponse extends PostAltTransactionIdResponse {
}
