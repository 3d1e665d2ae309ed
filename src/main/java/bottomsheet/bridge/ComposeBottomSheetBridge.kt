/*
 * Shows Compose bottom sheets inside a classic View hierarchy, with @JvmStatic so Java can call
 * the methods directly. Each method builds a full-size ComposeView, sets its content to a sheet
 * composable and adds that view to the given root. The sheet's callbacks then detach that same
 * view from its current parent, so the overlay removes itself once closed.
 */
package bottomsheet.bridge

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.garsalio.mpay.ui.composable.bottomsheet.epipoli.CadhocInfoBottomsheetForJava
import com.garsalio.mpay.ui.composable.bottomsheet.service_landing.ShowServiceLandingBottomSheetForJava

object ComposeBottomSheetBridge {

  @JvmStatic
  fun attachCadhocBottomSheetTo(activity: Activity, rootView: ViewGroup, onDismiss: () -> Unit) {
    val composeView: ComposeView = ComposeView(activity).apply {
      // Both sides are MATCH_PARENT, so the view covers the whole root it is added to.
      layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
      )
    }
    
    composeView.setContent {
      CadhocInfoBottomsheetForJava(
        onDismiss = {
          onDismiss()
          (composeView.parent as? ViewGroup)?.removeView(composeView)
        }
      )
    }
    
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
      ShowServiceLandingBottomSheetForJava(
        serviceType = serviceType,
        headerTitle = headerTitle,
        headerIcon = iconResId,
        contentTitle = contentTitle,
        contentText = contentText,
        extraTitle = subtitle,
        extraText = note,
        buttonText = buttonText,
        onCtaCardAction = {
          onDismiss()
          (composeView.parent as? ViewGroup)?.removeView(composeView)
          onCtaCardAction()
        },
        onDismiss = {
          onDismiss()
          (composeView.parent as? ViewGroup)?.removeView(composeView)
        },
        buttonAction = {
          (composeView.parent as? ViewGroup)?.removeView(composeView)
          onAction()
        }
      )
    }
    
    rootView.addView(composeView)
  }
}
