/*
 * Provides a base for Compose screens whose single root composable stacks a scaffold (optional top
 * bar, optional bottom tab bar, subclass content) under overlays for the loader, full-screen
 * error, toast, popup, success animation and blocking overlay. Each overlay is driven by a private
 * Compose state holder that protected show, hide and set methods write, so subclasses change what
 * is on screen only by calling those methods and letting recomposition redraw. onCreate installs
 * the root before calling onContentReady, and the subclass content stays hidden until
 * showComposableContent is called. Back presses and tab taps pass through guards that ignore them
 * while the loader is visible. The remaining helpers turn error responses, popup-button clicks and
 * loyalty SDK errors into popups, and start requests whose callbacks drive the loader.
 */
package com.garsalio.mpay.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import bottombar.BottomNavigationBar
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.account.AccountActivity
import com.garsalio.mpay.activity.home.HomeMainComposeActivity
import com.garsalio.mpay.activity.loyalty.HomeLoyaltyActivity
import com.garsalio.mpay.activity.loyalty.LoyaltyTutorialActivity
import com.garsalio.mpay.activity.services.ServicesActivity
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ui.composable.CustomTopBar as DsTopBar
import com.garsalio.mpay.designsystem.ui.composable.feedback.DsSuccessFeedbackAnimation
import com.garsalio.mpay.designsystem.ui.composable.toast.DsToastStyle
import com.garsalio.mpay.fragment.MessageDialog
import com.garsalio.mpay.ui.composable.common.ButtonActionId
import com.garsalio.mpay.ui.composable.common.ResultCenteredLandingScreen
import com.garsalio.mpay.ui.model.ResultLandingUiModel
import com.garsalio.mpay.library.network.GenericResponse
import com.garsalio.mpay.library.network.message.RefreshUserRequest
import com.garsalio.mpay.library.network.message.RefreshUserResponse
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetPagopaPendingTransactionRequest
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetPagopaPendingTransactionResponse
import com.garsalio.mpay.library.network.message.model.PopupButton
import com.garsalio.mpay.library.network.message.model.PopupData
import com.garsalio.mpay.library.network.message.model.Status
import com.garsalio.mpay.library.util.Log
import com.garsalio.mpay.utility.AppUtils
import loader.BlockingOverlay
import loader.Loader
import navigation.BottomBarState
import model.ProgressState as TopBarState
import popup.DsPopup
import app.network.ResponseListener
import app.session.SessionManager
import app.session2.AppSession
import toast.DsToast

abstract class BaseComposeActivity : BaseEmporiumActivity() {
    /**
     * EXTERNAL draws the loader outside the scaffold and falls back to the loading label when no
     * message is set; INTERNAL draws it at the top of the content column and passes the message as
     * is, even when it is null.
     */
    enum class LoaderPosition {
        EXTERNAL,
        INTERNAL
    }

    /** A popup that view-based screens lay over their views (app.popup.ComposePopupBridge). */
    data class PopupConfig(
        val title: String? = null,
        val description: String? = null,
        val primaryButtonText: String? = null,
        val secondaryButtonText: String? = null,
        val closeButtonImage: Painter? = null,
        val iconResId: Int? = null,
        val closeButtonLightResIcon: Int? = null,
        val primaryButtonRightResIcon: Int? = null,
        val secondaryButtonRightResIcon: Int? = null,
        val primaryButtonImage: Int? = null,
        val onPrimaryAction: (() -> Unit)? = null,
        val onSecondaryAction: (() -> Unit)? = null,
        val onDismiss: (() -> Unit)? = null
    )

    /**
     * Feeds the DsPopup drawn by the root screen. A null title or description falls back to the
     * generic error title and the unknown-error text. isChecked is a state holder, so writing its
     * value redraws the checkbox. Each instance built without an argument gets its own holder.
     */
    data class DsPopupConfig(
        val title: String? = null,
        val description: String? = null,
        val primaryButtonText: String? = null,
        val secondaryButtonText: String? = null,
        val iconResId: Int? = null,
        val image: Any? = null,
        val primaryButtonImage: Any? = null,
        val secondaryButtonImage: Any? = null,
        val primaryButtonRightImage: Any? = null,
        val secondaryButtonRightImage: Any? = null,
        val showCheckbox: Boolean = false,
        val closeButtonLight: Boolean = true,
        val isCloseVisible: Boolean = true,
        val isChecked: MutableState<Boolean> = mutableStateOf(false),
        val onCheckedChange: ((Boolean) -> Unit)? = null,
        val onPrimaryAction: (() -> Unit)? = null,
        val onSecondaryAction: (() -> Unit)? = null,
        val onDismiss: (() -> Unit)? = null
    )

    /**
     * offsetTop becomes the popup's y offset in pixels. isDismissable controls back-press
     * dismissal, outside-tap dismissal and whether onDismiss runs at all.
     */
    data class DsPopupToastConfig(
        val title: String? = null,
        val description: String,
        val iconResId: Int,
        val offsetTop: Dp = DsPadding.Large.value,
        val isDismissable: Boolean = true,
        val popupToastStyle: DsToastStyle = DsToastStyle.Informative,
        val onDismiss: (() -> Unit)? = null
    )

    /** The error screen shown in place of the content, with its one action (back …). */
    class ErrorConfig(val onAction: () -> Unit)

    /**
     * Besides drawing the loader, this flag blocks back handling and tab navigation while it is
     * true.
     */
    private val loaderVisible = mutableStateOf(false)
    /**
     * While non-null, the subclass content is not composed and the error landing screen is shown
     * in its place.
     */
    private val fullScreenError = mutableStateOf<ErrorConfig?>(null)
    private val successFeedbackVisible = mutableStateOf(false)
    /**
     * Runs when the success animation ends. It is cleared by hideSuccessFeedback.
     */
    private val dismissAction = mutableStateOf<(() -> Unit)?>(null)
    /**
     * Holds the same default asset name as showLottieAnimationFeedback, so the first animation
     * matches the default until a call overrides it.
     */
    private val successAnimationAsset = mutableStateOf("success_feedback.json")
    private val loaderMessage = mutableStateOf<String?>(null)
    /**
     * Shows or hides only the BlockingOverlay. The toast itself is shown whenever toastConfig is
     * non-null.
     */
    private val toastVisible = mutableStateOf(false)
    /**
     * Checked together with the loader in onBackPressCommand. Setting it to false stops handleBack
     * from running.
     */
    private val backHandlerEnabled = mutableStateOf(true)
    /**
     * Stays false until showComposableContent, so ComposableContent is not called during the first
     * compositions.
     */
    private val composableContentVisible = mutableStateOf(false)
    private val popupConfig = mutableStateOf<DsPopupConfig?>(null)
    private val toastConfig = mutableStateOf<DsPopupToastConfig?>(null)
    /**
     * A default-constructed state. Its isVisible decides whether the top bar is drawn and which
     * insets the scaffold applies.
     */
    private val progressState = mutableStateOf(TopBarState())
    /**
     * Its isVisible decides whether the bottom bar is drawn, and selectedItem decides which tab is
     * highlighted and which re-taps are ignored.
     */
    private val pageState = mutableStateOf(BottomBarState())
    private val loaderPosition = mutableStateOf(LoaderPosition.EXTERNAL)

    /**
     * Reads the state's value, so a read inside a composable subscribes it to changes made by
     * setPageState.
     */
    protected val pageStateValue: BottomBarState
        get() = pageState.value

    protected val progressStateValue: TopBarState
        get() = progressState.value

    /**
     * setContent runs before onContentReady, so a subclass may call the show methods from that
     * hook and have them reach the already-installed root.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light status bars are requested before the content is set.
        setLightStatusBars(true)
        setContent {
            BaseComposeScreen()
        }
        onContentReady()
    }

    /**
     * Empty by default; subclasses override it to supply the screen body drawn inside the scaffold
     * column.
     */
    @Composable
    open fun ComposableContent() = Unit

    open fun onContentReady() = Unit

    /**
     * Builds the request without setting any fields here and hands it to helper. The callback
     * reports to the loader only when showProgress is true.
     */
    open fun loadPagopaPendingTransaction(serviceType: String, showProgress: Boolean) {
        val request = GetPagopaPendingTransactionRequest()
        helper.getPagopaPendingTransaction(request, PagopaPendingCallback(serviceType, showProgress))
    }

    /**
     * Both loader hooks check showProgress, so a silent request neither shows nor hides the shared
     * loader. onSuccess forwards the response's status message and serviceType to
     * handlePagopaPending. deliverResult passes the response to handlePagopaReceipt and does not
     * use errorCode.
     */
    inner class PagopaPendingCallback(private val serviceType: String, private val showProgress: Boolean) :
        ResponseListener<GetPagopaPendingTransactionResponse>() {

        override fun hideProgress() {
            if (showProgress) {
                hideLoader()
            }
        }

        override fun onRequestQueued() {
            if (showProgress) {
                showLoader()
            }
        }

        override fun onSuccess(response: GetPagopaPendingTransactionResponse) {
            handlePagopaPending(response, response.status?.statusMessage, serviceType)
        }

        override fun deliverResult(errorResponse: GetPagopaPendingTransactionResponse?, errorCode: String?) {
            handlePagopaReceipt(errorResponse, serviceType)
        }
    }

    @Composable
    fun BaseComposeScreen() {
        // The handler is always enabled, so the system default back never runs. Whether the back
        // press acts is decided in onBackPressCommand.
        BackHandler(enabled = true) {
            onBackPressCommand()
        }

        // Captures the real density before the override below. The toast offset later uses it,
        // which gives the same pixels, because Dp-to-px conversion uses density and not fontScale.
        val density = LocalDensity.current
        // Font scaling is capped at 2x
        CompositionLocalProvider(
            LocalDensity provides Density(
                density = density.density,
                fontScale = density.fontScale.coerceAtMost(2.0f)
            )
        ) {
            // Emitted in the root layer ahead of the scaffold Box rather than inside it.
            if (loaderVisible.value && loaderPosition.value == LoaderPosition.EXTERNAL) {
                Loader(message = loaderMessage.value ?: getString(R.string.loading_label))
            }

            // Children are stacked in emission order: scaffold, then popup, then success
            // animation, then blocking overlay, so later ones draw on top.
            Box(modifier = Modifier.fillMaxSize()) {
                // Without a top bar the content is not padded for the top system bar
                val contentWindowInsets = if (progressStateValue.isVisible) {
                    WindowInsets.systemBars
                } else {
                    WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
                }

                Scaffold(
                    topBar = {
                        if (progressStateValue.isVisible) {
                            DsTopBar(progressStateValue)
                        }
                    },
                    bottomBar = {
                        if (pageStateValue.isVisible) {
                            BottomNavigationBar(
                                itemSelected = pageStateValue.selectedItem,
                                onItemSelected = { position -> onTabSelected(position) }
                            )
                        }
                    },
                    contentWindowInsets = contentWindowInsets
                ) { innerPadding ->
                    Box(modifier = Modifier.fillMaxSize()) {
                        // innerPadding is applied and then marked consumed, so the IME padding
                        // adds only the keyboard height beyond it. For example, with 48dp already
                        // padded at the bottom and a 300dp keyboard, 252dp more is added.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(innerPadding)
                                .consumeWindowInsets(innerPadding)
                                .windowInsetsPadding(WindowInsets.ime.only(WindowInsetsSides.Bottom))
                        ) {
                            // Unlike the external loader, a null message is passed through here
                            // without a fallback label.
                            if (loaderVisible.value && loaderPosition.value == LoaderPosition.INTERNAL) {
                                Loader(message = loaderMessage.value)
                            }

                            // Only the action comes from the config. The icon, title, subtitle and
                            // button text are fixed resources.
                            fullScreenError.value?.let { error ->
                                ResultCenteredLandingScreen(
                                    resultUIModel = ResultLandingUiModel(
                                        iconResId = R.drawable.ds_alert_error,
                                        title = stringResource(R.string.generic_popup_error_title),
                                        subtitle = stringResource(R.string.unknown_error),
                                        buttonText = stringResource(R.string.close),
                                        onButtonClickId = ButtonActionId.CUSTOM_ACTION
                                    ),
                                    onButtonClick = { error.onAction() }
                                )
                            }
                            // Both conditions must hold, so showing a full-screen error hides
                            // content that is already visible.
                            if (composableContentVisible.value && fullScreenError.value == null) {
                                ComposableContent()
                            }

                            // The popup is focusable, so it can receive back presses. Whether back
                            // or an outside tap dismisses it follows isDismissable, and
                            // onToastDismiss checks that flag again before running the callback.
                            toastConfig.value?.let { config ->
                                Popup(
                                    alignment = Alignment.TopCenter,
                                    offset = IntOffset(
                                        x = 0,
                                        y = with(density) { config.offsetTop.roundToPx() }
                                    ),
                                    onDismissRequest = { onToastDismiss(config) },
                                    properties = PopupProperties(
                                        focusable = true,
                                        dismissOnBackPress = config.isDismissable,
                                        dismissOnClickOutside = config.isDismissable
                                    )
                                ) {
                                    // Side padding of 16dp keeps the toast off the screen edges.
                                    Box(
                                        modifier = Modifier.padding(horizontal = 16.dp)
                                    ) {
                                        DsToast(
                                            iconResId = config.iconResId,
                                            description = config.description,
                                            style = config.popupToastStyle
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // Only one popup exists at a time; showPopup replaces the config and dismissPopup
                // clears it. The title and description fallbacks match the error landing screen.
                popupConfig.value?.let { config ->
                    DsPopup(
                        title = config.title ?: stringResource(R.string.generic_popup_error_title),
                        description = config.description ?: stringResource(R.string.unknown_error),
                        primaryCtaText = config.primaryButtonText,
                        secondaryCtaText = config.secondaryButtonText,
                        iconRes = config.iconResId,
                        image = config.image,
                        primaryLeadingIcon = config.primaryButtonImage,
                        secondaryLeadingIcon = config.secondaryButtonImage,
                        primaryTrailingIcon = config.primaryButtonRightImage,
                        secondaryTrailingIcon = config.secondaryButtonRightImage,
                        isLightPopup = config.closeButtonLight,
                        showCloseButton = config.isCloseVisible,
                        showCheckbox = config.showCheckbox,
                        checkboxChecked = config.isChecked.value,
                        onCheckedChange = config.onCheckedChange,
                        primaryOnClick = { onPrimaryPopupAction(config) },
                        secondaryOnClick = { onSecondaryPopupAction(config) },
                        onDismissRequest = { onPopupDismissAction(config) }
                    )
                }

                // When the animation finishes, onSuccessFeedbackFinished runs the stored callback
                // and then hides the animation.
                if (successFeedbackVisible.value) {
                    DsSuccessFeedbackAnimation(
                        animationName = successAnimationAsset.value,
                        onAnimationFinished = { onSuccessFeedbackFinished() }
                    )
                }

                // Emitted last, so it sits above every other layer in the root Box.
                if (toastVisible.value) {
                    BlockingOverlay()
                }
            }
        }
    }

    /**
     * While the loader shows or the flag is off, back is swallowed with no fallback, because the
     * BackHandler above is always enabled.
     */
    private fun onBackPressCommand() {
        if (backHandlerEnabled.value && !loaderVisible.value) {
            handleBack()
        }
    }

    /**
     * Tab taps are ignored while the loader is visible.
     */
    private fun onTabSelected(position: Int) {
        if (!loaderVisible.value) {
            navigateToTab(position)
        }
    }

    private fun onPrimaryPopupAction(config: DsPopupConfig) {
        config.onPrimaryAction?.invoke()
    }

    private fun onSecondaryPopupAction(config: DsPopupConfig) {
        config.onSecondaryAction?.invoke()
    }

    private fun onToastDismiss(config: DsPopupToastConfig) {
        if (config.isDismissable) {
            config.onDismiss?.invoke()
        }
    }

    /**
     * invoke returns Unit, which is non-null, so dismissPopup runs only when onDismiss is null. A
     * supplied onDismiss must close the popup itself, or the popup stays.
     */
    private fun onPopupDismissAction(
        config: DsPopupConfig
    ) {
        config.onDismiss?.invoke() ?: dismissPopup()
    }

    /**
     * The stored callback runs before hideSuccessFeedback clears it and hides the animation.
     */
    private fun onSuccessFeedbackFinished() {
        dismissAction.value?.invoke()
        hideSuccessFeedback()
    }

    /**
     * Re-tapping the selected tab does nothing, except tab 5, which opens AccountActivity unless
     * the screen already is one. Tabs 1, 2 and 5 go through startActivityWithoutAnimation. Tabs 3
     * and 4 use the intent below. Any other position does nothing.
     */
    private fun navigateToTab(position: Int) {
        if (pageStateValue.selectedItem == position) {
            if (position == 5) {
                if (this is AccountActivity) return
                startActivityWithoutAnimation(AccountActivity::class.java)
            }
            return
        }

        // Used only by branches 3 and 4. It carries CLEAR_TOP and NO_ANIMATION but not SINGLE_TOP,
        // and no transition override follows these starts.
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        when (position) {
            1 -> startActivityWithoutAnimation(HomeMainComposeActivity::class.java)
            2 -> startActivityWithoutAnimation(ServicesActivity::class.java)
            3 -> {
                val bundle = Bundle()
                bundle.putString("cta_key", "NVHM_002_W_ENILIVE")
                // The tap is tracked before the eligibility check, so it is recorded even when the
                // dialog then blocks navigation.
                trackEvent("tap_cta", bundle)
                // Without user data the check is skipped and navigation goes ahead.
                SessionManager.getInstance().userData?.let {
                    // Only an explicit false blocks; a null userStatus or a null flag lets the
                    // user through.
                    if (it.userStatus?.isNewLoyaltyAvailable == false) {
                        showMessageDialog(
                            R.drawable.alert_warning,
                            getString(R.string.apologize),
                            getString(R.string.no_for_under16_initiative_message),
                            getString(R.string.back_to_homepage),
                            null,
                            object : MessageDialog.ButtonCallback {
                                // Both callbacks only return true; neither starts any navigation.
                                override fun onNegativeClick(messageDialog: MessageDialog): Boolean = true
                                override fun onPositiveClick(messageDialog: MessageDialog): Boolean = true
                            }
                        )
                        return
                    }
                }
                // The tutorial flag chooses between the loyalty home and the tutorial; either is
                // started with the shared intent.
                if (AppSession.getInstance().isLoyaltyTutorialVisualized()) {
                    intent.setClass(this, HomeLoyaltyActivity::class.java)
                    startActivity(intent)
                } else {
                    intent.setClass(this, LoyaltyTutorialActivity::class.java)
                    startActivity(intent)
                }
            }
            4 -> {
                // The map filters are reset before the map screen opens, so it starts unfiltered.
                AppSession.getInstance()
                    .getApplicationSettings()
                    .getCentricMapFilters()
                    .resetFiltersValue()
                intent.setClass(this, HomeMapActivity::class.java)
                startActivity(intent)
            }
            5 -> startActivityWithoutAnimation(AccountActivity::class.java)
        }
    }

    /**
     * Declared as a member extension, so it is callable only inside this class and its subclasses.
     * With clearTop, the assignment replaces any earlier flags; NO_ANIMATION is always added. The
     * bundle, when given, becomes the intent's extras.
     */
    fun <T : Activity> Activity.startActivityWithoutAnimation(
        activityClass: Class<T>,
        bundle: Bundle? = null,
        clearTop: Boolean = true
    ) {
        val intent = Intent(this, activityClass)
        if (clearTop) {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        disableTransitionAnimation()
    }

    @Suppress("DEPRECATION")
    fun Activity.disableTransitionAnimation() {
        // API 34 and later sets zero open and close transitions through
        // overrideActivityTransition. Older versions fall back to the deprecated
        // overridePendingTransition, which the suppression covers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0)
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0)
            return
        }
        overridePendingTransition(0, 0)
    }

    /**
     * Default back behaviour: finish the screen. It is reached only through the guard in
     * onBackPressCommand.
     */
    protected open fun handleBack() {
        finish()
    }

    /**
     * The message is overwritten on every call, so a call without one clears any earlier text.
     * Passing visible = false hides the loader while still updating message and position.
     */
    protected fun showLoader(
        visible: Boolean = true,
        message: String? = null,
        position: LoaderPosition = LoaderPosition.EXTERNAL
    ) {
        loaderMessage.value = message
        loaderPosition.value = position
        loaderVisible.value = visible
    }

    /**
     * Leaves message and position as they are; the next showLoader overwrites them.
     */
    protected fun hideLoader() {
        loaderVisible.value = false
    }

    /**
     * Replaces any callback still pending from an earlier animation.
     */
    protected fun showLottieAnimationFeedback(
        assetName: String = "success_feedback.json",
        onAnimationFinished: (() -> Unit)? = null
    ) {
        successAnimationAsset.value = assetName
        dismissAction.value = onAnimationFinished
        successFeedbackVisible.value = true
    }

    protected fun hideSuccessFeedback() {
        successFeedbackVisible.value = false
        dismissAction.value = null
    }

    /**
     * Replaces any toast already shown. Nothing here removes it on a timer; it stays until
     * dismissToast or its own onDismiss runs.
     */
    protected fun showToast(
        config: DsPopupToastConfig
    ) {
        toastConfig.value = config
    }

    /** Shows the message in the toast at the top of the screen. */
    fun showSlideDownMessage(message: String) {
        // Uses the default dismissable setting, so a back press or an outside tap runs
        // dismissToast and removes the toast.
        showToast(
            DsPopupToastConfig(
                description = message,
                iconResId = R.drawable.alert_warning,
                popupToastStyle = DsToastStyle.Danger,
                onDismiss = { dismissToast() }
            )
        )
    }

    protected fun dismissToast() {
        toastConfig.value = null
    }

    protected fun setToastVisible(visible: Boolean) {
        toastVisible.value = visible
    }

    protected fun showComposableContent() {
        composableContentVisible.value = true
    }

    /**
     * Nothing in this class clears the error, so the subclass content stays hidden after this
     * call.
     */
    protected fun showFullScreenError(config: ErrorConfig) {
        fullScreenError.value = config
    }

    /**
     * Replaces any popup already shown, which also drops that popup's callbacks.
     */
    protected fun showPopup(
        config: DsPopupConfig
    ) {
        popupConfig.value = config
    }

    protected fun dismissPopup() {
        popupConfig.value = null
    }

    protected fun setPageState(state: BottomBarState) {
        pageState.value = state
    }

    protected fun setProgressState(state: TopBarState) {
        progressState.value = state
    }

    /**
     * Replaces the top-bar state with a fresh default instance, dropping every value set earlier.
     */
    protected fun resetProgressState() {
        setProgressState(TopBarState())
    }

    /** A full-screen filter panel brings its own bar: the screen's top bar steps aside for it. */
    protected fun showFilters() = resetProgressState()

    /**
     * Routes the base class's progress hooks to the Compose loader with default settings: external
     * position and the default label.
     */
    override fun hideProgress() {
        hideLoader()
    }

    override fun showProgress() {
        showLoader()
    }

    /**
     * Checks in priority order. A non-blank appSection goes to the deep link. Otherwise a link
     * whose extracted external URL is non-blank opens that URL, after a confirm popup when the
     * warning is on. Otherwise the raw link opens directly if ignoreUrlValidation is set, or
     * through launchWebContent. When both fields are blank, nothing happens.
     */
    fun PopupButton.handleClick(
        context: Context,
        showLeavingTheAppWarning: Boolean = true,
        ignoreUrlValidation: Boolean = false
    ) {
        if (!appSection.isNullOrBlank()) {
            handleDeepLink(appSection)
        } else {
            if (!link.isNullOrBlank()) {
                val url = extractExternalUrl(link)
                if (!url.isNullOrBlank()) {
                    if (showLeavingTheAppWarning) {
                        val title = getString(R.string.exit_app_warning_title)
                        val message = getString(R.string.exit_app_warning_message)
                        val confirmLabel = getString(R.string.confirm)
                        val cancelLabel = getString(R.string.cancel)
                        showPopup(
                            DsPopupConfig(
                                title = title,
                                description = message,
                                primaryButtonText = confirmLabel,
                                secondaryButtonText = cancelLabel,
                                iconResId = R.drawable.alert_warning,
                                onPrimaryAction = {
                                    AppUtils.openUrl(context, url)
                                    dismissPopup()
                                },
                                onSecondaryAction = { dismissPopup() }
                            )
                        )
                    } else {
                        AppUtils.openUrl(context, url)
                    }
                } else {
                    if (ignoreUrlValidation) {
                        AppUtils.openUrl(context, link)
                    } else {
                        launchWebContent(null, link, null, false, false, false)
                    }
                }
            }
        }
    }

    /**
     * Notification, the apiLink request and the never-again flag are handled before any branching,
     * so they occur on every click. Each path ends with dismissPopup and onNextPopup. On the
     * warning path those run only from the warning's buttons, because the warning replaces the
     * dynamic popup in the single popup slot.
     */
    fun PopupButton.handleDynamicPopupClick(
        context: Context,
        popupData: PopupData,
        neverAgain: Boolean = false,
        showLeavingTheAppWarning: Boolean = true,
        executeDynamicDialogApiLinkRequest: (String) -> Unit,
        onNextPopup: () -> Unit
    ) {
        if (popupData.isNotifyReception) {
            notifyPopupReceived(popupData.id)
        }
        if (!apiLink.isNullOrEmpty()) {
            executeDynamicDialogApiLinkRequest(apiLink)
        }

        // The map must already exist, or the !! throws. A repeat click for the same id overwrites
        // the earlier choice, and the map is assigned back so the setter receives it.
        val checks = AppSession.getInstance().dynamicPopupChecks!!.apply {
            put(AppUtils.buildDynamicDialogId(popupData.id), neverAgain)
        }
        AppSession.getInstance().dynamicPopupChecks = checks

        if (!appSection.isNullOrBlank()) {
            handleDeepLink(appSection)
            dismissPopup()
            onNextPopup()
        } else {
            if (!link.isNullOrBlank()) {
                val url = extractExternalUrl(link)
                if (!url.isNullOrBlank()) {
                    if (showLeavingTheAppWarning) {
                        val title = getString(R.string.exit_app_warning_title)
                        val message = getString(R.string.exit_app_warning_message)
                        val confirmLabel = getString(R.string.confirm)
                        val cancelLabel = getString(R.string.cancel)
                        showPopup(
                            DsPopupConfig(
                                title = title,
                                description = message,
                                primaryButtonText = confirmLabel,
                                secondaryButtonText = cancelLabel,
                                iconResId = R.drawable.alert_warning,
                                onPrimaryAction = {
                                    AppUtils.openUrl(context, url)
                                    dismissPopup()
                                    onNextPopup()
                                },
                                onSecondaryAction = {
                                    dismissPopup()
                                    onNextPopup()
                                }
                            )
                        )
                    } else {
                        AppUtils.openUrl(context, url)
                        dismissPopup()
                        onNextPopup()
                    }
                } else {
                    // Unlike handleClick, there is no ignoreUrlValidation option: a link without
                    // an external URL always goes to launchWebContent.
                    launchWebContent(null, link, null, false, false, false)
                    dismissPopup()
                    onNextPopup()
                }
            } else {
                dismissPopup()
                onNextPopup()
            }
        }
    }

    /**
     * Does the same notification and never-again bookkeeping as a click, but sends no apiLink
     * request and navigates nowhere, then closes the popup and moves to the next one.
     */
    protected fun handleDismissedPopup(
        popupData: PopupData,
        neverAgain: Boolean,
        onNextPopup: () -> Unit
    ) {
        if (popupData.isNotifyReception) {
            notifyPopupReceived(popupData.id)
        }
        val checks = AppSession.getInstance().dynamicPopupChecks!!.apply {
            put(AppUtils.buildDynamicDialogId(popupData.id), neverAgain)
        }
        AppSession.getInstance().dynamicPopupChecks = checks
        dismissPopup()
        onNextPopup()
    }

    /**
     * The two listed codes always get the message looked up by AppUtils, whatever text the server
     * sent; any other empty message becomes the unknown-error text. The action serves as both the
     * button and the dismiss callback, so it must close the popup itself.
     */
    private fun showStatusPopup(status: Status, action: () -> Unit) {
        var message = status.statusMessage
        if (status.statusCode == "INT_ERR_500" || status.statusCode == "SER_ERR_500") {
            message = getString(
                AppUtils.getErrorMessageId(
                    this.applicationContext,
                    status.statusCode
                )
            )
        }
        if (message.isNullOrEmpty()) {
            message = getString(R.string.unknown_error)
        }
        val closeLabel = getString(R.string.close)
        showPopup(
            DsPopupConfig(
                description = message,
                primaryButtonText = closeLabel,
                iconResId = R.drawable.ds_alert_error,
                onPrimaryAction = action,
                onDismiss = action
            )
        )
    }

    /**
     * A session error that handleSessionError reports as handled ends here with no popup. Without
     * a caller action, the default closes the popup when gigya is enabled outside the sandbox, and
     * otherwise opens the single customer login. A status already in the response is shown as is;
     * otherwise one is built from errorCode.
     */
    protected fun handleErrorResponsePopup(
        response: GenericResponse<*>?,
        errorCode: String?,
        action: (() -> Unit)? = null
    ) {
        // The shadowing var lets the branches below replace the caller's action.
        var action = action
        if (errorCode != null) {
            if (handleSessionError(errorCode)) {
                return
            }
        }

        if (action == null) {
            action = if (SessionManager.getInstance().gigyaEnabled
                && !SessionManager.getInstance().isSandboxEnvironment
            ) {
                ::dismissPopup
            } else {
                { openSingleCustomerLogin() }
            }
        }

        if (response != null && response.status != null) {
            val status = response.status
            showStatusPopup(status, action)
        } else {
            val newStatus = Status()
            newStatus.statusCode = errorCode
            // For an unregistered user this forces the close action, overriding any action the
            // caller passed.
            if (errorCode == "USER_REQU_401" && !SessionManager.getInstance().isRegistered()) {
                newStatus.statusMessage = "(${errorCode}) ${getString(R.string.SESSION_EXPIRED)}"
                action = ::dismissPopup
            } else {
                // For example, code "E1" yields "(E1) " plus the unknown-error text; a null or
                // empty code yields that text alone.
                newStatus.statusMessage = if (errorCode.isNullOrEmpty()) {
                    getString(R.string.unknown_error)
                } else {
                    "(${errorCode}) ${getString(R.string.unknown_error)}"
                }
            }
            showStatusPopup(newStatus, action)
        }
    }

    /**
     * The popup appears only when userInfoBtnVisible is true; otherwise the error is only logged.
     * When no SDK string exists for the code, the generic loyalty message is formatted with the
     * code.
     */
    override fun onLoyaltySdkError(errorCode: String, bSearch: Boolean, userInfoBtnVisible: Boolean) {
        Log.logDebug("onLoyaltySdKError")
        if (userInfoBtnVisible) {
            var message = getSdkErrorString(errorCode)
            if (message.isNullOrEmpty()) {
                message = getString(R.string.loyalty_sdk_generic_error, errorCode)
            }
            val closeLabel = getString(R.string.close)
            showPopup(
                DsPopupConfig(
                    description = message,
                    primaryButtonText = closeLabel,
                    iconResId = R.drawable.ds_alert_error,
                    onPrimaryAction = ::dismissPopup
                )
            )
        }
    }

    protected fun notifyPopupReceived(id: String) {
        postPopupReception(id)
    }

    /**
     * Note the constructor order differs from the base call: here resetCompleteActions comes
     * before showLoader and callback, while the base receives callback before
     * resetCompleteActions.
     */
    inner class RefreshUserCallback(
        eventCode: Int?,
        showCompletePopup: Boolean,
        resetCompleteActions: Boolean,
        private val showLoader: Boolean,
        callback: BaseFlowActivity.UserDataListener?
    ) : BaseFlowActivity.RefreshUserCallback(
        eventCode,
        showCompletePopup,
        callback,
        resetCompleteActions
    ) {
        /**
         * Qualified with this@, because the showLoader property of this class hides the activity
         * method of the same name.
         */
        override fun onRequestStarted() {
            if (showLoader) {
                this@BaseComposeActivity.showLoader(true)
            }
        }

        override fun onRequestError(response: RefreshUserResponse?, errorCode: String) {
            // The error popup appears only while isActive is true; otherwise the error is dropped.
            if (isActive) {
                handleErrorResponsePopup(response, errorCode, null)
            }
        }

        override fun onRequestComplete() {
            if (showLoader) {
                hideLoader()
            }
        }

        override fun onRequestSuccess(response: RefreshUserResponse) {
            // The base takes the response, then hands the event code on to handleErrorCode.
            super.onRequestSuccess(response)
        }
    }

    /**
     * Does nothing when no user data is in session: no request is sent and the callback is never
     * called. By default the loader is shown for the duration of the request.
     */
    fun refreshUserData(
        eventCode: Int? = null,
        showCompletePopup: Boolean = false,
        resetCompleteActions: Boolean = true,
        showLoader: Boolean = true,
        callback: BaseFlowActivity.UserDataListener? = null
    ) {
        if (SessionManager.getInstance().userData != null) {
            val request = RefreshUserRequest()
            helper.refreshUser(
                request, RefreshUserCallback(
                    eventCode,
                    showCompletePopup,
                    resetCompleteActions,
                    showLoader,
                    callback
                )
            )
        }
    }
}
