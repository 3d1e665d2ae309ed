/*
 * Small Android helpers: hiding the soft keyboard for a text field, reading the Settings.Secure
 * ANDROID_ID, parsing HTML strings into Spanned text, and styling an SDK activity's window from
 * SDKParams colors.
 */
package com.android.sdk.agiprima.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.main.base.BaseActivity
import com.android.sdk.agiprima.sdk.SDKParams
import com.google.android.material.textfield.TextInputEditText

object AppUtils {
fun hideKeyboard(view: TextInputEditText, context: Context) = with(view) {
    // If the input service is missing, the call does nothing; the view's own window token picks
    // the window to hide from.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(this.windowToken, 0)
}

@SuppressLint("HardwareIds")
fun getAndroidId(context: Context): String? =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

val String.fromHtml: Spanned
    get() = Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)

fun applyWindowStyle(activity: BaseActivity<*, *>, dark: Boolean) = with(activity) {
    // This flag is what lets the transparent statusBarColor below take effect.
    this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    this.window.statusBarColor = Color.TRANSPARENT
    this.window.setBackgroundDrawable(
        when {
            dark -> ContextCompat.getDrawable(this, R.color.black)
            else -> SDKParams.colors?.navBarColor
        }
    )
}
}
