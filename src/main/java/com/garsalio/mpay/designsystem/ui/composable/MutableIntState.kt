/*
 * Adds a private MutableIntState extension property whose accessors read and write intValue.
 */
package com.garsalio.mpay.designsystem.ui.composable

import androidx.compose.runtime.MutableIntState

private var MutableIntState.intValue: Int
@JvmName("getIntValueInternal")
get() = this.intValue
@JvmName("setIntValueInternal")
set(newValue) { this.intValue = newValue }
