/*
 * Shows a catalog of service products for the type named in the launching intent. When content is
 * ready it reads that type, sets a toolbar with a close button, and then requests the catalog.
 * SettingsCatalogCallback stores the returned products in catalogProducts and asks for the screen
 * to be shown. ComposableContent draws nothing until catalogProducts is non-null, and it picks the
 * header title and paragraph from catalogType.
 */
package com.garsalio.mpay.activity.services

import androidx.compose.runtime.Composable
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.designsystem.ui.composable.DsCloseButton
import com.garsalio.mpay.library.network.message.model.CatalogCategoryListProduct
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetSettingsCatalogRequest
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetSettingsCatalogResponse
import com.garsalio.mpay.ui.composable.services.ServiceCatalogMenuActivityScreen
import app.network.ResponseListener
import model.ProgressState

class ServiceCatalogMenuActivity : BaseComposeActivity() {

    /**
     * Stays null when the intent lacks the catalog type extra, and in that case requestCatalog
     * sends nothing.
     */
    private var catalogType: String? = null

    /**
     * Null means the catalog is not loaded yet; an empty list means the request ended in
     * deliverResult.
     */
    private var catalogProducts: List<CatalogCategoryListProduct>? = null

    @Composable
    override fun ComposableContent() {
        // The early return keeps the screen blank while loading, and also when a successful
        // response carries no product list.
        val products = catalogProducts ?: return
        val (title, description) = getHeaderTexts()
        ServiceCatalogMenuActivityScreen(
            title = title,
            paragraph = description,
            settingsCategoryLists = products,
        )
    }

    override fun onContentReady() {
        readCatalogTypeFromIntent()
        initToolBar()
        requestCatalog()
    }

    inner class SettingsCatalogCallback :
        ResponseListener<GetSettingsCatalogResponse>() {
        override fun deliverResult(
            response: GetSettingsCatalogResponse?,
            messageId: String?,
        ) {
            handleErrorResponsePopup(response, messageId)
            // An empty list, rather than null, lets the screen still render, with its headers and
            // no categories.
            this@ServiceCatalogMenuActivity.catalogProducts = emptyList()
            showComposableContent()
        }

        override fun onSuccess(response: GetSettingsCatalogResponse?) {
            this@ServiceCatalogMenuActivity.catalogProducts =
                response?.body?.productList
            showComposableContent()
        }

        override fun hideProgress() {
            hideLoader()
        }

        override fun onRequestQueued() {
            showLoader()
        }
    }

    override fun handleBack() = finish()

    override fun finish() {
        super.finish()
    }

    override fun getScreenTitle(): String? = localClassName

    private fun readCatalogTypeFromIntent() {
        catalogType =
            if (intent.hasExtra("com.garsalio.mpay.CATALOG_TYPE")) {
                intent.getStringExtra("com.garsalio.mpay.CATALOG_TYPE")
            } else {
                finish()
                return
            }
    }


    private fun requestCatalog() {
        catalogType?.let { type ->
            helper.getSettingsCatalog(
                GetSettingsCatalogRequest().apply {
                    this.type = type
                },
                SettingsCatalogCallback(),
            )
        }
    }

    /**
     * ALT and ENICAFE map to their own title and paragraph strings; any other value, including
     * null, yields two empty strings.
     */
    private fun getHeaderTexts(): Pair<String, String> {
        return when (catalogType) {
            "ALT" ->
                resources.getString(R.string.catalog_menu_activity_alt_title) to
                        resources.getString(R.string.catalog_menu_activity_alt_paragraph)

            "ENICAFE" ->
                resources.getString(R.string.catalog_menu_activity_enilive_cafe_title) to
                        resources.getString(R.string.catalog_menu_activity_enilive_cafe_paragraph)

            else -> "" to ""
        }
    }

    private fun initToolBar() {
        val title =
            resources.getString(R.string.enilivecafe_first_card_title_landing)
        setProgressState(
            ProgressState(
                trailingContent = {
                    DsCloseButton(onClick = { finish() })
                },
                title = title
            )
        )
    }
}
