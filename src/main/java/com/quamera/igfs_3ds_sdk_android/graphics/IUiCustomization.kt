/*
 * Contract for UI styling per screen element. Toolbar, text box and label styling use nullable
 * properties whose setters may throw InvalidInputException. Button styling uses paired get and set
 * methods, keyed either by ButtonType or by a free-form name string.
 */
package com.quamera.igfs_3ds_sdk_android.graphics

import com.quamera.igfs_3ds_sdk_android.exceptions.InvalidInputException

interface IUiCustomization {
    @set:Throws(InvalidInputException::class)
    var toolbarCustomization: ToolbarCustomization?
    @set:Throws(InvalidInputException::class)
    var textBoxCustomization: TextBoxCustomization?
    @set:Throws(InvalidInputException::class)
    var labelCustomization: LabelCustomization?
    @Throws(InvalidInputException::class)
    fun setButtonCustomization(
        buttonCustomization: ButtonCustomization,
        buttonType: ButtonType
    )

    @Throws(InvalidInputException::class)
    fun getButtonCustomization(buttonType: ButtonType): ButtonCustomization?

    @Throws(InvalidInputException::class)
    fun setButtonCustomization(
        buttonCustomization: ButtonCustomization,
        buttonName: String
    )

    @Throws(InvalidInputException::class)
    fun getButtonCustomization(buttonName: String): ButtonCustomization?

    enum class ButtonType {
        // The six fixed button roles that serve as keys for the ButtonType overloads above.
        SUBMIT, VERIFY, CONTINUE, NEXT, CANCEL, RESEND;
    }
}
