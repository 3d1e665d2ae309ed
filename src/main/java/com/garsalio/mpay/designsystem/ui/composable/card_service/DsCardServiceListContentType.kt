/*
 * Maps a list index to a content type by passing the item at that index to the given function.
 */
package com.garsalio.mpay.designsystem.ui.composable.card_service

class DsCardServiceListContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
