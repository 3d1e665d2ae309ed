package com.garsalio.mpay.designsystem.ui.composable.tooltip

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.TextLinkFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsAutoresizeText

import app.resources.DrawableIds
import app.resources.StringResourceIds
import app.resources.Colors

import kotlinx.coroutines.launch

/**
 * Shows additional information when the user clicks an icon.
 * It is made of an icon button and a RichTooltip which pops up when clicked.
 * The tooltip is dismissed when the action label is clicked.
 *
 * @param modifier The modifier to be applied to the tooltip box.
 * @param title (Optional) The title of the tooltip.
 * @param paragraph The text written in the tooltip.
 * @param actionLabel (Optional) The clickable label text in the tooltip.
 * @param style The colors used by the tooltip.
 * @param icon The icon resource id.
 * @param contentDescription The accessibility label of the icon.
 * @param iconColor The tint applied to the tooltip icon.
 * @param tooltipState The state of the tooltip that will be used to show or
 *   dismiss the tooltip.
 * @param onActionClick (Optional) The action that is performed when the
 *   [actionLabel] is clicked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DsTooltip(
    modifier: Modifier = Modifier,
    title: String? = null,
    paragraph: String,
    actionLabel: String? = null,
    style: DsTooltipStyle = DsTooltipStyle.Light,
    @DrawableRes icon: Int = DrawableIds.ds_circular_info_icon,
    contentDescription: String? = stringResource(StringResourceIds.acc_show_info),
    iconColor: Color = Colors.defaultGreyColor(),
    tooltipState: TooltipState,
    onActionClick: (() -> Unit)? = null,
) {
    // TooltipState.show() is a suspend function and onClick is not, so the icon click launches it
    // here; the scope is cancelled when this composable leaves the composition.
    val scope = rememberCoroutineScope()
    // Removes the minimum touch target size for the content below.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
        // The caller's modifier goes on the TooltipBox, not on the icon or the tooltip surface.
        TooltipBox(
            positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
            tooltip = {
                val titleContent: (@Composable () -> Unit)? =
                    title?.let {
                        {
                            // The title is limited to 2 lines.
                            DsAutoresizeText(
                                text = it,
                                textStyle = HeadingFontStyle.Heading4.textStyle,
                                modifier = Modifier.padding(top = DsPadding.SmallMedium.value),
                                maxLines = 2,
                                colorRes = style.titleContentColor,
                            )
                        }
                    }
                val actionContent: (@Composable () -> Unit)? =
                    actionLabel?.let {
                        {
                            // actionContent stays null when actionLabel is null, so RichTooltip
                            // gets no action slot; the same holds for the title.
                            Text(
                                modifier =
                                    Modifier.clickable {
                                        // The caller's action runs before the tooltip closes, and
                                        // the tooltip closes even when onActionClick is null.
                                        onActionClick?.invoke()
                                        tooltipState.dismiss()
                                    },
                                text = it,
                                style =
                                    TextLinkFontStyle.TextLinkSmall.textStyle.copy(
                                        color = colorResource(style.actionLinkColor),
                                    ),
                            )
                        }
                    }
                RichTooltip(
                    modifier = Modifier.fillMaxWidth(fraction = 0.75f),
                    title = titleContent,
                    action = actionContent,
                    caretShape = TooltipDefaults.caretShape(DpSize(14.dp, 8.dp)),
                    colors =
                        TooltipDefaults.richTooltipColors(
                            containerColor = colorResource(style.containerColor),
                            contentColor = colorResource(style.contentColor),
                            titleContentColor = colorResource(style.titleContentColor),
                            actionContentColor = colorResource(style.actionContentColor),
                        ),
                ) {
                    // The paragraph is limited to 4 lines.
                    DsAutoresizeText(
                        text = paragraph,
                        textStyle = ParagraphFontStyle.ParagraphSmall.textStyle,
                        modifier =
                            if (actionLabel != null || title != null) {
                                // With a title or action slot present, the paragraph gets no extra
                                // padding of its own.
                                Modifier
                            } else {
                                // Only a paragraph with neither title nor action gets vertical
                                // padding.
                                Modifier.padding(vertical = DsPadding.Medium.value)
                            },
                        maxLines = 4,
                        colorRes = style.contentColor,
                    )
                }
            },
            state = tooltipState,
            modifier = modifier,
        ) {
            // With the minimum interactive size set to 0.dp above, this button is not enlarged to
            // the default minimum touch target.
            IconButton(
                onClick = {
                    scope.launch { tooltipState.show() }
                },
            ) {
                // The tint replaces the drawable's own colors, and a null contentDescription
                // leaves the icon without an accessibility label.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = contentDescription,
                    tint = iconColor,
                )
            }
        }
    }
}
