/*
 * Holds drawable id pairs for the checked and unchecked looks; ErrorState uses zero ids and
 * carries optional error data.
 */
package app.checkbox

import app.resources.DrawableIds

internal sealed class CheckboxIcons(open val checkedIcon: Int, open val uncheckedIcon: Int) {
    object Selected : CheckboxIcons(DrawableIds.ds_select_checkbox, DrawableIds.ds_unselect_checkbox)

    open class ErrorState : CheckboxIcons(checkedIcon = 0, uncheckedIcon = 0) {
        val converoErrorCode: Int? = null
        val errorLabel: String? =null
    }

}
