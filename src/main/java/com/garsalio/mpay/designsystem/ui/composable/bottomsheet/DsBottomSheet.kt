/*
 * Shows a modal bottom sheet whose size and handle depend on a BottomSheetMode. Full-screen sheets
 * fill the available space, while wrap-content sheets size to their content and get a drag handle.
 * Both are pushed down by topPadding. An optional top bar built from the title and slots sits
 * above the caller's content, and dismissal is reported through onDismiss.
 */
package com.garsalio.mpay.designsystem.ui.composable.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ui.composable.CustomTopBar

import app.resources.Colors

import model.ProgressState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DsBottomSheet(
  modifier: Modifier = Modifier,
  modifierSurface: Modifier = Modifier,
  sheetState: SheetState,
  mode: BottomSheetMode,
  topPadding: Dp = 72.dp,
  background: Color = Colors.backgroundColor(),
  topBarLeadingContent: @Composable (() -> Unit)? = null,
  topBarTrailingContent: @Composable (() -> Unit)? = null,
  topBarTitleText: String? = null,
  onDismiss: () -> Unit,
  content: @Composable ColumnScope.() -> Unit,
) {
  ModalBottomSheet(
    modifier = modifier.then(
      when (mode) {
        // In both branches the top padding follows the size modifier, leaving a gap of topPadding
        // (72.dp by default) above the sheet content.
        BottomSheetMode.FULL_SCREEN -> Modifier.fillMaxSize().padding(top = topPadding)
        BottomSheetMode.WRAP_CONTENT -> Modifier.wrapContentSize().padding(top = topPadding)
      }
    ),
    sheetState = sheetState,
    dragHandle = {
      if (mode == BottomSheetMode.WRAP_CONTENT) {
        // Full-screen sheets get an empty lambda here, so they show no handle.
        BottomSheetDragHandleView(background)
      }
    },
    onDismissRequest = onDismiss,
    content = {
      Column {
        // The leading and trailing slots are used only when a title is given. Without one, no top
        // bar is drawn even if slots are set.
        if (topBarTitleText != null) {
          CustomTopBar(
            state = ProgressState(topBarLeadingContent, topBarTrailingContent, topBarTitleText!!),
            backgroundColor = background,
            false
          )
        }
        // weight(1f, false) caps the content at the height left under the top bar without forcing
        // it to fill that height.
        Column(
          modifier = modifierSurface.weight(1f, false)
        ) {
          content()
        }
      }
    }
  )
}

@Composable
fun BottomSheetDragHandleView(color: Color) {
  Row(
    Modifier
      .fillMaxWidth()
      .background(color),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Center
  ) {
    // A pill DsPadding.ExtraLarge wide and DsPadding.Mini tall, offset DsPadding.Mini from the
    // top, centred on a row tinted with the sheet background.
    Box(
      modifier = Modifier
        .padding(top = DsPadding.Mini.value)
        .size(width = DsPadding.ExtraLarge.value, height = DsPadding.Mini.value)
        .background(
          Colors.mediumGreyColor(),
          RoundedCornerShape(2.dp)
        )
    )
  }
}
