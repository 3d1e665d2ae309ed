/*
 * Lays out a bottom action area: a box with a top shadow and medium padding that holds a column.
 * The column shows an optional DsToast above a full-width DsButton. The button parameters go
 * straight to DsButton. The toast parameters are read only when the toast is drawn.
 */
package com.garsalio.mpay.designsystem.ui.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ui.composable.toast.DsToastStyle
import ui.BoxWithTopShadow
import toast.DsToast

@Composable
fun BoxWithTopShadowAndButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    style: DsButtonStyle = DsButtonStyle.Primary,
    leadingIcon: Any? = null,
    trailingIcon: Any? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    @DrawableRes iconResId: Int? = null,
    toastMessage: String? = null,
    toastStyle: DsToastStyle = DsToastStyle.Informative,
) {
    // The caller's modifier comes first and the medium padding is appended after it, so the
    // padding sits inside whatever size the caller sets.
    BoxWithTopShadow(
        modifier = modifier
            .padding(DsPadding.Medium.value)
    ) {
        Column {
            // The toast is only shown when both an icon and a message are given
            iconResId?.let {
                // If an icon is given but the message is null, nothing is drawn here and the
                // column holds only the button.
                if (toastMessage != null) {
                    DsToast(
                        iconResId = it,
                        description = toastMessage,
                        modifier = Modifier.padding(bottom = DsPadding.Medium.value),
                        style = toastStyle,
                    )
                }
            }

            // clearAndSetSemantics drops the semantics of the button's own content. Accessibility
            // services then see one node described by buttonText with the Button role, instead of
            // its label and icons separately.
            DsButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .clearAndSetSemantics {
                        contentDescription = buttonText
                        role = Role.Button
                    },
                text = buttonText,
                style = style,
                enabled = enabled,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                onClick = onClick,
            )
        }
    }

}
