/*
 * Maps a catalog product to a list item, using its title as both title and id, with no
 * description.
 */
package app.mapper

import talrira.TalriRaUiModel
import com.garsalio.mpay.library.network.message.model.CatalogProduct

fun CatalogProduct.toProductItem(): TalriRaUiModel<String> = TalriRaUiModel(
    title = title,
    id = title,
    image = image,
    description = null
)
