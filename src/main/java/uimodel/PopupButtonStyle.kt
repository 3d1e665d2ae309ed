package uimodel

import app.designsystem.model.PopupButtonUiModel
import com.garsalio.mpay.designsystem.ui.composable.DsButtonStyle

/** The primary-coloured button is the primary one; the others are secondary. */
fun PopupButtonUiModel.toButtonStyle(): DsButtonStyle =
    if (isPrimaryColor) DsButtonStyle.Primary else DsButtonStyle.Secondary
