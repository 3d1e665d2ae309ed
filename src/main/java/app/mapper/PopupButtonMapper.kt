/*
 * Maps popup buttons to UI models, carrying order over as position.
 */
package app.mapper

import app.designsystem.model.PopupButtonUiModel
import com.garsalio.mpay.library.network.message.model.PopupButton

fun PopupButton.toButton(): PopupButtonUiModel = PopupButtonUiModel(
    position = order,
    label = label,
    isPrimaryColor = isPrimaryColor,
    link = link,
    appSection = appSection,
    image = image,
    rightImage = rightImage
)

fun List<PopupButton?>?.toButtonList(): List<PopupButtonUiModel?>? {
    // A null list gives null. compareValues sorts null orders first, which includes null buttons,
    // and null buttons stay null in the result.
    return this?.sortedWith { o1, o2 ->
        compareValues(o1?.order, o2?.order)
    }?.map { it?.toButton() }
}
