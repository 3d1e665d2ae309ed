package com.garsalio.mpay.library.network.message.model;

import java.io.Serializable;

/**
 * One step of a marketing promotion.
 */
public class PromoStep implements Serializable {
}
