/*
 * Shows a Compose popup over a classic View hierarchy. attachPopupTo packs its nullable arguments
 * into a PopupConfig, creates a ComposeView that fills the parent, and adds that view to rootView.
 * popupContent maps the config onto DsPopup and wires each of its three callbacks to a helper.
 * Each helper first detaches the ComposeView and then runs the matching optional action from the
 * config.
 */
package app.popup

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.activity.BaseComposeActivity.PopupConfig
import popup.DsPopup

object ComposePopupBridge {

    @JvmStatic
    fun attachPopupTo(
        activity: Activity,
        rootView: ViewGroup,
        title: String?,
        description: String?,
        titleTextTextButton: String?,
        titleTextTextButton2: String?,
        drawableResIconRes: Int?,
        drawableResCloseButtonImage: Int?,
        drawableResPrimaryButtonImage: Int?,
        drawableResPrimaryButtonRightImage: Int?,
        drawableResSecondaryButtonRightImage: Int?,
        composePainterCloseButtonImage: Painter?,
        onPrimaryActionManagePopup: (() -> Unit)?,
        onSecondaryActionManagePopup: (() -> Unit)?,
        onHideActionManagePopup: (() -> Unit)?,
    ) {
        // Create the config using the passed lambdas directly
        val config = PopupConfig(
            title = title,
            description = description,
            primaryButtonText = titleTextTextButton,
            secondaryButtonText = titleTextTextButton2,
            closeButtonImage = composePainterCloseButtonImage,
            iconResId = drawableResIconRes,
            closeButtonLightResIcon = drawableResCloseButtonImage,
            primaryButtonRightResIcon = drawableResPrimaryButtonRightImage,
            secondaryButtonRightResIcon = drawableResSecondaryButtonRightImage,
            primaryButtonImage = drawableResPrimaryButtonImage,
            onPrimaryAction = onPrimaryActionManagePopup,
            onSecondaryAction = onSecondaryActionManagePopup,
            onDismiss = onHideActionManagePopup
        )

        val composeView = ComposeView(activity).apply {
            // MATCH_PARENT on both axes makes the ComposeView cover the whole root, so the popup
            // lies over the existing content.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            setContent {
                // The ComposeView itself is passed in so that the button callbacks can later
                // remove it from its parent.
                popupContent(config, this)
            }
        }

        // Each call adds a new view, so calling this twice stacks two popups.
        rootView.addView(composeView)
    }

    @Composable
    private fun popupContent(
        config: BaseComposeActivity.PopupConfig,
        composeView: ComposeView
    ) {
        // A missing title or description falls back to string resources, while the button texts
        // are passed on unchanged, including when they are null.
        val title = config.title ?: stringResource(R.string.generic_popup_error_title)
        val description = config.description ?: stringResource(R.string.unknown_error)

        // Data for the DsPopup call
        val primaryButtonText = config.primaryButtonText
        val secondaryButtonText = config.secondaryButtonText
        val icon = config.iconResId
        val closeButtonImage = config.closeButtonImage
        val primaryButtonImage = config.primaryButtonImage
        val closeButtonIcon = config.closeButtonLightResIcon
        val primaryButtonRightIcon = config.primaryButtonRightResIcon
        val secondaryButtonRightIcon = config.secondaryButtonRightResIcon

        DsPopup(
            title = title,
            description = description,
            primaryCtaText = primaryButtonText,
            secondaryCtaText = secondaryButtonText,
            primaryLeadingIcon = primaryButtonImage,
            primaryTrailingIcon = primaryButtonRightIcon,
            secondaryTrailingIcon = secondaryButtonRightIcon,
            secondaryOnClick = {
                dismissAndRunSecond(composeView, config)
            },
            primaryOnClick = {
                dismissAndRunFirst(composeView, config)
            },
            iconRes = icon,
            onDismissRequest = {
                dismissAndRunThird(composeView, config)
            },
        )
    }

    /**
     * The safe cast skips removal when the view is already detached, and the action still runs;
     * removal happens first, so the action sees the popup already gone.
     */
    private fun dismissAndRunFirst(composeView: ComposeView, config: BaseComposeActivity.PopupConfig) {
        (composeView.parent as? ViewGroup)?.removeView(composeView)
        config.onPrimaryAction?.invoke()
    }

    /**
     * Bound to the secondary button; it detaches the view first, exactly as the primary path does.
     */
    private fun dismissAndRunSecond(composeView: ComposeView, config: BaseComposeActivity.PopupConfig) {
        (composeView.parent as? ViewGroup)?.removeView(composeView)
        config.onSecondaryAction?.invoke()
    }

    /**
     * Bound to DsPopup's dismiss request; the view is removed and then onDismiss runs, if it was
     * given.
     */
    private fun dismissAndRunThird(composeView: ComposeView, config: BaseComposeActivity.PopupConfig) {
        (composeView.parent as? ViewGroup)?.removeView(composeView)
        config.onDismiss?.invoke()
    }
}
