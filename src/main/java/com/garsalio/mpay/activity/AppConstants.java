/*
 * Declares a final class, AppConstants, that has no fields or methods.
 */
package com.garsalio.mpay.activity;

public final class AppConstants {

}
