/*
 * Key function that ignores its item and always returns null.
 */
package com.garsalio.mpay.designsystem.ui.composable.card_service

object DsCardServiceListDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
