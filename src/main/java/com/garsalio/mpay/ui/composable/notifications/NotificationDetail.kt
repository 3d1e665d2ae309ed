/*
 * Renders the full view of one notification as a scrollable, grey-backed column: a rich-text block
 * built from the notification's fields, followed by an optional stack of full-width buttons. Link
 * taps in the block go to openUrl as plain strings. Button taps hand the whole PopupButton to
 * onClickButton, so the caller decides what each button does.
 */
package com.garsalio.mpay.ui.composable.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.DsButtonStyle
import com.garsalio.mpay.library.network.message.model.Notification
import com.garsalio.mpay.library.network.message.model.PopupButton
import app.mapper.toItemList
import richtext.DsRichText
import app.resources.Colors.lightGreyColor

@Composable
fun NotificationDetail(
    notification: Notification,
    showAll: Boolean = false,
    openUrl: (String) -> Unit,
    onClickButton: (PopupButton) -> Unit,
) {

    // The with scope lets the Notification's properties, such as image, category, longTitle and
    // buttons, be read directly in the block below.
    with(notification) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxSize()
                .background(color = lightGreyColor())
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = DsPadding.Medium.value,
                    vertical = DsPadding.Large.value
                )

        ) {
            // The tag icon uses the built-in drawable for a known category; when
            // getCategoryIconRes returns null, the notification's own categoryIcon is used
            // instead. Bullet links and the footer button both go through openUrl, and the footer
            // button does nothing when footerLink or its link is null.
            DsRichText(
                image = image,
                tagText = getStringFromNotificationType(category),
                tagIcon = getCategoryIconRes(category) ?: categoryIcon,
                headingText = longTitle,
                subtitleText = subtitle,
                paragraphText = longText,
                bullets = infoList?.toItemList { openUrl(it) },
                linkParagraph = footerText,
                buttonText = footerLink?.text,
                buttonIcon = footerLink?.image,
                isEnabled = showAll,
                onButtonClick = { footerLink?.link?.let { openUrl(it) } }
            )

            // Pushes the buttons to the bottom of the column
            Spacer(modifier = Modifier.weight(1f))

            // A null or empty button list adds nothing, not even the large top gap.
            buttons?.takeIf { it.isNotEmpty() }?.let {
                Spacer(modifier = Modifier
                    .padding(top = DsPadding.Large.value))
                // Each button gets medium spacing above it, so the first sits below both the large
                // and the medium gap.
                it.forEach { button ->
                    Spacer(modifier = Modifier.padding(top = DsPadding.Medium.value))
                    DsButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = button.label,
                        style = if (button.isPrimaryColor) DsButtonStyle.Primary else DsButtonStyle.Secondary,
                        onClick = {
                            onClickButton(button)
                        },
                        leadingIcon = button.image,
                        trailingIcon = button.rightImage
                    )
                }
            }
        }
    }
}
