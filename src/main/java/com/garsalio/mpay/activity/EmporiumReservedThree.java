/*
 * Declares an empty final class with no members or behavior.
 */
package com.garsalio.mpay.activity;

public final class EmporiumReservedThree {
}
