package bottomsheet.bridge

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.garsalio.mpay.ui.composable.bottomsheet.epipoli.CadhocInfoBottomsheet
import com.garsalio.mpay.ui.composable.bottomsheet.service_landing.showServiceLandingBottomSheetForJava

object ComposeBottomSheetBridge {

  /**
   * JvmStatic lets Java call this without going through INSTANCE.
   */
  @JvmStatic
  fun attachCadhocBottomSheetTo(activity: Activity, rootView: ViewGroup, onDismiss: () -> Unit) {
    val composeView: ComposeView = ComposeView(activity).apply {
      layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
      )
    }
    
    // The sheet removes its own host view on dismiss; the safe cast makes a repeat call a no-op
    // once the view has no parent.
    composeView.setContent {
      CadhocInfoBottomsheet(
        onDismiss = {
          onDismiss()
          (composeView.parent as? ViewGroup)?.removeView(composeView)
        }
      )
    }
    
    // Each call adds a new full-size overlay, so calling again before dismissal stacks a second
    // sheet.
    rootView.addView(composeView)
  }

  @JvmStatic
  fun attachServiceLandingBottomSheetTo(
    activity: Activity,
    rootView: ViewGroup,
    serviceType: String,
    headerTitle: String,
    iconResId: Int,
    contentTitle: String,
    contentText: String,
    subtitle: String?,
    note: String?,
    buttonText: String,
    onCtaCardAction: () -> Unit,
    onDismiss: () -> Unit,
    onAction: () -> Unit
  ) {
    val composeView: ComposeView = ComposeView(activity).apply {
      layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
      )
    }
    
    composeView.setContent {
      // The CTA path calls onDismiss, detaches the view, then runs onCtaCardAction; onAction
      // detaches without ever calling onDismiss.
      showServiceLandingBottomSheetForJava(
        serviceType = serviceType,
        headerTitle = headerTitle,
        headerIcon = iconResId,
        title = contentTitle,
        contentText = contentText,
        subtitle = subtitle,
        note = note,
        ctaButtonText = buttonText,
        onCtaCardAction = {
          onDismiss()
          (composeView.parent as? ViewGroup)?.removeView(composeView)
          onCtaCardAction()
        },
        onDismissRequest = {
          onDismiss()
          (composeView.parent as? ViewGroup)?.removeView(composeView)
        },
        onAction = {
          (composeView.parent as? ViewGroup)?.removeView(composeView)
          onAction()
        }
      )
    }
    
    rootView.addView(composeView)
  }
}
