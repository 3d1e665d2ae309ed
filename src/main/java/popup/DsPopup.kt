/*
 * Shows a modal popup card in Compose: DsPopup opens a Dialog, centres a scrollable white card and
 * fills its top with a close icon, an 88dp icon and/or a full-width image, then hands text,
 * buttons and checkbox to PopupContent. Every section appears only when its argument is non-null
 * or its flag is set, so one function covers many layouts. The popup holds no state of its own:
 * the checkbox value and the loading flag come from the caller, and clicks are only reported back
 * through callbacks, so the caller must recompose with new values for anything to change.
 */
package popup

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.checkbox.DsCheckbox
import app.resources.DrawableIds
import app.resources.StringResourceIds
import app.resources.Colors.defaultGreyColor
import app.resources.Colors.whiteColor
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsIconSize
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.DsButtonStyle
import com.garsalio.mpay.designsystem.ui.composable.DsHtmlTextAndAutoLink
import designsystem.image.DsImage

/**
 * The checkboxText default is resolved through stringResource when DsPopup is called, which works
 * because default values of a composable are evaluated in composition; iconRes and image are
 * independent, so passing both shows the icon above the image.
 */
@Composable
fun DsPopup(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    primaryCtaText: String? = null,
    secondaryCtaText: String? = null,
    primaryLeadingIcon: Any? = null,
    secondaryLeadingIcon: Any? = null,
    primaryTrailingIcon: Any? = null,
    secondaryTrailingIcon: Any? = null,
    primaryStyle: DsButtonStyle = DsButtonStyle.Primary,
    secondaryStyle: DsButtonStyle = DsButtonStyle.Secondary,
    primaryOnClick: () -> Unit = {},
    secondaryOnClick: () -> Unit = {},
    @DrawableRes iconRes: Int? = null,
    image: Any? = null,
    ctaLoading: Boolean = false,
    showCheckbox: Boolean = false,
    checkboxText: String = stringResource(StringResourceIds.ds_not_show_again),
    checkboxChecked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    isLightPopup: Boolean = true,
    showCloseButton: Boolean = true,
    onDismissRequest: () -> Unit = {},
) {
    // Back press and outside taps are both turned off, so the system never calls onDismissRequest;
    // the popup closes only through CloseButton or when the caller stops composing it, which with
    // showCloseButton false is the only way.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties =
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
    ) {
        // The caller's modifier is applied to the card Column below, not to this full-screen box,
        // which only centres the card.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Modifier order matters: padding comes first so the 16dp margin lies outside the
            // white area, clip precedes background so the corners are rounded, and verticalScroll
            // is last so content taller than the screen scrolls inside the card.
            Column(
                modifier =
                    modifier
                        .padding(horizontal = 16.dp)
                        .clip(RoundedCornerShape(DsCornerRadius.Medium.value))
                        .background(whiteColor())
                        .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Without an image the close icon gets its own row at the end edge, untinted so
                // the drawable keeps its own colours.
                if (image == null) {
                    if (showCloseButton) {
                        CloseButton(
                            modifier = Modifier.align(Alignment.End),
                            tint = Color.Unspecified,
                            onClick = onDismissRequest,
                        )
                    }
                }
                if (iconRes != null) {
                    DsImage(
                        data = iconRes,
                        contentDescription = "",
                        modifier = Modifier.size(88.dp).align(Alignment.CenterHorizontally),
                    )
                }
                // Box stacks children in call order, so the image is drawn first, the gradient
                // over it and the close icon on top.
                if (image != null) {
                    Box(
                        contentAlignment = Alignment.TopStart,
                    ) {
                        DsImage(
                            data = image,
                            contentDescription = "",
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillWidth,
                        )

                        // A gradient is drawn only when the close button is shown, the white
                        // variant for light popups and the other one for dark ones; with
                        // showCloseButton false the bare image appears.
                        if(!isLightPopup && showCloseButton){
                            DsImage(
                                data = DrawableIds.ds_gradient_popup,
                                contentDescription = "",
                                modifier = Modifier.fillMaxWidth(),
                                contentScale = ContentScale.FillWidth,
                            )
                        }else if(isLightPopup && showCloseButton){
                            DsImage(
                                data = DrawableIds.ds_popup_gradient_white,
                                contentDescription = "",
                                modifier = Modifier.fillMaxWidth(),
                                contentScale = ContentScale.FillWidth,
                            )
                        }

                        // The tint is grey when isLightPopup is true and white otherwise, pairing
                        // each with the gradient chosen above.
                        if (showCloseButton) {
                            CloseButton(
                                modifier = Modifier.align(Alignment.TopEnd),
                                tint = if (isLightPopup) defaultGreyColor() else whiteColor(),
                                onClick = onDismissRequest,
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(DsPadding.Small.value))
                // All arguments after modifier are positional, so their order must stay in step
                // with PopupContent's parameter list, where checkboxText comes before ctaLoading.
                PopupContent(
                    modifier = Modifier.padding(16.dp),
                    title,
                    description,
                    primaryCtaText,
                    secondaryCtaText,
                    primaryLeadingIcon,
                    secondaryLeadingIcon,
                    primaryTrailingIcon,
                    secondaryTrailingIcon,
                    primaryStyle,
                    secondaryStyle,
                    primaryOnClick,
                    secondaryOnClick,
                    showCheckbox,
                    checkboxText,
                    ctaLoading,
                    checkboxChecked,
                    onCheckedChange,
                )
            }
        }
    }
}

/**
 * Each spacer belongs to the section it precedes, so a missing section leaves no gap, but a
 * section still gets its top spacer when the ones above are absent; for example, a description
 * with no title starts with a Small gap.
 */
@Composable
private fun PopupContent(
    modifier: Modifier = Modifier,
    title: String?,
    description: String?,
    primaryCtaText: String?,
    secondaryCtaText: String?,
    primaryLeadingIcon: Any?,
    secondaryLeadingIcon: Any?,
    primaryTrailingIcon: Any?,
    secondaryTrailingIcon: Any?,
    primaryStyle: DsButtonStyle,
    secondaryStyle: DsButtonStyle,
    primaryOnClick: () -> Unit,
    secondaryOnClick: () -> Unit,
    showCheckbox: Boolean = false,
    checkboxText: String?,
    ctaLoading: Boolean,
    checkboxChecked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (title != null) {
            Title(text = title)
        }

        if (description != null) {
            Spacer(modifier = Modifier.height(DsPadding.Small.value))

            Description(text = description)
        }

        if (primaryCtaText != null) {
            Spacer(modifier = Modifier.height(DsPadding.Large.value))

            PrimaryCTA(
                primaryCtaText,
                primaryLeadingIcon,
                primaryTrailingIcon,
                primaryStyle,
                primaryOnClick,
                ctaLoading,
            )
        }

        // The Medium gap is used even when no primary button precedes it.
        if (secondaryCtaText != null) {
            Spacer(modifier = Modifier.height(DsPadding.Medium.value))

            SecondaryCTA(
                secondaryCtaText,
                secondaryLeadingIcon,
                secondaryTrailingIcon,
                secondaryOnClick,
                secondaryStyle,
                ctaLoading,
            )
        }

        // The click reports the opposite of the value passed in and changes nothing itself; if the
        // caller does not feed the new value back into checkboxChecked the box stays as it was,
        // and with a null onCheckedChange clicks do nothing.
        if (showCheckbox) {
            Spacer(modifier = Modifier.height(DsPadding.Large.value))

            DsCheckbox(
                checked = checkboxChecked,
                text = checkboxText.orEmpty(),
                onClick = {
                    onCheckedChange?.invoke(!checkboxChecked)
                },
            )
        }
    }
}

/**
 * Full-width, centred, bold grey label, so wrapped lines stay centred in the card.
 */
@Composable
private fun Title(
    modifier: Modifier = Modifier,
    text: String,
) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = defaultGreyColor(),
        textAlign = TextAlign.Center,
        style = LabelFontStyle.Label1Bold.textStyle,
    )
}

/**
 * clickable is placed before padding and size, so the touch area spans the Intermediate padding
 * around the Mini-sized icon, not only the icon itself.
 */
@Composable
private fun CloseButton(
    modifier: Modifier,
    tint: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    Icon(
        painter = painterResource(id = DrawableIds.ds_close_icon_blue),
        contentDescription = stringResource(StringResourceIds.close),
        modifier =
            modifier
                .clickable { onClick.invoke() }
                .padding(DsPadding.Intermediate.value)
                .size(DsIconSize.Mini.value),
        tint = tint,
    )
}

/**
 * Full-width and centred like Title, so description and title line up on the same axis.
 */
@Composable
private fun Description(
    modifier: Modifier = Modifier,
    text: String,
) {
    DsHtmlTextAndAutoLink(
        text = text,
        color = defaultGreyColor(),
        modifier = modifier.fillMaxWidth(),
        style = ParagraphFontStyle.ParagraphDefault.textStyle,
        alignment = TextAlign.Center,
    )
}

/**
 * The button is disabled while ctaLoading is true; the same flag reaches SecondaryCTA, so both
 * buttons are disabled together during loading.
 */
@Composable
private fun PrimaryCTA(
    text: String?,
    leadingIcon: Any?,
    trailingIcon: Any?,
    style: DsButtonStyle,
    onClick: () -> Unit,
    ctaLoading: Boolean,
) {
    DsButton(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        style = style,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        enabled = !ctaLoading,
        onClick = onClick,
    )
}

/**
 * Behaves like PrimaryCTA, but onClick is listed before style, and PopupContent passes arguments
 * positionally in this order.
 */
@Composable
private fun SecondaryCTA(
    text: String?,
    leadingIcon: Any?,
    trailingIcon: Any?,
    onClick: () -> Unit,
    style: DsButtonStyle,
    ctaLoading: Boolean
) {
    DsButton(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        style = style,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        enabled = !ctaLoading,
        onClick = onClick,
    )
}
