/*
 * Second final class with no fields or methods of its own.
 */
package com.garsalio.mpay.activity;

public final class UnusedActivityHelperTwo {

}
