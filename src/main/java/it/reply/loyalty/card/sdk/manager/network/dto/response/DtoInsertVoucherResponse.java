/*
 * Empty payload type with no fields, declaring no interfaces.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.response;

public class DtoInsertVoucherResponse {
}
