package com.garsalio.mpay.designsystem.ui.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.resources.Colors
import com.garsalio.mpay.designsystem.DsPadding

private val plainUrl = Regex("""https?://[^\s<>"]+""")

/**
 * Turns [html] into styled text: its `<a href>` links and any bare web address become links that
 * open in the browser when tapped.
 */
internal fun htmlWithLinks(html: String, linkColor: Color): AnnotatedString {
    val linkStyles = TextLinkStyles(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline))
    val parsed = AnnotatedString.fromHtml(html, linkStyles)
    val linked = parsed.getLinkAnnotations(0, parsed.length)
    return buildAnnotatedString {
        append(parsed)
        plainUrl.findAll(parsed.text)
            .filter { url -> linked.none { it.start <= url.range.first && url.range.first < it.end } }
            .forEach { url -> addLink(LinkAnnotation.Url(url.value, linkStyles), url.range.first, url.range.last + 1) }
    }
}

/** Text given as HTML, with its links and bare web addresses tappable. */
@Composable
fun DsHtmlTextAndAutoLink(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    color: Color = Color.Unspecified,
    alignment: TextAlign? = null,
    linksColor: Color = Colors.link(),
) {
    val annotated = remember(text, linksColor) { htmlWithLinks(text, linksColor) }
    Text(text = annotated, modifier = modifier, style = style, color = color, textAlign = alignment)
}

/** Like [DsHtmlTextAndAutoLink], one paragraph per blank line or `<p>` of [text]. */
@Composable
fun DsHtmlTextAndAutoLinkForParagraph(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    color: Color = Color.Unspecified,
    alignment: TextAlign? = null,
    linksColor: Color = Colors.link(),
) {
    val paragraphs = remember(text) {
        text.split(Regex("""(?i)\n\s*\n|<p>|</p>""")).map { it.trim() }.filter { it.isNotEmpty() }
    }
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(DsPadding.Small.value)) {
        paragraphs.forEach { paragraph ->
            DsHtmlTextAndAutoLink(text = paragraph, style = style, color = color, alignment = alignment, linksColor = linksColor)
        }
    }
}

/** A card's description line: [text] in [style] and [color], its HTML and links honoured. */
@Composable
fun DsTypography(text: String, style: TextStyle, color: Color, modifier: Modifier = Modifier) {
    DsHtmlTextAndAutoLink(text = text, modifier = modifier, style = style, color = color)
}
