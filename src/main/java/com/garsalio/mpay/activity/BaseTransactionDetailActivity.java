package com.garsalio.mpay.activity;

/**
 * The base of the transaction detail and receipt screens. Its network client, created in onCreate
 * for each activity, now stands in BaseFlowActivity (getHelper).
 */
public abstract class BaseTransactionDetailActivity extends BaseEmporiumActivity {
}
