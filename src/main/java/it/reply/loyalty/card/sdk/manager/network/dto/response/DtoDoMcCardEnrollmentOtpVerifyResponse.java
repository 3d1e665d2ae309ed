/*
 * Serializable payload type that declares no fields at all.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.response;

import java.io.Serializable;

public class DtoDoMcCardEnrollmentOtpVerifyResponse implements Serializable {
}
