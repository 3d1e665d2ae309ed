/*
 * Shows one Notification read from the launching intent. onCreate reads the serialized extra
 * before showing the composable content. ComposableContent draws NotificationDetail only when a
 * notification was found, so a missing extra draws nothing. Links open through AppUtils.openUrl,
 * and buttons call PopupButton.handleClick with this activity. onContentReady sets a toolbar with
 * a back button and the localized notifications title.
 */
package com.garsalio.mpay.activity

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.ui.composable.backButton
import com.garsalio.mpay.library.network.message.model.Notification
import com.garsalio.mpay.library.network.message.model.PopupButton
import com.garsalio.mpay.ui.composable.notifications.NotificationDetail
import com.garsalio.mpay.utility.AppUtils
import model.ProgressState

class NotificationDetailActivityV2 : BaseComposeActivity () {
    /**
     * This stays null when the intent lacks the extra. It is set once in onCreate.
     */
    private var notification: Notification? = null

    override fun getScreenTitle(): String? {
        return this.localClassName
    }

    override fun initToolbar() {
        val toolbarTitle = getString(R.string.notifications_title)
        setProgressState(
            ProgressState(
                leadingContent = {
                    backButton(
                        onClick = { handleBack() }
                    )
                },
                title = toolbarTitle
            )
        )
    }

    @Composable
    override fun ComposableContent() {
        notification?.let {
            NotificationDetail(
                notification = it,
                openUrl = { link -> AppUtils.openUrl(this, link) },
                onClickButton = ::onClickButton
            )
        }
    }

    fun onClickButton(button: PopupButton) {
        button.handleClick(this)
    }

    override fun onContentReady() {
        initToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra("com.garsalio.enilive.NOTIFICATION")) {
            // Android 13 and newer use the typed getSerializableExtra overload; older versions use
            // the untyped call and cast the result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                notification =
                    intent.getSerializableExtra("com.garsalio.enilive.NOTIFICATION", Notification::class.java)
            else
                notification = intent.getSerializableExtra("com.garsalio.enilive.NOTIFICATION") as Notification
        }
        // This runs after notification is assigned. The field is a plain var, not Compose state,
        // so a later assignment would not redraw the content.
        showComposableContent()
    }
}
