/*
 * Builds a bottom-sheet landing screen for a service: a scrollable column of optional sections
 * above a fixed action button. Passing null for a section's parameter drops that section, so
 * callers shape the layout by choosing which values to supply, and the three composable slots let
 * them insert custom UI at set points. The scroll region and the button bar share one outer
 * column. The button comes after the scrolling column, so it stays outside the scroll.
 */
package com.garsalio.mpay.ui.composable.bottomsheet.service_landing

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.FootnoteCaptionFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.DsHtmlTextAndAutoLinkForParagraph
import com.garsalio.mpay.designsystem.ui.composable.toast.DsToastStyle
import designsystem.ui.editorial.bulletList
import toast.DsToast
import app.designsystem.model.EditorialBulletUiModel
import richtext.DsRichText
import ui.BoxWithTopShadow
import app.resources.Colors.defaultGreyColor
import app.resources.Colors.lightGreyColor

/**
 * Sections render in a fixed order: header, bullet list, topContent, bottomContent, info toast,
 * privacy text, footnote, footerContent. Only the header and the button are always drawn.
 */
@Composable
fun ServiceLandingContent(
    @DrawableRes headerImage: Int,
    contentTitle: String,
    contentText: String,
    contentBulletList: List<EditorialBulletUiModel>?,
    infoLabel: String?,
    infoTextStyle: DsToastStyle,
    useUpVPictoMode: String?,
    privacyPolicyHeader: String?,
    privacyPolicyDescription: String?,
    buttonText: String,
    actionStarterEndButtonStartIcon: Any?,
    actionStarterEndButtonEndIcon: Any?,
    topContent: @Composable (() -> Unit)?,
    bottomContent: @Composable (() -> Unit)?,
    footerContent: @Composable (() -> Unit)?,
    buttonAction: () -> Unit,
    useCircularBulletsForList: Boolean
) {
    // The outer column spans the full width and puts the light grey background behind both the
    // scroll area and the button bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = lightGreyColor()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f, false) lets the scroll area use up to the height left after the button bar
        // without being forced to fill it. A short sheet wraps its content, while a tall one
        // scrolls with the button still visible below.
        Column(
            modifier = Modifier
                .weight(1f, false)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header
            DsRichText(
                modifier = Modifier.padding(
                    top = DsPadding.Medium.value,
                    start = DsPadding.Medium.value,
                    end = DsPadding.Medium.value
                ),
                image = headerImage,
                headingText = contentTitle,
                paragraphText = contentText
            )


            // Only null skips the list; an empty list is still passed to bulletList.
            if (contentBulletList == null) {
            } else {
                // List item
                bulletList(
                    modifier = Modifier.padding(
                        top = DsPadding.Medium.value,
                        start = DsPadding.Medium.value,
                        end = DsPadding.Medium.value
                    ),
                    bulletList = contentBulletList,
                    enabled = useCircularBulletsForList
                )
            }

            // topContent and bottomContent get full width and horizontal padding only, with no top
            // padding, so any vertical gap before them must come from the slot content itself.
            if (topContent == null) {
            } else {
                // Optional top content
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = DsPadding.Medium.value
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    topContent.invoke()
                }
            }

            if (bottomContent == null) {
            } else {
                // Optional content between list and info message
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = DsPadding.Medium.value
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    bottomContent.invoke()
                }
            }

            // Only null hides the toast; an empty string still draws it with the info icon.
            if (infoLabel == null) {
            } else {
                // Info message
                DsToast(
                    modifier = Modifier.padding(
                        top = DsPadding.Medium.value,
                        start = DsPadding.Medium.value,
                        end = DsPadding.Medium.value
                    ),
                    iconResId = R.drawable.ds_circular_info_icon,
                    description = infoLabel,
                    style = infoTextStyle
                )
            }
            // The block shows when either text is non-empty. For example, header "Privacy" with a
            // null description renders the heading over an empty paragraph, because the
            // description falls back to "".
            if (privacyPolicyHeader.isNullOrEmpty() && privacyPolicyDescription.isNullOrEmpty()) {
            } else {
                // Privacy policy
                DsRichText(
                    modifier = Modifier.padding(
                        top = DsPadding.Medium.value,
                        start = DsPadding.Medium.value,
                        end = DsPadding.Medium.value
                    ),
                    headingText = privacyPolicyHeader,
                    paragraphText = privacyPolicyDescription ?: ""
                )
            }
            // The string in useUpVPictoMode is rendered as footnote text with HTML and auto-linked
            // URLs, with links coloured in the default grey.
            if (useUpVPictoMode == null) {
            } else {
                // Footnote text
                DsHtmlTextAndAutoLinkForParagraph(
                    text = useUpVPictoMode,
                    linksColor = defaultGreyColor(),
                    modifier = Modifier.padding(
                        top = DsPadding.Medium.value,
                        start = DsPadding.Medium.value,
                        end = DsPadding.Medium.value
                    ),
                    style = FootnoteCaptionFontStyle.Footnote.textStyle
                )
            }

            // footerContent is invoked with no wrapping Box, so this layout gives it no padding or
            // width of its own.
            if (footerContent == null) {
            } else {
                // Optional footer content
                footerContent.invoke()
            }


            // Adds fixed space at the end of the scroll content, below whichever section came
            // last.
            Spacer(modifier = Modifier.height(DsPadding.ExtraExtraLarge.value))
        }

        // The button sits in the outer column after the scroll area, so it is never scrolled away,
        // and its onClick calls buttonAction directly.
        BoxWithTopShadow(
            modifier = Modifier
                .padding(all = DsPadding.Medium.value),
            content = {
                DsButton(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = buttonText,
                    leadingIcon = actionStarterEndButtonStartIcon,
                    trailingIcon = actionStarterEndButtonEndIcon,
                    enabled = useCircularBulletsForList,
                    onClick = buttonAction
                )
            }
        )
    }
}
