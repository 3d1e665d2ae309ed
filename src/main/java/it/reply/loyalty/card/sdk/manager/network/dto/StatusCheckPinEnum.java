/*
 * Four named constants for a pin status; their declaration order fixes each ordinal().
 */
package it.reply.loyalty.card.sdk.manager.network.dto;

public enum StatusCheckPinEnum {
    NOT_ENABLED, NOT_ENROLLED, TO_BE_CONFIRMED, ENROLLED
}
