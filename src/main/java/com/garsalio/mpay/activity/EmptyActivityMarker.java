/*
 * Declares an empty final class with no members or behaviour.
 */
package com.garsalio.mpay.activity;

public final class EmptyActivityMarker
{
}
