package com.garsalio.mpay.ui.composable.bottomsheet.common

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources.Colors.lightGreyColor
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.BottomSheetMode
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.DsBottomSheet
import ui.BoxWithTopShadow

/**
 * Composable function that renders a Steps [BottomSheet].
 * @param modifier The [Modifier] to be applied to the composable.
 * @param headerTitle The [String] title of the BottomSheet.
 * @param title The [String] title of the content.
 * @param subtitle The [String] subtitle of the content.
 * @param listItems The [List] of [String] items to be displayed.
 * @param sheetState The [SheetState] of the BottomSheet.
 * @param textButton The [String] text of the button.
 * @param scrollState The [ScrollState] of the BottomSheet.
 * @param onDismiss The callback function to be called when the bottom sheet is dismissed.
 */
@Composable
fun StepsBottomSheet(
  modifier: Modifier = Modifier,
  headerTitle: String,
  title: String,
  subtitle: String,
  listItems: List<String>,
  sheetState: SheetState,
  textButton: String,
  scrollState: ScrollState = rememberScrollState(),
  onDismiss: () -> Unit,
) {
  // The caller's modifier is applied to the scrollable inner column, not to the sheet. Dismissing
  // the sheet and pressing the button both run the same onDismiss callback.
  DsBottomSheet(
    sheetState = sheetState,
    mode = BottomSheetMode.WRAP_CONTENT,
    topBarTitleText = headerTitle,
    onDismiss = { onDismiss() },
    content = {
      val paddingSize = DsPadding.Medium

      Column(
        modifier =
          modifier
            .background(color = lightGreyColor())
            .padding(horizontal = paddingSize.value)
            .verticalScroll(state = scrollState),
        verticalArrangement = Arrangement.spacedBy(paddingSize.value),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // The title and subtitle sit inside the scrollable column, so they scroll away together
        // with the list instead of staying pinned.
        TitleAndDescriptionContent(title = title, description = subtitle)

        // The extra bottom padding leaves space under the last item before the button area below
        // the column.
        numberedCircleList(
          modifier = Modifier.padding(bottom = DsPadding.ExtraExtraLarge.value),
          items = listItems,
        )
      }

      // The button stays outside the scrollable column, below it
      BoxWithTopShadow(modifier = Modifier.padding(paddingSize.value)) {
        // The button has no action of its own. Pressing it only dismisses the sheet through
        // onDismiss.
        DsButton(
          modifier = Modifier.fillMaxWidth(),
          text = textButton,
          onClick = { onDismiss() },
        )
      }
    },
  )
}

@Composable
private fun TitleAndDescriptionContent(
  title: String,
  description: String,
) {
  // The outer column pads only horizontally, so the top gap above the title is added here.
  Column(
    modifier = Modifier.padding(top = DsPadding.Medium.value).fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(DsPadding.Small.value),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      text = title,
      style = HeadingFontStyle.Heading1.textStyle,
    )

    Text(
      text = description,
      style = ParagraphFontStyle.ParagraphDefault.textStyle,
    )
  }
}
