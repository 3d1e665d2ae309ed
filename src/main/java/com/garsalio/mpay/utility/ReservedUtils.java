/*
 * Declares a final class that has no fields, constructors or methods.
 */
package com.garsalio.mpay.utility;

public final class ReservedUtils {

}
