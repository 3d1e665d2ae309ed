/*
 * Maps a notification category, uppercased with the default locale so matching ignores case, to a
 * localized tag label and an optional icon drawable.
 */
package com.garsalio.mpay.ui.composable.notifications

import androidx.compose.runtime.Composable
import com.garsalio.enilive.R
import androidx.compose.ui.res.stringResource
import java.util.Locale

@Composable
fun getStringFromNotificationType(category: String?): String {

    // Null or unrecognised categories fall back to the same label as INFO.
    return when (category?.uppercase(Locale.getDefault())) {
        "PARTNER" -> stringResource(R.string.partner)
        "ENI" -> stringResource(R.string.eni)
        "INFO" -> stringResource(R.string.notification_type_app_enilive)
        "MULTICARD" -> stringResource(R.string.multicard)
        else -> stringResource(R.string.notification_type_app_enilive)
    }
}


/**
 * Not composable, so it can be called outside composition; null or unrecognised categories return
 * null.
 */
fun getCategoryIconRes(category: String?): Int? = when (category?.uppercase(Locale.getDefault())) {
    "PARTNER" -> R.drawable.ic_star_notification_blue
    "ENI" -> R.drawable.ic_eni_notification_blue
    "INFO" -> R.drawable.ic_info_notification_blue
    "MULTICARD" -> R.drawable.ic_eni_logo_notification

    else -> null
}
