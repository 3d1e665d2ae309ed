/*
 * Renders a station services screen on a light grey background: a scrolling list holds a
 * table-booking card, a click-and-get card that changes with the station's enabled state, three
 * delivery-service rows and a terms paragraph with clickable links. Tapping a delivery row stores
 * its dialog type in remembered state, and while that state is non-null one bottom sheet shows
 * account content for that type. Opening from the sheet launches the matching external app with
 * the current context. Dismissing, opening or going back all reset the state to null, which
 * removes the sheet.
 */
package com.garsalio.mpay.ui.composable.services

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardListStyle
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.BottomSheetMode
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.DsBottomSheet
import com.garsalio.mpay.library.network.message.model.alt.AltStation
import com.garsalio.mpay.ui.model.GoToAccountDialogType
import com.garsalio.mpay.utility.ExternalAppLauncher
import gotoaccount.GoToAccountContent
import app.resources.Colors

/**
 * The callbacks only forward user actions: bookWithTheFork from the first card, book from the
 * second card only while the station is enabled, and onPrivacyTermAndInfoClick from the three
 * links in the terms paragraph.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Alt3Screen(
    station: AltStation,
    book: () -> Unit,
    bookWithTheFork: () -> Unit,
    goto : (String) -> Unit,
    onPrivacyTermAndInfoClick: (PrivacyAndTermType) -> Unit
) {

    // The context is read during composition because the sheet's onOpen lambda runs later, outside
    // composition, where LocalContext cannot be read; the lambda passes this captured value to the
    // launcher.
    val context = LocalContext.current
    // This is the only switch for the sheet: null keeps it hidden, and a value picks which service
    // it describes. It is kept with remember, so it lasts across recompositions but is not saved
    // across configuration changes.
    var goToAccountType by remember { mutableStateOf<GoToAccountDialogType?>(null) }

    // The Box lets the bottom sheet be composed as a sibling drawn over the list, so the list
    // stays in place while the sheet is open.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.lightGreyColor())
    ) {

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 24.dp,
                )
        ) {

            // 🔥 BOOK A TABLE
            item {
                DsCardStandardList(
                    title = stringResource(R.string.alt3_book_a_table),
                    description = stringResource(R.string.alt3_service_by_thefork),
                    headline = stringResource(R.string.reserve),
                    image = R.drawable.ds_booking_thefork,
                    style = DsCardStandardListStyle.Link,
                    onCardClick = bookWithTheFork
                )

                Spacer(Modifier.size(16.dp))
            }

            // 🔥 CLICK & GET
            item {
                // isEnabled() is checked separately for the headline, the style and the handler.
                // When enabled, the card shows the take-away headline with Link style and calls
                // book. Otherwise it shows the closed-now headline with Disruptive style and gets
                // null instead of a handler.
                DsCardStandardList(
                    title = stringResource(R.string.alt3_click_and_get),
                    description = stringResource(R.string.alt3_pay_and_pay_from_app),
                    headline = if (station.isEnabled())
                        stringResource(R.string.alt3_take_away)
                    else stringResource(R.string.closed_now),
                    image = R.drawable.ds_book_and_pay,
                    style = if (station.isEnabled())
                        DsCardStandardListStyle.Link
                    else DsCardStandardListStyle.Disruptive,
                    onCardClick = if (station.isEnabled()) book else null
                )
            }

            // 🔥 DELIVERY SERVICES
            item {
                // This gap belongs to the delivery item because the click-and-get card above adds
                // no trailing spacer.
                Spacer(Modifier.size(24.dp))

                // Each delivery row only sets the dialog type. The sheet appears on the next
                // recomposition when the let block below sees a non-null value.
                DsLinkRow(
                    text = stringResource(R.string.alt3_just_eat),
                    icon = R.drawable.ds_justeat_logo,
                    onClick = {
                        goToAccountType = GoToAccountDialogType.JUST_EAT
                    }
                )

                HorizontalDivider()

                DsLinkRow(
                    text = stringResource(R.string.alt3_deliveroo),
                    icon = R.drawable.ds_deliveroo_logo,
                    onClick = {
                        goToAccountType = GoToAccountDialogType.DELIVEROO
                    }
                )

                HorizontalDivider()

                DsLinkRow(
                    text = stringResource(R.string.alt3_glovo),
                    icon = R.drawable.ds_glovo_logo,
                    onClick = {
                        goToAccountType = GoToAccountDialogType.GLOVO
                    }
                )

                Spacer(Modifier.size(24.dp))
            }

            // 🔥 TERMINOS Y PRIVACY
            item {
                // The full-width Row gives the Text the whole line width, so Justify alignment has
                // room to spread the words.
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = generateClickableTermsAndPrivacy(onPrivacyTermAndInfoClick),
                        textAlign = TextAlign.Justify,
                        style = ParagraphFontStyle.ParagraphSmall.textStyle
                    )
                }
            }
        }

        // 🔥 BOTTOM SHEET GLOBAL (1 SOLA)
        goToAccountType?.let { type ->

            val sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true
            )

            // The sheet state is remembered inside the let block, so a fresh state is created each
            // time the sheet appears and is dropped when the type goes back to null. With partial
            // expansion skipped, the sheet opens fully.
            DsBottomSheet(
                sheetState = sheetState,
                onDismiss = {
                    goToAccountType = null
                },
                mode = BottomSheetMode.WRAP_CONTENT,
                content = {

                    GoToAccountContent(
                        dialogType = type,
                        onOpen = {

                            when (type) {
                                // Only these three types launch an app. Any other type falls to
                                // the empty else branch. In every case the state is cleared
                                // afterwards, so the sheet closes once the launch call returns.
                                GoToAccountDialogType.JUST_EAT ->
                                    ExternalAppLauncher.openJustEat(context)

                                GoToAccountDialogType.DELIVEROO ->
                                    ExternalAppLauncher.openDeliveroo(context)

                                GoToAccountDialogType.GLOVO ->
                                    ExternalAppLauncher.openGlovo(context)

                                else -> {}
                            }

                            goToAccountType = null
                        },
                        onBack = {
                            goToAccountType = null
                        }
                    )
                }
            )
        }
    }
}

/**
 * Builds one annotated string from six resource pieces. The first, third and fifth pieces are
 * plain text, and the second, fourth and sixth are links for TERMS, PRIVACY and INFO in that
 * order. For example, tapping the second piece calls onClick(TERMS). The function is composable
 * because stringResource must be read during composition, while the link listeners run later on
 * tap.
 */
@Composable
fun generateClickableTermsAndPrivacy(
    onClick: (PrivacyAndTermType) -> Unit
): AnnotatedString {
    // One SpanStyle, turquoise and bold, is shared by all three links so they look the same.
    val state =
        SpanStyle(color = Colors.turquoiseColor(), fontWeight = FontWeight.Bold)
    return buildAnnotatedString {
        append(stringResource(R.string.alt3_term_str_1))

        // The tag is the enum's toString. The listener calls onClick directly with the type, so
        // nothing here reads the tag back.
        withLink(
            link = LinkAnnotation.Clickable(
                tag = PrivacyAndTermType.TERMS.toString(),
                styles = TextLinkStyles(state),
                linkInteractionListener = {
                    onClick(PrivacyAndTermType.TERMS)
                }
            )
        ) {
            append(
                stringResource(R.string.alt3_term_str_2)
            )
        }

        // Each plain piece sits between two links. Removing one would join the link texts with
        // nothing in between.
        append(
            stringResource(R.string.alt3_term_str_3)
        )
        withLink(
            LinkAnnotation.Clickable(
                tag = PrivacyAndTermType.PRIVACY.toString(),
                styles = TextLinkStyles(state),
                linkInteractionListener = {
                    onClick(PrivacyAndTermType.PRIVACY)
                }
            )
        ) {
            append(
                stringResource(R.string.alt3_term_str_4)
            )
        }

        // This plain piece separates the privacy link from the final info link.
        append(
            stringResource(R.string.alt3_term_str_5)
        )
        withLink(
            LinkAnnotation.Clickable(
                tag = PrivacyAndTermType.INFO.toString(),
                styles = TextLinkStyles(state),
                linkInteractionListener = {
                    onClick(PrivacyAndTermType.INFO)
                }
            )
        ) {
            append(
                stringResource(R.string.alt3_term_str_6)
            )
        }
    }
}
