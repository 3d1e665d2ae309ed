/*
 * Displays one voucher read from the launching intent and lets the user copy its code to the
 * clipboard. On content ready, the voucher is loaded, the toolbar title is chosen from its class
 * type, and the screen is shown. The nullable voucher field is the state these steps share, and
 * the activity finishes when it holds nothing.
 */
package com.garsalio.mpay.activity.voucher

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast

import androidx.compose.runtime.Composable

import com.garsalio.enilive.R
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.designsystem.ui.composable.backButton
import com.garsalio.mpay.library.network.message.model.Voucher
import com.garsalio.mpay.ui.composable.voucher.VoucherDetailActivityScreen

import model.ProgressState

/**
 * Shows the details of the voucher passed in the intent and lets the user copy its code.
 */
class VoucherDetailActivity : BaseComposeActivity() {

    private var voucher:Voucher? = null
    override fun getScreenTitle(): String = localClassName

    /**
     * Finishes the activity when the extra is absent or yields null, leaving the voucher field
     * null.
     */
    fun loadVoucherFromIntent(intent: Intent) {
        if (intent.hasExtra("com.garsalio.mpay.voucher")) {
            // API 33 and later use the typed overload; older levels use the untyped call plus a
            // cast.
            voucher = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("com.garsalio.mpay.voucher", Voucher::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("com.garsalio.mpay.voucher") as Voucher
            }
            if (voucher == null) {
                finish()
            }
        } else {
            finish()
        }
    }

    @Composable
    override fun ComposableContent() {
        voucher?.let {
            VoucherDetailActivityScreen(voucher = it, onCopyButtonClick = { copyVoucherCode(it) } )
        }?: run {
            // We finish the activity in this case
            finish()
        }
    }

    fun copyVoucherCode(voucher: Voucher) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Vouchers of class type "VOUCHER_PARTNER" copy their serial; every other class type
        // copies voucherOffusc.
        val clip : ClipData = ClipData.newPlainText("copy_text",
            if(voucher.classType != "VOUCHER_PARTNER") voucher.voucherOffusc else
                voucher.serial
        )
        clipboard.setPrimaryClip(clip)
        Toast.makeText(applicationContext, getString(R.string.voucher_code_copied), Toast.LENGTH_SHORT).show()
    }

    fun setupToolBar() {
        // With no voucher loaded, the title is empty.
        val voucherType = voucher?.let { if(it.classType=="VOUCHER_PARTNER") resources.getString(R.string.voucher_type_partner) else resources.getString(R.string.voucher_type_enilive) } ?: ""
        setProgressState(ProgressState(title = voucherType,
            leadingContent = {
                backButton({ handleBack() })
            }))
    }

    override fun onContentReady() {
        // Loading must come first because setupToolBar and ComposableContent both read the voucher
        // field.
        loadVoucherFromIntent(intent)
        setupToolBar()
        showComposableContent()
    }
}
