/*
 * Defines the design system's text styles as enums, each wrapping one TextStyle built by
 * dsTextStyle when the enum is initialised. All styles share one font family and differ only in
 * size, weight, line height and, for links alone, underline. Components pick a style by entry and
 * read its textStyle. A preview marker annotation and a preview theme wrapper complete the file.
 */
package com.garsalio.mpay.designsystem

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.resources.fontFamily

/**
 * The design system's type scale: each entry holds the [TextStyle] that the components read
 * through `.textStyle`, set in the bundled Open Sans family.
 */
private fun dsTextStyle(size: TextUnit, weight: FontWeight, lineHeight: TextUnit, underline: Boolean = false) =
    TextStyle(
        fontFamily = fontFamily,
        fontWeight = weight,
        fontSize = size,
        lineHeight = lineHeight,
        textDecoration = if (underline) TextDecoration.Underline else null,
    )

/**
 * All headings are bold. Line height is size plus 8 sp for the two largest and plus 6 sp for the
 * others, for example 18 sp over 24 sp.
 */
enum class HeadingFontStyle(val textStyle: TextStyle) {
    Heading1(dsTextStyle(24.sp, FontWeight.Bold, 32.sp)),
    Heading2(dsTextStyle(20.sp, FontWeight.Bold, 28.sp)),
    Heading3(dsTextStyle(18.sp, FontWeight.Bold, 24.sp)),
    Heading4(dsTextStyle(16.sp, FontWeight.Bold, 22.sp)),
}

enum class SubtitleFontStyle(val textStyle: TextStyle) {
    Subtitle1(dsTextStyle(18.sp, FontWeight.SemiBold, 24.sp)),
    Subtitle2(dsTextStyle(16.sp, FontWeight.SemiBold, 22.sp)),
    Subtitle3(dsTextStyle(14.sp, FontWeight.SemiBold, 20.sp)),
}

/**
 * The number is a size step, from Label1 at 16 sp down to Label5 at 10 sp, and the suffix is the
 * weight. Each step has a fixed line height, for example 13 sp over 18 sp.
 */
enum class LabelFontStyle(val textStyle: TextStyle) {
    Label1Regular(dsTextStyle(16.sp, FontWeight.Normal, 22.sp)),
    Label1Semibold(dsTextStyle(16.sp, FontWeight.SemiBold, 22.sp)),
    Label1Bold(dsTextStyle(16.sp, FontWeight.Bold, 22.sp)),
    Label2Regular(dsTextStyle(14.sp, FontWeight.Normal, 20.sp)),
    Label2Semibold(dsTextStyle(14.sp, FontWeight.SemiBold, 20.sp)),
    Label2Bold(dsTextStyle(14.sp, FontWeight.Bold, 20.sp)),
    Label3Regular(dsTextStyle(13.sp, FontWeight.Normal, 18.sp)),
    Label3Semibold(dsTextStyle(13.sp, FontWeight.SemiBold, 18.sp)),
    Label3Bold(dsTextStyle(13.sp, FontWeight.Bold, 18.sp)),
    Label4Regular(dsTextStyle(12.sp, FontWeight.Normal, 16.sp)),
    Label4Semibold(dsTextStyle(12.sp, FontWeight.SemiBold, 16.sp)),
    Label4Bold(dsTextStyle(12.sp, FontWeight.Bold, 16.sp)),
    Label5Regular(dsTextStyle(10.sp, FontWeight.Normal, 14.sp)),
    Label5Semibold(dsTextStyle(10.sp, FontWeight.SemiBold, 14.sp)),
    Label5Bold(dsTextStyle(10.sp, FontWeight.Bold, 14.sp)),
}

enum class ParagraphFontStyle(val textStyle: TextStyle) {
    ParagraphDefault(dsTextStyle(14.sp, FontWeight.Normal, 20.sp)),
    /**
     * Same 12 sp size as Label4Regular but with an 18 sp line height instead of 16 sp.
     */
    ParagraphSmall(dsTextStyle(12.sp, FontWeight.Normal, 18.sp)),
}

/**
 * These are the only underlined styles. Their metrics match Label1, Label2 and Label4 Semibold.
 */
enum class TextLinkFontStyle(val textStyle: TextStyle) {
    TextLinkBig(dsTextStyle(16.sp, FontWeight.SemiBold, 22.sp, underline = true)),
    TextLinkMedium(dsTextStyle(14.sp, FontWeight.SemiBold, 20.sp, underline = true)),
    TextLinkSmall(dsTextStyle(12.sp, FontWeight.SemiBold, 16.sp, underline = true)),
}

enum class FootnoteCaptionFontStyle(val textStyle: TextStyle) {
    /**
     * Metrics identical to Label4Regular, just as Caption matches Label5Regular.
     */
    Footnote(dsTextStyle(12.sp, FontWeight.Normal, 16.sp)),
    Caption(dsTextStyle(10.sp, FontWeight.Normal, 14.sp)),
}

/** Marks the design system's preview composables. */
annotation class DsPreview

/** The theme the design-system previews run in. */
@Composable
fun MPayDSTheme(content: @Composable () -> Unit) {
    // No colour scheme or typography is passed, so previews use the Material defaults rather than
    // the scales above.
    MaterialTheme(content = content)
}
