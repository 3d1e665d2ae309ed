package com.garsalio.mpay.activity;

/**
 * The base of the form and web screens (promo and voucher codes, card deposit, terms, vehicle,
 * migration web view): the whole base of the app, BaseEmporiumActivity.
 */
public abstract class BaseActivity extends BaseEmporiumActivity {
}
