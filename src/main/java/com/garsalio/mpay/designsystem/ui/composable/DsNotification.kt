/*
 * Renders a notification row that can be swiped sideways, with an action panel behind it on each
 * side. NotificationItem gives its outer Box horizontal anchoredDraggable on three anchors. The
 * drag offset shifts NotificationItemContent over a Row that holds the two ActionBackgroundContent
 * panels. A LaunchedEffect keyed on that offset calls the matching ActionItem.onActionReveal once
 * the offset gets within 1 px of an outer anchor, then animates back to Settled. Two flags block
 * repeat calls until the offset returns to exactly zero. Each panel is clickable only while the
 * state's currentValue is a revealed anchor, and it shows its ActionUiContent only while the
 * offset is non-zero.
 */
package com.garsalio.mpay.designsystem.ui.composable

import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsalio.mpay.designsystem.DsIconSize
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import designsystem.image.DsImage
import resources.R
import app.resources.Colors
import ui.getProportionalDp
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@Composable
fun NotificationItemContent(
    icon: Any,
    title:String,
    text:String,
    date: String,
    isRead: Boolean,
    isSelected: Boolean,
    isEnabled: Boolean,
    onOptionClick: () -> Unit,
    onNotificationClick: () -> Unit) {
    // Holds the title's layout only while isSelected is true, so the drawBehind block below has
    // lines to underline; otherwise it stays null and nothing is drawn.
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    val isReadText = if (isRead) stringResource(R.string.alt_read) else stringResource(R.string.alt_not_read)
    // Title, read state, body and date go into one formatted string that becomes the column's only
    // accessibility description.
    val alt = stringResource(R.string.alt_text_notification, title, isReadText, text, date)
    // The whole row, padding included, takes onNotificationClick; the IconButton at the end
    // handles its own clicks.
    Row(
        modifier = Modifier
            .background(color = Colors.whiteColor())
            .fillMaxSize()
            .clickable { onNotificationClick() }
            .padding(horizontal = DsPadding.Medium.value),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clearAndSetSemantics drops the semantics of the texts inside, so a screen reader reads
        // the column as the single alt string; the option button sits outside this column and
        // stays separately reachable.
        Column(
            modifier = Modifier
                .clearAndSetSemantics { contentDescription = alt }
                .weight(1f)
        ) {
            // Header row
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Box stacks the unread dot on the icon's top-end corner, pushed 2 dp right
                // and 3 dp up, with a 1 dp white ring around it.
                Box(modifier = Modifier.padding(end = DsPadding.Small.value)) {
                    DsImage(icon, null, contentScale = ContentScale.Crop)
                    // Unread indicator
                    if (!isRead) {
                        Box(
                            Modifier
                                .size(10.dp)
                                .align(Alignment.TopEnd)
                                .offset(2.dp, (-3).dp)
                                .border(1.dp, Colors.whiteColor(), CircleShape)
                                .background(Colors.unreadDotColor(), CircleShape)
                        )
                    }
                }
                Text(
                    text = title,
                    modifier = Modifier
                        .drawBehind {
                            // For each laid-out line, draws a 4 dp stroke from the line's left
                            // edge to its right edge at the line bottom minus 4 sp, giving a band
                            // that sits over the lower part of the glyphs.
                            textLayoutResult?.let { layoutResult ->
                                val stroke = 4.dp.toPx()
                                val verticalOffset = 4.sp.toPx()

                                repeat(layoutResult.lineCount) { lineIndex ->
                                    val startX = layoutResult.getLineLeft(lineIndex)
                                    val endX = layoutResult.getLineRight(lineIndex)
                                    val baseline = layoutResult.getLineBottom(lineIndex) - verticalOffset

                                    val path = Path().apply {
                                        moveTo(startX, baseline)
                                        lineTo(endX, baseline)
                                    }

                                    drawPath(
                                        path = path,
                                        color = Color(255, 211, 0),
                                        style = Stroke(width = stroke)
                                    )
                                }
                            }
                        },
                    color = Colors.defaultGreyColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    onTextLayout = { layoutResult->
                        textLayoutResult = when {
                            // Writing the state here triggers a redraw, so toggling isSelected
                            // adds or removes the underline once the title is laid out again.
                            isSelected -> layoutResult
                            else -> null
                        }
                    },
                    style = LabelFontStyle.Label3Bold.textStyle
                )
            }
            Spacer(modifier = Modifier.height(DsPadding.Mini.value))
            Text(
                text = text,
                color = Colors.defaultGreyColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = ParagraphFontStyle.ParagraphSmall.textStyle
            )
            Spacer(modifier = Modifier.height(DsPadding.Mini.value))
            Text(
                text = date,
                color = Colors.dateTextColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LabelFontStyle.Label4Semibold.textStyle
            )
        }
        Spacer(modifier = Modifier.width(DsPadding.Medium.value))
        //Option
        IconButton(
            onClick = { onOptionClick() }
        ) {
            Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
        }
    }
}
@Composable
fun NotificationItem(
    modifier: Modifier = Modifier,
    icon: Any,
    title:String,
    text:String,
    date: String,
    isRead: Boolean,
    isSelected: Boolean=false,
    isEnabled: Boolean=false,
    leftActionItem: ActionItem,
    rightActionItem: ActionItem,
    onOptionClick: () -> Unit,
    onNotificationClick: () -> Unit) {

	// Converting density × 124 px back to dp gives 124 dp on any screen (density 2.0: 248 px
	// becomes 124 dp), and that value goes through getProportionalDp.
	val itemHeight: Dp = getProportionalDp(with(LocalDensity.current) { (density * 124f).toDp() })
	val density = LocalDensity.current
	// The swipe distance in pixels equals the row height, so a full reveal moves the content by
	// one panel width. For example, 124 dp at density 3.0 gives 372 px.
	val maxSwipeDistance = remember(density, itemHeight) { with(density) { itemHeight.toPx() } }
	val swipeableState = remember { mutableIntStateOf(0) }
	// A positive offset (drag toward the end) uncovers the left panel, and a negative offset
	// uncovers the right one.
	val anchors: DraggableAnchors<SwipeAnchors> = remember(maxSwipeDistance) {
		DraggableAnchors {
			SwipeAnchors.LeftActionRevealed at maxSwipeDistance
			SwipeAnchors.Settled at 0f
			SwipeAnchors.RightActionRevealed at -maxSwipeDistance
		}
	}
	val decayAnimationSpec = rememberSplineBasedDecay<Float>()
	// Created once without keys, so it keeps the first anchors and density. On release,
	// positionalThreshold picks the next anchor once half the gap is covered: 186 px of a 372 px
	// gap. velocityThreshold lets a fling faster than 100 dp per second pick the next anchor
	// sooner.
	val anchoredDraggableState = remember {
		AnchoredDraggableState(
			initialValue = SwipeAnchors.Settled,
			anchors= anchors,
			positionalThreshold = { distance -> distance * 0.5f },
			velocityThreshold = { with(density) { 100.dp.toPx() } },
			snapAnimationSpec = tween(durationMillis = 150),
			decayAnimationSpec = decayAnimationSpec
		)
	}
	// State to track if an action has already been triggered
	var leftActionTriggered by remember { mutableStateOf(false) }
	// The flags make each reveal call onActionReveal once, even though the effect below reruns on
	// every offset change.
	var rightActionTriggered by remember { mutableStateOf(false) }
	// The settle animations run in this scope rather than the effect's. The effect restarts each
	// time the offset moves, which would cancel an animation launched inside it.
	val scope = rememberCoroutineScope()

	LaunchedEffect(anchoredDraggableState.offset) {
		// The 1 px margin lets an offset that settles just short of the anchor still count. With
		// 372 px, anything at or beyond ±371 triggers.
		val threshold = maxSwipeDistance - 1f
		if (anchoredDraggableState.offset >= threshold && !leftActionTriggered) {
			leftActionTriggered = true
			rightActionTriggered = false
			// Triggering one side clears the other side's flag, so a later swipe the other way
			// fires even without passing through zero.
			leftActionItem.onActionReveal.invoke()
			scope.launch { anchoredDraggableState.animateTo(SwipeAnchors.Settled) }
		}
		if (anchoredDraggableState.offset <= -threshold && !rightActionTriggered) {
			rightActionTriggered = true
			leftActionTriggered = false
			rightActionItem.onActionReveal.invoke()
			scope.launch { anchoredDraggableState.animateTo(SwipeAnchors.Settled) }
		}
		// The flags reset only at exactly 0f, which is the Settled anchor that both animateTo
		// calls return to.
		if (anchoredDraggableState.offset == 0f) {
			leftActionTriggered = false
			rightActionTriggered = false
		}
	}

	// The drag gesture sits on the outer Box, so the covered panels and the content all move with
	// the same state.
	Box(
		modifier = modifier
			.height(itemHeight)
			.wrapContentSize()
			.anchoredDraggable(
				state = anchoredDraggableState,
				orientation = Orientation.Horizontal
			),
		contentAlignment = Alignment.Center
	) {

		// SpaceBetween puts the left panel at the start and the right panel at the end. Being
		// declared before the content Box, they are drawn beneath it.
		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.SpaceBetween
		) {
			// Pannello per l'azione a sinistra
			ActionBackgroundContent(
				itemHeight,
				swipeableState,
				anchoredDraggableState,
				Alignment.CenterEnd,
				actionItem = leftActionItem
			)
			// Pannello per l'azione a destra
			ActionBackgroundContent(
				itemHeight,
				swipeableState,
				anchoredDraggableState,
				Alignment.CenterStart,
				actionItem = rightActionItem
			)
		}
		// Contenuto principale spostato dal trascinamento
		Box(
			modifier = Modifier
				.onGloballyPositioned { swipeableState.intValue = it.size.height }
				.offset { IntOffset(anchoredDraggableState.requireOffset().roundToInt(), 0) }
		) {
			// The offset lambda is read during placement, so dragging moves this content without
			// recomposing NotificationItemContent.
			NotificationItemContent(
				icon= icon,
				title= title,
				text= text,
				date = date,
				isRead = isRead,
				isSelected = isSelected,
				isEnabled = isEnabled,
				onOptionClick = onOptionClick,
				onNotificationClick = onNotificationClick
			)
		}

	}
}
/**
 * width sets both sides through size, so each panel is a square as wide as the row is tall.
 */
@Composable
private fun ActionBackgroundContent(
	width: Dp,
	swipeableState: MutableIntState,
	anchoredDraggableState: AnchoredDraggableState<SwipeAnchors>,
	contentAlignment: Alignment,
	actionItem: ActionItem
) {
	val actionModifier = Modifier
		.size(width)
		.then(actionItem.actionBackgroundColors?.let {
			// Each colour resource in the list becomes a stop of a left-to-right gradient.
			Modifier.background(brush = Brush.horizontalGradient(it.map { colorResource(it) }))
		} ?: Modifier)
		.then(actionItem.actionBackgroundColor?.let {
			// When both fields are set, this solid background is drawn after the gradient and
			// covers it. When neither is set, the panel has no background.
			Modifier.background(color = colorResource(it))
		} ?: Modifier)
		.then(
			// Clickable only while an action is revealed
			if (anchoredDraggableState.currentValue == SwipeAnchors.LeftActionRevealed || anchoredDraggableState.currentValue ==SwipeAnchors.RightActionRevealed)
				Modifier.clickable {
					// The click is attached only while currentValue is LeftActionRevealed or
					// RightActionRevealed, so a panel in the Settled state ignores taps.
					actionItem.onActionClick.invoke()
				}
			else
				Modifier
		)

	Box(modifier= actionModifier, contentAlignment = contentAlignment) {
		// Both branches show the same content, so the label appears on either panel whenever the
		// row is offset in either direction. At offset zero the panel is empty.
		when{
			anchoredDraggableState.offset > 0 -> {
				ActionUiContent(actionItem.actionText, actionItem.actionIcon, actionItem.actionContentColor)
			}
			anchoredDraggableState.offset < 0 -> {
				ActionUiContent(actionItem.actionText, actionItem.actionIcon, actionItem.actionContentColor)
			}
			else -> {

			}
		}
	}
}

@Composable
private fun ActionUiContent(text: String, iconRes: Int, colorRes: Int) {
	// The icon and its label are centred in the panel, with the icon above the text.
	Column(
		modifier = Modifier.fillMaxSize(),
		verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
	) {
		// apply makes the painter `this`, so the Icon below uses the painter loaded from iconRes.
		painterResource(iconRes).apply {
			// text serves both as the icon's content description and as the visible label. The
			// same colour resource tints the icon and colours the text.
			Icon(painter = this, contentDescription = text, modifier = Modifier.size(DsIconSize.Large.value), tint = colorResource(colorRes))
			Spacer(modifier = Modifier.height(DsPadding.Small.value))
			Text(
				text,
				style = LabelFontStyle.Label3Semibold.textStyle.copy(color = colorResource(colorRes))
			)
		}
	}
}
