/*
 * Shows a blocking screen whose click passes the configured application id to AppUtils.openUrl,
 * and turns the back press into a no-op so the user stays on this screen.
 */
package com.garsalio.mpay.activity

import androidx.compose.runtime.Composable
import app.session2.AppSession
import com.garsalio.mpay.ui.composable.common.BlockAppScreen
import com.garsalio.mpay.utility.AppUtils

class BlockAppActivity : BaseComposeActivity() {
    override fun getScreenTitle(): String {
        return this.localClassName
    }

    fun initApplication(){
        AppUtils.openUrl(applicationContext,AppSession.getInstance().applicationSettings.application.appId)
    }

    @Composable
    override fun ComposableContent() {
        BlockAppScreen(onClick = { initApplication() })
    }

    override fun onContentReady() {
        setLightStatusBars(false)
        showComposableContent()
    }

    /**
     * Overrides the base back handling with nothing, so pressing back does nothing here.
     */
    override fun handleBack() {
        //do nothing
    }
}
