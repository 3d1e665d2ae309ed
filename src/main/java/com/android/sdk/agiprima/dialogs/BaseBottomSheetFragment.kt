/*
 * Base bottom-sheet dialog fragment that fixes the lifecycle, so subclasses only supply a content
 * view and set it up. onCreateView delegates to createContentView, and onViewCreated then calls
 * setupViews, so the views exist before setup runs. Each time the dialog is shown, its sheet is
 * expanded, fitted to its content and given a transparent container. showError offers subclasses a
 * modal alert.
 */
package com.android.sdk.agiprima.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.utils.ApiErrorMessages
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): ConstraintLayout
    abstract fun setupViews()

    /**
     * Final so every subclass gets the bottom-sheet theme, which is set here before the dialog is
     * created.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_BottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setOnShowListener {
                configureBottomSheet(dialog, it)
            }
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createContentView(inflater, container)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * The message comes from ApiErrorMessages for the given error, and the dialog closes only
     * through its button. requireContext throws if the fragment is not attached.
     */
    fun showError(error: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.label_attention)
            .setMessage(ApiErrorMessages.getErrorMessage(error))
            .setNeutralButton(R.string.button_close, null)
            .setCancelable(false)
            .show()
    }

    companion object {
        private fun configureBottomSheet(dialog: Dialog, di: DialogInterface?) {
            val bSheetDialog = di as BottomSheetDialog
            val bottomSheetContainer = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val sheetBehavior = bSheetDialog.behavior
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            sheetBehavior.isFitToContents = true
            bottomSheetContainer.setBackgroundResource(android.R.color.transparent)
            // Requests a layout two levels above the sheet container after its state and
            // background have changed.
            bottomSheetContainer.parent.parent.requestLayout()
        }
    }

}
