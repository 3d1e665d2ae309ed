/*
 * Maps a list index to a key by passing the item at that index to the key function.
 */
package com.garsalio.mpay.designsystem.ui.composable.card_service

class DsCardServiceListKey(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
