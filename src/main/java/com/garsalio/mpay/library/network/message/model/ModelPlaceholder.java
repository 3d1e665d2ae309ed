/*
 * Declares an empty final class that has no fields or methods and cannot be subclassed.
 */
package com.garsalio.mpay.library.network.message.model;

public final class ModelPlaceholder {
}
