/*
 * Demonstrates the BaseComposeActivity flow. onCreate sets a toolbar state with a back button and
 * a fixed title. ComposableContent fills the screen with a single text. onContentReady shows that
 * content and then pops a sample toast.
 */
package com.garsalio.mpay.activity

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.ui.composable.backButton
import model.ProgressState

class ExampleComposeActivity : BaseComposeActivity() {
    override fun getScreenTitle(): String {
        return this.localClassName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar's back button routes to handleBack from the base class.
        setProgressState(
            ProgressState(
                leadingContent = {
                    backButton(
                        onClick = { handleBack() }
                    )
                },
                title = "Example Title"
            )
        )
    }

    @Composable
    override fun ComposableContent() {
        androidx.compose.foundation.layout.Column(Modifier.fillMaxSize()) {
            androidx.compose.material3.Text("ComposableContent")
        }
    }

    override fun onContentReady() {
        showComposableContent()
        // The toast's onDismiss calls dismissToast, so dismissing it removes the toast through the
        // base class.
        showToast(BaseComposeActivity.DsPopupToastConfig("Title","Description lorem ipsum doloret sit amet lorem ipsum doloret sit", R.drawable.ds_circular_info_icon, onDismiss = {dismissToast()}))
    }
}
