/*
 * Stores the styling a caller chooses for the challenge screens: one nullable ButtonCustomization
 * slot per button type, plus label, text box and toolbar styling. The enum setter writes the slot
 * that matches its ButtonType, and the two getters read a slot back either by ButtonType or by its
 * exact uppercase name. A slot never set reads back as null, whereas a key matching no branch
 * yields a fresh default ButtonCustomization. Because the class is Serializable, serializing it
 * also serializes every stored customization.
 */
package com.quamera.igfs_3ds_sdk_android.graphics

import android.util.Log

import com.quamera.igfs_3ds_sdk_android.exceptions.InvalidInputException

import java.io.Serializable

class UiCustomization : IUiCustomization, Serializable {
    /**
     * Each slot starts null, and within this class only the enum setter writes it; the getters
     * return it unchanged, null included.
     */
    internal var buttonCustomizationVerify: ButtonCustomization? = null
    internal var buttonCustomizationContinue: ButtonCustomization? = null
    internal var buttonCustomizationNext: ButtonCustomization? = null
    internal var buttonCustomizationResend: ButtonCustomization? = null
    internal var buttonCustomizationCancel: ButtonCustomization? = null
    internal var buttonCustomizationSubmit: ButtonCustomization? = null
    override var labelCustomization: LabelCustomization? = null
    override var textBoxCustomization: TextBoxCustomization? = null
    override var toolbarCustomization: ToolbarCustomization? = null

    override fun setButtonCustomization(buttonCustomization: ButtonCustomization, buttonType: String) {}

    @Throws(InvalidInputException::class)
    override fun setButtonCustomization(buttonCustomization: ButtonCustomization, buttonType: IUiCustomization.ButtonType) {
        Log.i("BUTTONI", buttonType.toString())
        // Setting the same type again overwrites its slot, so only the last customization per type
        // is kept.
        when (buttonType) {
            IUiCustomization.ButtonType.VERIFY -> buttonCustomizationVerify = buttonCustomization
            IUiCustomization.ButtonType.CONTINUE -> buttonCustomizationContinue = buttonCustomization
            IUiCustomization.ButtonType.NEXT -> buttonCustomizationNext = buttonCustomization
            IUiCustomization.ButtonType.CANCEL -> buttonCustomizationCancel = buttonCustomization
            IUiCustomization.ButtonType.RESEND -> buttonCustomizationResend = buttonCustomization
            IUiCustomization.ButtonType.SUBMIT -> buttonCustomizationSubmit = buttonCustomization
            else -> {}
        }
    }

    @Throws(InvalidInputException::class)
    override fun getButtonCustomization(buttonType: String): ButtonCustomization? {
        // Matching is exact and case-sensitive, so "VERIFY" returns the verify slot, but "verify"
        // falls through to the default below.
        when (buttonType) {
            "CANCEL" -> return buttonCustomizationCancel
            "CONTINUE" -> return buttonCustomizationContinue
            "NEXT" -> return buttonCustomizationNext
            "VERIFY" -> return buttonCustomizationVerify
            "RESEND" -> return buttonCustomizationResend
            "SUBMIT" -> return buttonCustomizationSubmit
            else -> {
            }
        }

        // Each unmatched call builds a new instance that no slot holds, so edits to it are not
        // stored.
        return ButtonCustomization()
    }

    @Throws(InvalidInputException::class)
    override fun getButtonCustomization(buttonType: IUiCustomization.ButtonType): ButtonCustomization? {
        when (buttonType) {
            IUiCustomization.ButtonType.CANCEL -> return buttonCustomizationCancel
            IUiCustomization.ButtonType.CONTINUE -> return buttonCustomizationContinue
            IUiCustomization.ButtonType.NEXT -> return buttonCustomizationNext
            IUiCustomization.ButtonType.VERIFY -> return buttonCustomizationVerify
            IUiCustomization.ButtonType.RESEND -> return buttonCustomizationResend
            IUiCustomization.ButtonType.SUBMIT -> return buttonCustomizationSubmit
            else -> {
            }
        }

        return ButtonCustomization()
    }
}
