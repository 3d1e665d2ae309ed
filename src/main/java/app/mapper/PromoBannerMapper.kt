/*
 * Maps promo banners to promo card UI models, parsing hex color strings into Compose colors.
 */
package app.mapper

import androidx.compose.ui.graphics.Color
import app.designsystem.model.DsCardPromoUiModel
import com.garsalio.mpay.library.network.message.model.PromoBanner

/**
 * Text color is fixed at FFFFFFFF. backgroundColor goes through hexToLong, which throws on a
 * non-hex string, and Color(Long) reads the result as ARGB, so FF0000FF is opaque blue.
 */
@OptIn(ExperimentalStdlibApi::class)
fun PromoBanner.toBanner(): DsCardPromoUiModel<Long> =
    DsCardPromoUiModel(
        id = id,
        title = title,
        description = text,
        textColor = Color("FFFFFFFF".hexToLong()),
        image = image,
        backgroundColor = Color(backgroundColor.hexToLong()),
        key = tag
    )

fun List<PromoBanner>.toBannerList(): List<DsCardPromoUiModel<Long>> = map { it.toBanner() }
