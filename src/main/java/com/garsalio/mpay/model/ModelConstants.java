/*
 * Declares a final class with an empty body, so it cannot be subclassed.
 */
package com.garsalio.mpay.model;

public final class ModelConstants {
}
