/*
 * Renders a scrolling recap of a finished post-paid refuel and lets the user confirm or cancel it.
 * PostPaidRecapView reads the station, the pump and the transaction from the
 * TransactionDataCollector. It stacks a heading, a station card, a product card and an amount
 * card, then the buttons. Only the first refuel entry of the transaction drives the product card,
 * and its product code is looked up in productTagMap to get a localized label and a tag style. The
 * enabled flag goes to all three cards, while the two callbacks reach only the bottom buttons.
 */
package com.garsalio.mpay.ui.composable.refuel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.TextLinkFontStyle
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import com.garsalio.mpay.designsystem.ui.composable.DsTagStyle
import com.garsalio.mpay.library.model.TransactionDataCollector
import com.garsalio.mpay.library.network.message.model.Transaction

import format.Formatters

import app.resources.Colors

/**
 * Keys are upper-case product codes, because productLabelAndStyle upper-cases the incoming id
 * before the lookup. Each value pairs a string resource for the label with the tag style used to
 * draw it.
 */
private val productTagMap =
    mapOf(
        "HV" to Pair(R.string.hvolution, DsTagStyle.HVOlution),
        "GG" to Pair(R.string.diesel, DsTagStyle.Diesel),
        "BD" to Pair(R.string.diesel_plus, DsTagStyle.DieselPlus),
        "SP" to Pair(R.string.super_oil, DsTagStyle.Super),
        "BS" to Pair(R.string.super_plus, DsTagStyle.SuperPlus),
        "GP" to Pair(R.string.gpl, DsTagStyle.GPL),
        "HY" to Pair(R.string.hydrogen, DsTagStyle.Hydrogen),
        "MT" to Pair(R.string.metano, DsTagStyle.Metano),
    )

@Composable
fun PostPaidRecapView(
    modifier: Modifier,
    transactionDataCollector: TransactionDataCollector,
    enabled: Boolean = false,
    onClickRefuelCancel: () -> Unit,
    onClickRefuelConfirm: () -> Unit,
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The transaction is read once and shared by the product and amount cards. It may be null,
        // and both of those composables handle that case themselves.
        val transaction = transactionDataCollector.transaction
        TopContent()
        StationContent(transactionDataCollector = transactionDataCollector, enabled = enabled)
        RefuelContent(transaction = transaction, enabled = enabled)
        AmountContent(transaction = transaction, enabled = enabled)
        Spacer(modifier = Modifier.weight(1f))
        Spacer(modifier = Modifier.height(DsPadding.Medium.value))
        BottomButtons(onConfirm = onClickRefuelConfirm, onCancel = onClickRefuelCancel)
    }
}

@Composable
private fun TopContent() {
    Text(
        text = stringResource(R.string.post_paid_done_question),
        style = HeadingFontStyle.Heading1.textStyle,
    )
    Spacer(modifier = Modifier.height(DsPadding.Small.value))
    Text(
        text = stringResource(R.string.post_paid_done_text),
        style = ParagraphFontStyle.ParagraphDefault.textStyle,
    )
}

@Composable
private fun StationContent(
    transactionDataCollector: TransactionDataCollector,
    enabled: Boolean = false,
) {
    // The station block, including its leading spacer, is skipped entirely when no station is set.
    // If only the pump is missing, the tag is formatted with an empty string in place of the pump
    // number.
    transactionDataCollector.station?.let { station ->
        Spacer(modifier = Modifier.height(DsPadding.Large.value))
        DsCardStandardList(
            title = stringResource(R.string.eni_live_station),
            image = R.drawable.ds_fuel_blue_icon,
            description = station.locationData.address,
            enabled = enabled,
            endContent =
                ContentItem.TagItem(
                    stringResource(
                        R.string.pump_number,
                        transactionDataCollector.pump?.number ?: "",
                    ),
                ),
        )
    }
}

@Composable
private fun RefuelContent(
    transaction: Transaction?,
    enabled: Boolean = false,
) {
    Spacer(modifier = Modifier.height(DsPadding.Medium.value))
    // Only the first refuel entry is used. The chain yields null when there is no transaction,
    // refuel list or productId, and in that case the product card is not shown.
    val pairLabelStyle =
        transaction
            ?.refuel
            ?.get(0)
            ?.productId
            ?.let { productLabelAndStyle(productId = it) }
    val quantity = transaction?.refuel?.get(0)?.fuelQuantity
    // The quantity label is built even when the card ends up hidden, and quantity may be null when
    // it is passed to the formatter.
    val quantityLabel =
        stringResource(
            R.string.oil_refuel_quantity_label,
            Formatters.formatDecimalComma(quantity),
        )
    pairLabelStyle?.let {
        DsCardStandardList(
            title = stringResource(R.string.product),
            image = R.drawable.ds_oil_blue_icon,
            description = quantityLabel,
            enabled = enabled,
            endContent = createDsCardEndContent(it),
        )
    }
}

@Composable
private fun AmountContent(
    transaction: Transaction?,
    enabled: Boolean = false,
) {
    Spacer(modifier = Modifier.height(DsPadding.Medium.value))
    DsCardStandardList(
        title = stringResource(R.string.amount),
        image = R.drawable.ds_euro_blue_icon,
        enabled = enabled,
        endContent =
            ContentItem.TextItem(
                transaction?.amount?.takeIf { it > 0 }
                    ?.let {
                        Formatters.formatCentsWithUnitComma(
                            it,
                            stringResource(R.string.euro),
                        )
                    } ?: "",
            ),
    )
}

@Composable
private fun ColumnScope.BottomButtons(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    DsButton(
        text = stringResource(R.string.confirm),
        modifier = Modifier.fillMaxWidth(),
        onClick = onConfirm,
    )
    Spacer(modifier = Modifier.height(DsPadding.Medium.value))
    // The cancel action is a clickable text link rather than a button. Its padding is applied
    // after clickable, so the padded area also responds to taps.
    Text(
        text = stringResource(R.string.my_refuel_cancel_cta_text),
        color = Colors.darkRedColor(),
        modifier =
            Modifier
                .align(Alignment.CenterHorizontally)
                .clickable { onCancel() }
                .padding(DsPadding.Small.value),
        style = TextLinkFontStyle.TextLinkBig.textStyle,
    )
    Spacer(modifier = Modifier.height(DsPadding.Medium.value))
}

@Composable
private fun createDsCardEndContent(pairLabelStyle: Pair<String, DsTagStyle?>): ContentItem? {
    val style = pairLabelStyle.second
    // A non-null style means the code was found in productTagMap, so it is shown as a styled tag.
    // For example, "hv" becomes the hvolution label drawn with the HVOlution tag style.
    return if (style != null) {
        ContentItem.TagItem(text = pairLabelStyle.first, tagStyle = style)
    } else {
        when {
            // Codes not in the map only get an end element when they read "AD" in any case, and
            // that element is the adblue badge icon. Any other unknown code, such as "XX", leaves
            // the card with no end content.
            pairLabelStyle.first.uppercase() == "AD" -> ContentItem.IconItem(R.drawable.img_adblue_badge, null)
            else -> null
        }
    }
}

@Composable
private fun productLabelAndStyle(productId: String) =
    productTagMap[productId.uppercase()]?.let {
        Pair(
            first = stringResource(it.first),
            second = it.second,
        )
    } ?: Pair(productId, null)
