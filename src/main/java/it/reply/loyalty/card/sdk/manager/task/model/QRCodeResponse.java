package it.reply.loyalty.card.sdk.manager.task.model;

import java.io.Serializable;

/**
 * Result type of the voucher insertion; the server answers only with a status, so it carries no
 * fields.
 */
public class QRCodeResponse implements Serializable {
}
