/*
 * Draws the home screen: a fixed header above a scrolling column with a loyalty summary, live
 * activity cards, and service and promotion cards. Each section reports its pixel height through
 * onGloballyPositioned into remembered float states. Those heights size a gradient backdrop and
 * also serve as the divisor of a scroll fraction. That fraction drives the header colors, the
 * header divider and the status-bar icon flag sent through setStatusBarIconDark. Activity cards
 * with a non-empty description refresh their timer text from a per-card coroutine, which formats
 * time with getCountdownLabel. The header is composed last in the Box, so it draws over the
 * scrolling content.
 */
package com.garsalio.mpay.ui.composable.home

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsIconSize
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.FootnoteCaptionFontStyle
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardListStyle
import com.garsalio.mpay.designsystem.ui.composable.DsTag
import com.garsalio.mpay.designsystem.ui.composable.DsTagStyle
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.button.DsButtonLink
import com.garsalio.mpay.designsystem.ui.composable.button.DsButtonLinkSize
import com.garsalio.mpay.designsystem.ui.composable.button.DsButtonLinkStyle
import com.garsalio.mpay.designsystem.ui.composable.card_list_custom.activity.DsCardListCustomActivity
import com.garsalio.mpay.designsystem.ui.composable.card_list_custom.image.DsCardListCustomImage
import com.garsalio.mpay.designsystem.ui.composable.card_promo.DsCardPromoPaginated
import com.garsalio.mpay.designsystem.ui.composable.card_service.image.DsTalriRaType
import com.garsalio.mpay.library.network.message.model.CurrentActivity
import com.garsalio.mpay.library.network.message.model.CurrentActivityStatus
import com.garsalio.mpay.library.network.message.model.CurrentActivityType
import com.garsalio.mpay.library.network.message.model.PromoBanner
import com.garsalio.mpay.ui.composable.common.fillWidthOfParent as fillWidthOfParentWithPadding
import talrira.TalriRaUiModel
import talrira.DsTalriRa
import dimens.scaledDp
import designsystem.image.DsImage
import app.mapper.toBannerList
import app.designsystem.model.HomepageLoyaltyLightUiModel
import shimmer.DsShimmerBox as ShimmerPlaceholder
import app.resources.Colors.dividerColor
import app.resources.Colors.greyColor
import app.resources.Colors.lightRedColor
import app.resources.Colors.primaryColor
import app.resources.Colors.screenBackgroundColor
import app.resources.Colors.whiteColor
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.time.Duration
import java.util.Locale

/**
 * Root of the screen; it owns all scroll and size state, while callers pass only data and
 * callbacks. editMode is forwarded as the enabled flag of cards and links, and isLoading swaps
 * parts of the loyalty and banner sections for shimmer placeholders.
 */
@Composable
fun HomeMainComposeView(
    modifier: Modifier = Modifier,
    firstName: String,
    showLoyalty: Boolean,
    editMode: Boolean = false,
    notificationCount: Int,
    banners: List<PromoBanner>,
    homepageLoyaltyLightModel: HomepageLoyaltyLightUiModel?,
    isLoading: Boolean,
    onPromoBannerClickAction: (Long) -> Unit,
    onNotificationClickAction: () -> Unit,
    onRefuelClickAction: () -> Unit,
    onAltBannerClickAction: () -> Unit,
    onCafeBannerClickAction: () -> Unit,
    mCurrentActivities: List<CurrentActivity>,
    onCurrentActivityClickAction: (CurrentActivity) -> Unit,
    setStatusBarIconDark: (Boolean) -> Unit,
    onVoucherClickAction: () -> Unit,
    onLoyaltyClickAction: () -> Unit,
) {
    // Each height state holds a pixel size written by onGloballyPositioned after layout. All start
    // at 0, so the first frame has no header spacer and no gradient height, and a later
    // recomposition picks up the measured values.
    val bannerHeightDpState = remember { mutableFloatStateOf(0f) }
    // Converts the stored pixels to Dp with the current density, because the height and padding
    // modifiers below take Dp.
    val headerHeight = with(LocalDensity.current) { bannerHeightDpState.floatValue.toDp() }
    val promoHeightDpState = remember { mutableFloatStateOf(0f) }
    val homeContentHeight = with(LocalDensity.current) { promoHeightDpState.floatValue.toDp() }
    val loyaltyHeightDpState = remember { mutableFloatStateOf(0f) }
    val loyaltyHeight = with(LocalDensity.current) { loyaltyHeightDpState.floatValue.toDp() }
    val activitiesHeightDpState = remember { mutableFloatStateOf(0f) }
    val activitiesHeight = with(LocalDensity.current) { activitiesHeightDpState.floatValue.toDp() }
    val scrollState = rememberScrollState()
    // Scroll progress over the content drawn behind the gradient
    val scrollFractionState = remember {
        derivedStateOf {
            val offset = scrollState.value
            val heightBeforeBanner = promoHeightDpState.floatValue + loyaltyHeightDpState.floatValue + activitiesHeightDpState.floatValue
            // Example: sections measuring 600 + 300 + 100 = 1000 px and a 250 px scroll give 0.25.
            // Before anything is measured the sum is 0, and the fraction stays 0 instead of
            // dividing by zero. The header height is not part of the sum.
            if (heightBeforeBanner > 0f) (offset / heightBeforeBanner).coerceIn(0f, 1f) else 0f
        }
    }
    // derivedStateOf notifies readers only when the Triple changes by equality. Example: fraction
    // 0.25 gives headerFraction 1.0 and darkIcons false, while 0.5 gives 1.0 and true.
    val fractionValues = remember {
        derivedStateOf {
            val fraction = scrollFractionState.value.coerceIn(0f, 1f)
            val headerFraction = (fraction * 4f).coerceIn(0f, 1f) // accelera la fade-in fino al 25%
            val darkIcons = fraction > 0.4f
            Triple(fraction, headerFraction, darkIcons)
        }
    }
    val (fraction, headerFraction, isStatusBarDark) = fractionValues.value
    // The background moves from primary toward white over the whole fraction. Title and icon
    // colors use headerFraction, so they are already grey and primary at 25% while the background
    // is still mostly primary.
    val headerBackgroundColor = lerp(primaryColor(), whiteColor(), fraction)
    val headerTitleColor = lerp(whiteColor(), greyColor(), headerFraction)
    val headerIconColor = lerp(whiteColor(), primaryColor(), headerFraction)
    // Keyed on the boolean, so the callback runs once each time the fraction crosses 0.4, not on
    // every scrolled pixel.
    LaunchedEffect(isStatusBarDark) {
        setStatusBarIconDark(isStatusBarDark)
    }
    val shouldHaveDarkIcons = scrollFractionState.value >= 0.5f
    // Separate flag that flips at a fraction of 0.5; each flip restarts this effect and calls the
    // same callback.
    LaunchedEffect(shouldHaveDarkIcons) {
        setStatusBarIconDark(shouldHaveDarkIcons)
    }
    // Read here, outside Header, whose density override would report a font scale of 1.
    // LoyaltyContent uses this value to scale a Dp margin.
    val currentFontScale = LocalDensity.current.fontScale
    val scrollFraction = scrollFractionState.value
    // Becomes true once more than 90% of the measured content has scrolled; it turns on the header
    // divider.
    val isWhiteBackground = remember(scrollFraction) { scrollFractionState.value > 0.9f }
    // The horizontal padding applies to every child; the gradient and the header pass the same
    // padding value to fillWidthOfParentWithPadding.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(screenBackgroundColor())
            .padding(horizontal = DsPadding.Medium.value)
    ) {
        // Gradient backdrop behind the scrolling sections. It starts below the header and is as
        // tall as the three measured sections combined. Its translation is set inside
        // graphicsLayer from the scroll offset, so it moves up with the content. It fades from
        // primary to transparent.
        Spacer(
            modifier = Modifier
                .fillWidthOfParentWithPadding(DsPadding.Medium.value)
                .fillMaxWidth()
                .padding(top = headerHeight)
                .height(homeContentHeight + loyaltyHeight + activitiesHeight)
                .graphicsLayer { translationY = -scrollState.value.toFloat() }
                .background(
                    Brush.verticalGradient(
                        listOf(
                            primaryColor(),
                            primaryColor().copy(alpha = 0.8f),
                            primaryColor().copy(alpha = 0.4f),
                            Color.Transparent
                        )
                    )
                )
        )
        // Composed after the backdrop, so the content draws on top of the gradient while scrolling
        // with scrollState.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            // Reserves the measured header height so the first section starts below the overlaying
            // header instead of under it.
            Spacer(modifier = Modifier.height(headerHeight))
            if (showLoyalty) {
                LoyaltyContent(
                    modifier = Modifier.onGloballyPositioned { coords ->
                        val h = coords.size.height.toFloat()
                        // Writes only when the size differs, so a stable layout does not keep
                        // rewriting the state that the gradient and scroll fraction read.
                        if (loyaltyHeightDpState.floatValue != h) loyaltyHeightDpState.floatValue = h
                    },
                    isLoading = isLoading,
                    homepageLoyaltyLightModel = homepageLoyaltyLightModel,
                    currentFontScale = currentFontScale,
                    editMode = editMode,
                    onLoyaltyClickAction = { onLoyaltyClickAction() }
                )
            } else if (loyaltyHeightDpState.floatValue != 0f) {
                // Clears the stored height when the section is hidden; otherwise its last size
                // would still stretch the gradient and enlarge the scroll-fraction divisor.
                loyaltyHeightDpState.floatValue = 0f
            }
            if (mCurrentActivities.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .onGloballyPositioned { coords ->
                            val h = coords.size.height.toFloat()
                            if (activitiesHeightDpState.floatValue != h) activitiesHeightDpState.floatValue = h
                        },
                    verticalArrangement = Arrangement.spacedBy(DsPadding.Medium.value)
                ) {
                    // This gap sits inside the measured Column, so it is counted in
                    // activitiesHeightDpState.
                    Spacer(modifier = Modifier.height(DsPadding.Small.value))
                    // One card per activity, in list order; the loop has no key, so each card's
                    // remembered state follows its position.
                    for (currentActivity in mCurrentActivities) {
                        CurrentActivityItem(
                            currentActivity = currentActivity,
                            onCurrentActivityClickAction = onCurrentActivityClickAction
                        )
                    }
                }
            } else if (activitiesHeightDpState.floatValue != 0f) {
                // Same reset as for loyalty: an empty list must stop contributing height.
                activitiesHeightDpState.floatValue = 0f
            }
            // The measured height of HomeContent's column goes into promoHeightDpState.
            HomeContent(
                modifier = Modifier.onGloballyPositioned { coords ->
                    val h = coords.size.height.toFloat()
                    if (promoHeightDpState.floatValue != h) promoHeightDpState.floatValue = h
                },
                showLoyalty = showLoyalty,
                banners = banners,
                isLoading = isLoading,
                editMode = editMode,
                onPromoBannerClickAction = onPromoBannerClickAction,
                onRefuelClickAction = onRefuelClickAction,
                onAltBannerClickAction = onAltBannerClickAction,
                onCafeBannerClickAction = onCafeBannerClickAction,
                onVoucherClickAction = onVoucherClickAction,
            )
        }
        // Composed last so it overlays the top of the Box. Its measured height feeds headerHeight,
        // which is used by both the top spacer and the gradient offset. Its colors come from the
        // scroll fraction.
        Header(
            modifier = Modifier
                .fillWidthOfParentWithPadding(DsPadding.Medium.value)
                .onGloballyPositioned { coordinates ->
                    val h = coordinates.size.height.toFloat()
                    if (bannerHeightDpState.floatValue != h) bannerHeightDpState.floatValue = h
                },
            firstName = firstName,
            notificationCount = notificationCount,
            onNotificationClickAction = onNotificationClickAction,
            backgroundColor = headerBackgroundColor,
            titleColor = headerTitleColor,
            badgeColor = headerIconColor,
            showDivider = isWhiteBackground
        )
    }
}

/**
 * Works out a description text and an optional color resource for one activity, then renders the
 * card. The text comes either from a ticking timer, when the activity has a description, or from a
 * fixed mapping of type and status.
 */
@Composable
private fun CurrentActivityItem(
    currentActivity: CurrentActivity,
    onCurrentActivityClickAction: (CurrentActivity) -> Unit
) {
    // Held in remembered state so the timer coroutine can update the card; in the static branch
    // they are reassigned on every composition.
    var description by remember { mutableStateOf<String?>(null) }
    var colorResDescription by remember { mutableStateOf<Int?>(null) }
    val context = LocalContext.current
    // A non-empty description only turns on the timer; its own text is never shown, because the
    // timer overwrites description on each tick.
    val descriptionDynamic = !currentActivity.description.isNullOrEmpty()
    if (descriptionDynamic) {
        // Restarts when the activity or any of its values changes. Each tick computes a countdown
        // from now to endDate, or elapsed time from startDate to now, then waits one second.
        LaunchedEffect(currentActivity) {
            while (isActive) {
                // For a countdown the interval runs from now to endDate; otherwise it runs from
                // startDate to now, giving the elapsed time.
                val (start, end) = if (currentActivity.isCountdown) {
                    System.currentTimeMillis() to currentActivity.endDate
                } else {
                    currentActivity.startDate to System.currentTimeMillis()
                }
                // cancel() is cooperative: the rest of this iteration still runs, so the expired
                // label and color are stored, and the loop ends when delay throws on the cancelled
                // scope.
                val (timeText, timerColorRes) = getCountdownLabel(
                    startMillis = start,
                    endMillis = end,
                    countdown = currentActivity.isCountdown,
                    context = context,
                    onFinished = { cancel() } // termina la coroutine quando scaduto
                )
                description = timeText
                colorResDescription = timerColorRes
                // For elapsed parking timers the status overrides the color: PARKING gives green,
                // and the two closing statuses give turquoise and wrap the timer text in the
                // in_closing string. Other statuses keep the color from getCountdownLabel, which
                // is null for elapsed timers.
                if (currentActivity.id == CurrentActivityType.ACTIVITY_ENI_PARKING.value && !currentActivity.isCountdown) {
                    if (currentActivity.status == CurrentActivityStatus.PARKING.value) {
                        colorResDescription = R.color.ds_dark_green
                    } else if (currentActivity.status == CurrentActivityStatus.CLOSING_PARKING.value ||
                        currentActivity.status == CurrentActivityStatus.CLOSING_RESERVATION.value
                    ) {
                        colorResDescription = R.color.ds_dark_turquoise
                        description = context.getString(R.string.in_closing, timeText)
                    }
                }
                // A one-second step matches the label's finest unit; when hours are shown, the
                // label changes only once a minute.
                delay(1_000L)
            }
        }
    } else {
        // The static mapping runs during composition and picks text and color by the activity type
        // id.
        when (currentActivity.id) {
            // Status values that do not match set the color to null but leave description as
            // previously assigned, which is null on first composition.
            CurrentActivityType.ACTIVITY_ALT_ORDER.value -> when (CurrentActivityStatus.fromValue(currentActivity.status)) {
                CurrentActivityStatus.ORDER_DELIVERED -> {
                    description = stringResource(R.string.delivered)
                    colorResDescription = R.color.ds_dark_green
                }
                CurrentActivityStatus.ORDER_CONFIRMED -> {
                    description = stringResource(R.string.confirmed)
                    colorResDescription = R.color.ds_dark_turquoise
                }
                CurrentActivityStatus.ORDER_UNDER_PREPARATION -> {
                    description = stringResource(R.string.under_preparation)
                    colorResDescription = R.color.ds_dark_turquoise
                }
                else -> colorResDescription = null
            }
            // Parking statuses outside the two listed groups leave the color at its remembered
            // value; the text is always the location.
            CurrentActivityType.ACTIVITY_ENI_PARKING.value -> {
                when (currentActivity.status) {
                    CurrentActivityStatus.PAID.value -> colorResDescription = R.color.ds_dark_green
                    CurrentActivityStatus.UNPAID.value,
                    CurrentActivityStatus.CANCELLED.value,
                    CurrentActivityStatus.ERROR.value -> colorResDescription = R.color.ds_dark_red
                }
                description = currentActivity.location
            }
            // Same pattern for recharge, with a different set of statuses: PARKED gives green, and
            // penalty, cancelled and error give red.
            CurrentActivityType.ACTIVITY_RECHARGE.value -> {
                when (currentActivity.status) {
                    CurrentActivityStatus.PARKED.value -> colorResDescription = R.color.ds_dark_green
                    CurrentActivityStatus.PENALITY_PARKED.value,
                    CurrentActivityStatus.CANCELLED.value,
                    CurrentActivityStatus.ERROR.value -> colorResDescription = R.color.ds_dark_red
                }
                description = currentActivity.location
            }
            else -> {
                description = currentActivity.location
                colorResDescription = null
            }
        }
    }
    // An unknown type id maps to null, so the card gets no icon.
    val icon = when (CurrentActivityType.fromValue(currentActivity.id)) {
        CurrentActivityType.ACTIVITY_LOYALTY -> R.drawable.ds_loyalty_activity_icon
        CurrentActivityType.ACTIVITY_ENI_PARKING -> R.drawable.ds_parking_activity_icon
        CurrentActivityType.ACTIVITY_ALT_ORDER -> R.drawable.ds_alt_blue_icon
        CurrentActivityType.ACTIVITY_RECHARGE -> R.drawable.ds_charge_blue_icon_32
        null -> null
    }
    // Turns the resource id into a Color; with no status color it passes null.
    val iconColor = colorResDescription?.let { colorResource(it) }
    DsCardListCustomActivity(
        title = currentActivity.title,
        description = description,
        color = iconColor,
        icon = icon,
        subtitle = currentActivity.title,
        onClick = { onCurrentActivityClickAction(currentActivity) }
    )
}

/**
 * Formats the interval between two epoch-millisecond timestamps and picks a color resource,
 * returning the text paired with a color or null. Apart from calling onFinished, it only reads
 * strings from context.
 */
private fun getCountdownLabel(
    startMillis: Long,
    endMillis: Long,
    countdown: Boolean,
    context: Context,
    onFinished: () -> Unit
): Pair<String, Int?> {
    var colorRes: Int? = null
    var text: String = context.getString(R.string.parking_time_placeholder)

    // A zero or negative timestamp is treated as missing; the placeholder text is returned with a
    // null color.
    if (startMillis > 0 && endMillis > 0) {
        val diffMillis = endMillis - startMillis

        // A non-positive interval means the countdown has run out, or the elapsed start is now or
        // later. onFinished is called, with red for a countdown and green otherwise.
        if (diffMillis <= 0) {
            onFinished()
            colorRes = if (countdown) R.color.ds_dark_red else R.color.ds_dark_green
            text = context.getString(R.string._00_00)
        } else {
            // h is total hours and has no upper bound, while m and s wrap within the hour and the
            // minute. Example: 3,725,000 ms gives h 1, m 2, s 5.
            val duration = Duration.ofMillis(diffMillis)
            val h = duration.toHours()
            val m = (duration.toMinutes() % 60)
            val s = duration.seconds % 60

            // colore in base a quanto manca
            colorRes = if (countdown) {
                // Hours are checked first, so 1 h 03 min stays green even though m is at most 5.
                // Example: 12 minutes left gives orange, and 4 minutes left gives red.
                when {
                    h > 0 -> R.color.ds_dark_green
                    m <= 5 -> R.color.ds_dark_red
                    m <= 15 -> R.color.ds_dark_orange
                    else -> R.color.ds_dark_green
                }
            } else null

            // formattazione
            val hh = String.format(Locale.getDefault(), "%02d", h)
            // %02d pads to at least two digits, so 100 hours still prints three.
            val mm = String.format(Locale.getDefault(), "%02d", m)
            val ss = String.format(Locale.getDefault(), "%02d", s)

            // With hours present, the label shows hours and minutes and drops the seconds;
            // otherwise it shows minutes and seconds. Example: 1 h 02 min 05 s passes "01" and
            // "02" with the singular hour unit, and 12 min 30 s passes "12" and "30" with the
            // plural minute unit.
            val label = if (h > 0) {
                val unit = if (h > 1) context.getString(R.string.hours) else context.getString(R.string.hour)
                context.getString(R.string.timer_format, hh, mm, unit)
            } else {
                // Only exactly one minute takes the singular unit; zero minutes uses the plural.
                val unit = if (m == 1L) context.getString(R.string.minute) else context.getString(R.string.minutes)
                context.getString(R.string.timer_format, mm, ss, unit)
            }

            // Countdown labels are wrapped by countdown_minus_label; elapsed labels are returned
            // as is.
            text = if (countdown) context.getString(R.string.countdown_minus_label, label) else label
        }
    }

    return text to colorRes
}

/**
 * The whole column is clickable. While loading it shows two shimmer bars. Once loaded with a model
 * it shows points, tier and progress text. Loaded without a model it is empty, so the measured
 * loyalty height becomes zero.
 */
@Composable
private fun LoyaltyContent(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    homepageLoyaltyLightModel: HomepageLoyaltyLightUiModel?,
    currentFontScale: Float,
    editMode: Boolean,
    onLoyaltyClickAction: () -> Unit
) {
    Column(
        modifier = modifier.clickable { onLoyaltyClickAction() }
    ) {
        if (!isLoading) {
            if (homepageLoyaltyLightModel != null) {
                Spacer(modifier = Modifier.height(DsPadding.Medium.value))
                ConstraintLayout(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Three constraint references: points, tier tag and details link.
                    val (userPoints, levelTier, details) = createRefs()
                    homepageLoyaltyLightModel.userPoints?.let { points ->
                        Text(
                            text = buildAnnotatedString {
                                withStyle(style = HeadingFontStyle.Heading2.textStyle.toSpanStyle()) {
                                    append(points.toString())
                                }
                                withStyle(style = LabelFontStyle.Label4Semibold.textStyle.toSpanStyle()) {
                                    append(stringResource(R.string._pt))
                                }
                            },
                            modifier = Modifier.constrainAs(userPoints) {
                                start.linkTo(parent.start)
                                // Points text is centered vertically on the tier tag rather than
                                // on the parent.
                                centerVerticallyTo(levelTier)
                            },
                            color = whiteColor()
                        )
                    }
                    homepageLoyaltyLightModel.tierName?.let { tierName ->
                        DsTag(
                            modifier = Modifier.constrainAs(levelTier) {
                                // The Dp margin is multiplied by the font scale so the gap widens
                                // with the enlarged text; Dp values do not follow font scale on
                                // their own.
                                start.linkTo(userPoints.end, margin = DsPadding.Small.value * currentFontScale)
                                top.linkTo(parent.top)
                            },
                            label = tierName,
                            style = DsTagStyle.DefaultLightWithBorder,
                        )
                    }
                    // Pinned to the end and centered; it calls the same callback as the column
                    // click, and its enabled flag follows editMode.
                    DsButtonLink(
                        modifier = Modifier.constrainAs(details) {
                            end.linkTo(parent.end)
                            centerVerticallyTo(parent)
                        },
                        text = stringResource(R.string.details),
                        trailingIcon = R.drawable.ds_right_arrow_icon_blue_24,
                        enabled = editMode,
                        size = DsButtonLinkSize.Small,
                        style = DsButtonLinkStyle.Dark,
                        onButtonClick = { onLoyaltyClickAction() }
                    )
                }
                Spacer(modifier = Modifier.height(DsPadding.Small.value))
                // Below tier 3 the text shows points missing to the next tier. Example:
                // totTierPoints 500 and userPoints 320 give 180. If either value is null it shows
                // 0. A null tier omits the row.
                homepageLoyaltyLightModel.tier?.let { tier ->
                    val loyaltyDescription = if (tier < 3) {
                        val missingPoints = homepageLoyaltyLightModel.userPoints?.let { points ->
                            homepageLoyaltyLightModel.totTierPoints?.let { it - points }
                        } ?: 0
                        // A missing next tier name falls back to the empty_string resource.
                        val nextLeveLabel = homepageLoyaltyLightModel.nextTierName ?: stringResource(R.string.empty_string)
                        stringResource(R.string.loyalty_user_next_tier_info_text_new, missingPoints, nextLeveLabel)
                    } else {
                        stringResource(R.string.max_loyalty_level_reached)
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(DsPadding.Small.value),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        DsImage(
                            data = R.drawable.ds_loyalty_star_icon_white,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                        Text(
                            text = loyaltyDescription,
                            color = whiteColor(),
                            style = FootnoteCaptionFontStyle.Footnote.textStyle
                        )
                    }
                }
            }
        } else {
            // Shimmer bars stand in for the points row and the description line while loading.
            Spacer(modifier = Modifier.height(DsPadding.Medium.value))
            ShimmerPlaceholder(modifier = Modifier.size(142.dp, 24.dp))
            Spacer(modifier = Modifier.height(DsPadding.Small.value))
            ShimmerPlaceholder(modifier = Modifier.fillMaxWidth().height(16.dp))
        }
    }
}

/**
 * The caller's modifier goes on the Row, so the height measured by the caller covers the Row but
 * not the divider below it. The background is applied before the status-bar insets padding, so the
 * color also fills behind the status bar.
 */
@Composable
private fun Header(
    modifier: Modifier = Modifier,
    firstName: String,
    notificationCount: Int,
    onNotificationClickAction: () -> Unit,
    backgroundColor: Color,
    titleColor: Color,
    badgeColor: Color,
    showDivider: Boolean,
) {
    // The header ignores the system font scale
    val density = LocalDensity.current
    // Keeps the pixel density but forces a font scale of 1, so sp text sizes render at default
    // scale while Dp sizes stay unchanged.
    CompositionLocalProvider(LocalDensity provides Density(density.density, 1f)) {
        Column {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .windowInsetsPadding(WindowInsets.statusBars)
                    .padding(horizontal = DsPadding.Medium.value)
                    .padding(top = DsPadding.Medium.value)
                    .padding(bottom = DsPadding.Small.value),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.hi_name, firstName),
                    color = titleColor,
                    style = HeadingFontStyle.Heading1.textStyle
                )
                BadgedBox(
                    badge = {
                        if (notificationCount > 0) {
                            Badge(
                                modifier = Modifier.border(BorderStroke(1.dp, whiteColor()), CircleShape),
                                containerColor = lightRedColor(),
                                contentColor = greyColor()
                            ) {
                                Text(text = notificationCount.toString())
                            }
                        }
                    },
                    modifier = Modifier.clickable {
                        onNotificationClickAction()
                    }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ds_notification_icon_white),
                        contentDescription = null,
                        modifier = Modifier.size(DsIconSize.Medium.value),
                        tint = badgeColor
                    )
                }
            }
            // Shown once the scroll fraction passes 0.9, separating the white header from the
            // content.
            if (showDivider) {
                HorizontalDivider(
                    modifier = Modifier.fillWidthOfParentWithPadding(DsPadding.Medium.value),
                    color = dividerColor(),
                )
            }
        }
    }
}

/**
 * Only the refuel card and its spacers sit inside this Column, so the modifier, including the
 * caller's size measurement, applies to them alone. Every item after the Column is emitted into
 * the caller's Column.
 */
@Composable
private fun HomeContent(
    modifier: Modifier = Modifier,
    showLoyalty: Boolean,
    banners: List<PromoBanner>,
    isLoading: Boolean,
    editMode: Boolean,
    onPromoBannerClickAction: (Long) -> Unit,
    onRefuelClickAction: () -> Unit,
    onAltBannerClickAction: () -> Unit,
    onCafeBannerClickAction: () -> Unit,
    onVoucherClickAction: () -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        Spacer(modifier = Modifier.height(DsPadding.Large.value))
        DsCardListCustomImage(
            modifier = Modifier,
            title = stringResource(R.string.do_refuel),
            description = stringResource(R.string.pay_in_app),
            bottomTextStyle = DsCardStandardListStyle.Primary,
            image = R.drawable.ds_refuel_home,
            icon = R.drawable.ds_right_arrow_icon_blue_24,
            editMode = editMode,
            width = scaledDp(78f),
            onCardClick = { onRefuelClickAction() }
        )
        Spacer(modifier = Modifier.height(DsPadding.Large.value))
    }
    // Full-width divider between the refuel card and the voucher row.
    HorizontalDivider(color = dividerColor())
    Spacer(modifier = Modifier.height(DsPadding.Medium.value))
    DsCardStandardList(
        style = DsCardStandardListStyle.Primary,
        image = R.drawable.ds_voucher_blue_icon,
        title = stringResource(R.string.home_button_voucher),
        endContent = ContentItem.IconItem(R.drawable.ds_right_arrow_icon_blue_24),
        enabled = editMode,
        onCardClick = { onVoucherClickAction() }
    )
    Spacer(modifier = Modifier.height(DsPadding.Medium.value))
    // The whole promotions block is skipped for an empty list. While loading, the title becomes a
    // shimmer and the carousel receives isLoading.
    if (!banners.isEmpty()) {
        if (isLoading) {
            ShimmerPlaceholder(modifier = Modifier.size(270.dp, 24.dp))
        } else {
            Text(
                text = stringResource(R.string.the_enilive_world),
                color = greyColor(),
                style = HeadingFontStyle.Heading3.textStyle
            )
        }
        Spacer(modifier = Modifier.height(DsPadding.Medium.value))
        // Banners are mapped with toBannerList, and each card click reports the banner's Long id.
        DsCardPromoPaginated(
            modifier = Modifier.fillWidthOfParentWithPadding(DsPadding.Medium.value),
            cardList = banners.toBannerList(),
            cardWidth = scaledDp(322f),
            imageHeight = scaledDp(128f),
            isEnabled = editMode,
            isLoading = isLoading,
            onCardClick = { id -> onPromoBannerClickAction(id) }
        )
    }
    Text(
        text = stringResource(R.string.our_food_offering),
        color = greyColor(),
        style = HeadingFontStyle.Heading3.textStyle
    )
    Spacer(modifier = Modifier.height(DsPadding.Medium.value))
    // Both food cards use fixed ids and the same BIG type and aspect ratio, so they render at
    // matching sizes.
    val altModel = TalriRaUiModel(
        id = "ALT",
        title = stringResource(R.string.alt_stazione_del_gusto),
        image = R.drawable.ds_alt_stazione_del_gusto_homepage_img
    )
    DsTalriRa(
        uiModel = altModel,
        type = DsTalriRaType.BIG,
        aspectRatio = 2.6384616f,
        enabled = editMode,
        onClick = { onAltBannerClickAction() }
    )
    Spacer(modifier = Modifier.height(DsPadding.Medium.value))
    val cafeModel = TalriRaUiModel(
        id = "ENICAFE",
        title = stringResource(R.string.enilive_cafe),
        image = R.drawable.ds_card_promo_image_eni_live_cafe
    )
    DsTalriRa(
        uiModel = cafeModel,
        type = DsTalriRaType.BIG,
        aspectRatio = 2.6384616f,
        enabled = editMode,
        onClick = { onCafeBannerClickAction() }
    )
    Spacer(modifier = Modifier.height(DsPadding.Medium.value))
}
