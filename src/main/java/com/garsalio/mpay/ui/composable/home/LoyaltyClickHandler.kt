/*
 * Function object that passes every invocation straight to onClick; cached per callback.
 */
package com.garsalio.mpay.ui.composable.home

internal class LoyaltyClickHandler(
    private val onClick: () -> Unit,
) : () -> Unit {

    fun invokeClick() {
        onClick.invoke()
    }

    override fun invoke() {
        invokeClick()
    }
}
