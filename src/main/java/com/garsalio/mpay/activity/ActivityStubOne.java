/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.garsalio.mpay.activity;

public final class ActivityStubOne {
}
