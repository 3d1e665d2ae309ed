package com.garsalio.mpay.library.network.message.model;

import java.io.Serializable;

/**
 * How a shop transaction is billed.
 */
public class BillingTransactionType implements Serializable {
}
