/*
 * Empty Serializable class with no fields, so an instance carries no data of its own.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import java.io.Serializable;

public class DtoGetMcCardStatusRequest implements Serializable {
}
