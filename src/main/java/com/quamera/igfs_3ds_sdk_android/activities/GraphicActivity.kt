/*
 * Fills in and styles a challenge screen from a Cres response. setCustomization is the entry point
 * that subclasses call with the view ids of their own layout. It hands each id to a private
 * helper, which looks up the view and shows it with text from the Cres when the matching field is
 * non-empty, or hides it with GONE. The helper then applies fonts, colours, sizes and rounded
 * backgrounds from the optional UiCustomization. All lookups go through findViewById on the
 * current content view, so both public methods must run after the layout is set. initImages is a
 * separate step that picks an image size by screen size class and loads two image URLs through
 * Picasso.
 */
package com.quamera.igfs_3ds_sdk_android.activities

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

import com.ms.square.android.expandabletextview.ExpandableTextView
import com.quamera.igfs_3ds_sdk_android.R
import com.quamera.igfs_3ds_sdk_android.dto.protocol.Cres
import com.quamera.igfs_3ds_sdk_android.graphics.IUiCustomization
import com.quamera.igfs_3ds_sdk_android.graphics.UiCustomization
import com.squareup.picasso.Picasso

import org.apache.commons.lang3.StringUtils

/**
 * Abstract base for activities that show a challenge layout; it has no layout of its own, so each
 * subclass decides which ids to pass in. The only state is the views themselves, and each helper
 * reads one Cres field and one part of the customization.
 */
abstract class GraphicActivity : AppCompatActivity() {
    /**
     * Built from GraphicActivity itself rather than the runtime class, so every subclass logs
     * under this same tag.
     */
    private val TAG = GraphicActivity::class.java.name

    /**
     * Shows challengeAddInfo and styles it like a text box. This is the only field whose text is
     * padded before display.
     */
    private fun setChallengeAddInfo(
        cres: Cres,
        challengeAddInfo: Int,
        customization: UiCustomization?
    ) {
        Log.d(TAG, "challengeAddInfo")
        val challengeAddInfoTextView = findViewById<TextView>(challengeAddInfo)
        // Only null and "" hide the view; a whitespace-only value still counts as content and is
        // shown.
        if (cres.challengeAddInfo != null && !cres.challengeAddInfo.equals("")) {
            challengeAddInfoTextView.visibility = View.VISIBLE
            // Two newlines before the text and one after put blank space inside the view. For
            // example, "Check your phone" is displayed as "\n\nCheck your phone\n".
            challengeAddInfoTextView.text = "\n\n${cres.challengeAddInfo}\n"
            // The whole styling block depends on textBoxCustomization. Without it the text is
            // shown with whatever style the layout gives it.
            if (customization?.textBoxCustomization != null) {
                // A null font name makes Typeface.create fall back to the default family in NORMAL
                // style.
                challengeAddInfoTextView.typeface =
                    Typeface.create(customization.textBoxCustomization?.textFontName, Typeface.NORMAL)
                // textColor must be hex digits that parseColor accepts after the '#' (RRGGBB or
                // AARRGGBB). Any other value, including null, makes parseColor throw
                // IllegalArgumentException.
                challengeAddInfoTextView.setTextColor(
                    Color.parseColor(
                        "#" + customization.textBoxCustomization?.textColor
                    )
                )
                val textBoxCustomization = customization.textBoxCustomization
                if (textBoxCustomization != null) {
                    // SP units scale with the user's font-size setting, so a textFontSize of 14 is
                    // not a fixed pixel height.
                    challengeAddInfoTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        textBoxCustomization.textFontSize.toFloat()
                    )
                }
                // A fresh drawable is built on every call and replaces the view's whole
                // background, so any background set in the layout is lost once a text box
                // customization exists.
                val drawable = GradientDrawable()
                if (customization.textBoxCustomization?.cornerRadius != null) {
                    drawable.cornerRadius = customization.textBoxCustomization!!
                        .cornerRadius.toFloat()
                }
                drawable.setColor(0xFFFFFF)
                // borderColor is stored as bare hex with no '#' and gets a '#' prefix before
                // parsing, like textColor.
                // borderWidth and cornerRadius go to GradientDrawable as pixels.
                if (customization.textBoxCustomization?.borderWidth != null) drawable.setStroke(
                    customization.textBoxCustomization!!.borderWidth, Color.parseColor(
                        "#" + customization.textBoxCustomization?.borderColor
                    )
                )
                challengeAddInfoTextView.background = drawable
            }
            // Returning here keeps the GONE below for the case where there is no text.
            return
        }
        challengeAddInfoTextView.visibility = View.GONE
    }

    /**
     * Shows challengeInfoLabel with label styling: font, colour and sp size only. Unlike the
     * text-box helpers it sets no bordered background.
     */
    private fun setChallengeInfoLabel(
        cres: Cres,
        challengeInfoLabel: Int,
        customization: UiCustomization?
    ) {
        Log.d(TAG, "setChallengeInfoLabel")
        Log.d(TAG, "challengeInfoLabel")
        val challengeInfoLabelTextView = findViewById<TextView>(challengeInfoLabel)
        if (cres.challengeInfoLabel != null && !cres.challengeInfoLabel.equals("")) {
            challengeInfoLabelTextView.visibility = View.VISIBLE
            challengeInfoLabelTextView.text = cres.challengeInfoLabel
            if (customization?.labelCustomization != null) {
                challengeInfoLabelTextView.typeface =
                    Typeface.create(customization.labelCustomization?.textFontName, Typeface.NORMAL)
                challengeInfoLabelTextView.setTextColor(
                    Color.parseColor(
                        "#${customization.labelCustomization?.textColor}"
                    )
                )
                // Colour, typeface and size all come from labelCustomization.
                val labelCustomization = customization.labelCustomization
                if (labelCustomization != null) {
                    challengeInfoLabelTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        labelCustomization.textFontSize.toFloat()
                    )
                }
            }
            return
        }
        challengeInfoLabelTextView.visibility = View.GONE
    }

    /**
     * Shows challengeInfoText with the same text-box styling and bordered background as
     * setChallengeAddInfo, but without padding the text with newlines.
     */
    private fun setChallengeInfoText(
        cres: Cres,
        challengeInfoTextId: Int,
        customization: UiCustomization?
    ) {
        Log.d(TAG, "setChallengeInfoText")
        Log.d(TAG, "challengeInfoText")
        val challengeInfoTextTextView = findViewById<TextView>(challengeInfoTextId)
        if (cres.challengeInfoText != null && !cres.challengeInfoText.equals("")) {
            challengeInfoTextTextView.visibility = View.VISIBLE
            challengeInfoTextTextView.text = cres.challengeInfoText
            if (customization?.textBoxCustomization != null) {
                challengeInfoTextTextView.typeface =
                    Typeface.create(customization.textBoxCustomization?.textFontName, Typeface.NORMAL)
                challengeInfoTextTextView.setTextColor(
                    Color.parseColor("#${customization.textBoxCustomization?.textColor}")
                )
                val textBoxCustomization = customization.textBoxCustomization
                if (textBoxCustomization != null) {
                    challengeInfoTextTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        textBoxCustomization.textFontSize.toFloat()
                    )
                }
                val drawable = GradientDrawable()
                if (customization.textBoxCustomization?.cornerRadius != null) {
                    drawable.cornerRadius = customization.textBoxCustomization!!
                        .cornerRadius.toFloat()
                }
                drawable.setColor(0xFFFFFF)
                if (customization.textBoxCustomization?.borderWidth != null) drawable.setStroke(
                    customization.textBoxCustomization!!.borderWidth, Color.parseColor(
                        "#" + customization.textBoxCustomization?.borderColor
                    )
                )
                challengeInfoTextTextView.background = drawable
            }
            return
        }
        challengeInfoTextTextView.visibility = View.GONE
    }

    /**
     * Used for ACS UI types "02" and "03". The button takes its text from
     * submitAuthenticationLabel, the same field setSubmitAuthenticationButton reads, and is hidden
     * when that label is null or "".
     */
    private fun setContinueButton(cres: Cres, submitButton: Int, customization: UiCustomization?) {
        val oobContinueButton = findViewById<Button>(submitButton)
        if (cres.submitAuthenticationLabel != null && !cres.submitAuthenticationLabel.equals("")) {
            oobContinueButton.visibility = View.VISIBLE
            oobContinueButton.text = cres.submitAuthenticationLabel
            // Typeface, text colour, font size, background and corner radius use the CONTINUE
            // settings.
            if (customization?.getButtonCustomization(IUiCustomization.ButtonType.CONTINUE) != null) {
                // The font name comes from the CONTINUE settings but the style is always BOLD; a
                // null name gives the default family in bold.
                oobContinueButton.setTypeface(
                    Typeface.create(
                        customization.getButtonCustomization(IUiCustomization.ButtonType.CONTINUE)?.textFontName,
                        Typeface.BOLD
                    )
                )
                oobContinueButton.setTextColor(
                    Color.parseColor(
                        "#${
                            customization.getButtonCustomization(IUiCustomization.ButtonType.CONTINUE)?.textColor
                        }"
                    )
                )
                // The size is applied only when textFontSize is non-null, so the layout's own size
                // stays otherwise.
                if (customization.getButtonCustomization(IUiCustomization.ButtonType.CONTINUE)?.textFontSize != null) {
                    val textFontSize =
                        customization.getButtonCustomization(IUiCustomization.ButtonType.CONTINUE)?.textFontSize
                    if (textFontSize != null) {
                        oobContinueButton.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            textFontSize.toFloat()
                        )
                    }
                }
                // Both gradient stops use the same colour, so the left-to-right gradient draws as
                // a solid fill. For example, a backgroundColor of "1E88E5" gives #1E88E5 at both
                // ends.
                val gradientColors = intArrayOf(
                    Color.parseColor(
                        "#${
                            customization.getButtonCustomization(
                                IUiCustomization.ButtonType.CONTINUE
                            )?.backgroundColor
                        }"
                    ),
                    Color.parseColor(
                        "#${
                            customization.getButtonCustomization(
                                IUiCustomization.ButtonType.CONTINUE
                            )?.backgroundColor
                        }"
                    )
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors)
                // The corner radius is applied in pixels, not dp, so the same value looks smaller
                // on denser screens.
                if (customization.getButtonCustomization(IUiCustomization.ButtonType.CONTINUE)?.cornerRadius != null) gradientDrawable.cornerRadius =
                    customization.getButtonCustomization(IUiCustomization.ButtonType.CONTINUE)?.cornerRadius!!.toFloat()
                oobContinueButton.setBackgroundDrawable(gradientDrawable)
            }
            return
        }
        oobContinueButton.visibility = View.GONE
    }

    /**
     * Copies the why-info and expand-info texts into two containers. From setCustomization the
     * arguments arrive by position: whyInfoText becomes whyInfoTextView, whyInfoLabel becomes
     * expandableTextView, expandInfoLabel becomes whyInfoLabel and expandInfoText becomes
     * whyInfoText. Nothing is hidden here; when a label is null or empty, its container keeps its
     * layout text.
     */
    private fun setCustomLabels(
        cres: Cres,
        whyInfoTextView: Int,
        expandableTextView: Int,
        whyInfoLabel: Int,
        whyInfoText: Int
    ) {
        Log.d(TAG, "setCustomLabels")
        Log.d(TAG, "whyInfoLabel")
        // The why-info label decides whether both texts are written; whyInfoText itself may be
        // null and is still assigned to the expandable view.
        if (cres.whyInfoLabel != null) {
            if (cres.whyInfoLabel!!.length > 0) {
                (findViewById<LinearLayout>(whyInfoTextView).findViewById<View>(
                    whyInfoLabel
                ) as TextView).text = cres.whyInfoLabel
                (findViewById<LinearLayout>(whyInfoTextView).findViewById<View>(
                    expandableTextView
                ) as ExpandableTextView).text = cres.whyInfoText
            }
        }
        Log.d(TAG, "getExpandInfoLabel")
        // The same two child ids are used in the second container, so both containers must contain
        // children with those ids.
        if (cres.expandInfoLabel != null) {
            if (cres.expandInfoLabel!!.length > 0) {
                (findViewById<LinearLayout>(whyInfoText).findViewById<View>(whyInfoLabel) as TextView).text =
                    cres.expandInfoLabel
                (findViewById<LinearLayout>(whyInfoText).findViewById<View>(
                    expandableTextView
                ) as ExpandableTextView).text = cres.expandInfoText
            }
        }
    }

    /**
     * Sets the header text and styles it with the heading fields of labelCustomization, plus the
     * same bordered background used for text boxes.
     */
    private fun setHeader(
        cres: Cres,
        customization: UiCustomization?,
        challengeInfoHeaderTextView: Int,
        headerCustomization: UiCustomization?
    ) {
        Log.d(TAG, "setHeader")
        val challengeInfoHeaderTextView = findViewById<TextView>(challengeInfoHeaderTextView)
        // The header is written unconditionally, even when challengeInfoHeader is null, so it is
        // never hidden by this method.
        challengeInfoHeaderTextView.text = cres.challengeInfoHeader
        // With no customization passed in, a default UiCustomization is used. Styling then depends
        // on whatever that instance holds.
        val customization = customization ?: UiCustomization()
        if (customization.labelCustomization != null) {
            // Heading font, colour and size come from the heading fields, not the text fields that
            // setChallengeInfoLabel uses. The header is always BOLD.
            challengeInfoHeaderTextView.typeface =
                Typeface.create(customization.labelCustomization?.headingTextFontName, Typeface.BOLD)
        }
        if (customization.labelCustomization != null) {
            // headingTextColor follows the same rule as the other colours: bare hex that
            // parseColor accepts once '#' is added.
            challengeInfoHeaderTextView.setTextColor(
                Color.parseColor(
                    "#${customization.labelCustomization?.headingTextColor}"
                )
            )
        }
        if (customization.labelCustomization != null) {
            challengeInfoHeaderTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                customization.labelCustomization!!.headingTextFontSize
                    .toFloat()
            )
        }
        challengeInfoHeaderTextView.text = cres.challengeInfoHeader
        // The header gets the rounded, bordered background only when a text box customization
        // exists, matching the challenge text views.
        if (customization.textBoxCustomization != null) {
            val drawable = GradientDrawable()
            if (customization.textBoxCustomization?.cornerRadius != null) {
                drawable.cornerRadius = customization.textBoxCustomization!!
                    .cornerRadius.toFloat()
            }
            drawable.setColor(0xFFFFFF)
            if (customization.textBoxCustomization?.borderWidth != null) drawable.setStroke(
                customization.textBoxCustomization!!.borderWidth, Color.parseColor(
                    "#" + customization.textBoxCustomization?.borderColor
                )
            )
            challengeInfoHeaderTextView.background = drawable
        }
    }

    /**
     * Used for ACS UI type "04". It shows oobContinueLabel on the button id passed as
     * authenticateButton and hides the button when the label is null or "".
     */
    private fun setOobContinueButton(
        cres: Cres,
        oobContinueButton: Int,
        customization: UiCustomization?
    ) {
        val oobContinueButton = findViewById<Button>(oobContinueButton)
        if (cres.oobContinueLabel != null && !cres.oobContinueLabel.equals("")) {
            oobContinueButton.visibility = View.VISIBLE
            oobContinueButton.text = cres.oobContinueLabel
            // Only the CONTINUE settings are checked before styling, and every style value comes
            // from CONTINUE.
            if (customization?.getButtonCustomization(IUiCustomization.ButtonType.CONTINUE) != null) {
                oobContinueButton.setTypeface(
                    Typeface.create(
                        customization.getButtonCustomization(IUiCustomization.ButtonType.CONTINUE)?.textFontName,
                        Typeface.BOLD
                    )
                )
                oobContinueButton.setTextColor(
                    Color.parseColor(
                        "#${
                            customization.getButtonCustomization(IUiCustomization.ButtonType.CONTINUE)?.textColor
                        }"
                    )
                )
                if (customization.getButtonCustomization(IUiCustomization.ButtonType.CONTINUE)?.textFontSize != null) {
                    val textFontSize =
                        customization.getButtonCustomization(IUiCustomization.ButtonType.CONTINUE)?.textFontSize
                    if (textFontSize != null) {
                        oobContinueButton.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            textFontSize.toFloat()
                        )
                    }
                }
                val gradientColors = intArrayOf(
                    Color.parseColor(
                        "#${
                            customization.getButtonCustomization(
                                IUiCustomization.ButtonType.CONTINUE
                            )?.backgroundColor
                        }"
                    ),
                    Color.parseColor(
                        "#${
                            customization.getButtonCustomization(
                                IUiCustomization.ButtonType.CONTINUE
                            )?.backgroundColor
                        }"
                    )
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors)
                if (customization.getButtonCustomization(IUiCustomization.ButtonType.CONTINUE)?.cornerRadius != null) gradientDrawable.cornerRadius =
                    customization.getButtonCustomization(IUiCustomization.ButtonType.CONTINUE)?.cornerRadius!!.toFloat()
                oobContinueButton.setBackgroundDrawable(gradientDrawable)
            }
            return
        }
        oobContinueButton.visibility = View.GONE
    }

    /**
     * Shows the resend button with resendInformationLabel. It is styled from the RESEND settings
     * with the same bold font, sp size, solid gradient and pixel corner radius as the other
     * buttons.
     */
    private fun setResend(cres: Cres, buttonResend: Int, customization: UiCustomization?) {
        Log.d(TAG, "resendInformationButton")
        val buttonResend = findViewById<Button>(buttonResend)
        if (cres.resendInformationLabel != null && !cres.resendInformationLabel.equals("")) {
            buttonResend.visibility = View.VISIBLE
            buttonResend.text = cres.resendInformationLabel
            if (customization?.getButtonCustomization(IUiCustomization.ButtonType.RESEND) != null) {
                buttonResend.setTypeface(
                    Typeface.create(
                        customization.getButtonCustomization(IUiCustomization.ButtonType.RESEND)?.textFontName,
                        Typeface.BOLD
                    )
                )
                buttonResend.setTextColor(
                    Color.parseColor(
                        "#${
                            customization.getButtonCustomization(IUiCustomization.ButtonType.RESEND)?.textColor
                        }"
                    )
                )
                if (customization.getButtonCustomization(IUiCustomization.ButtonType.RESEND)?.textFontSize != null) {
                    val textFontSize =
                        customization.getButtonCustomization(IUiCustomization.ButtonType.RESEND)?.textFontSize
                    if (textFontSize != null) {
                        buttonResend.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            textFontSize.toFloat()
                        )
                    }
                }
                // Same colour at both stops, so the RESEND background is a solid fill.
                val gradientColors = intArrayOf(
                    Color.parseColor(
                        "#${
                            customization.getButtonCustomization(
                                IUiCustomization.ButtonType.RESEND
                            )?.backgroundColor
                        }"
                    ),
                    Color.parseColor(
                        "#${
                            customization.getButtonCustomization(
                                IUiCustomization.ButtonType.RESEND
                            )?.backgroundColor
                        }"
                    )
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors)
                if (customization.getButtonCustomization(IUiCustomization.ButtonType.RESEND)?.cornerRadius != null) gradientDrawable.cornerRadius =
                    customization.getButtonCustomization(IUiCustomization.ButtonType.RESEND)?.cornerRadius!!.toFloat()
                buttonResend.setBackgroundDrawable(gradientDrawable)
            }
            return
        }
        buttonResend.visibility = View.GONE
    }

    /**
     * Used for ACS UI type "01". It shows submitAuthenticationLabel on the authenticate button and
     * styles it from the VERIFY settings.
     */
    private fun setSubmitAuthenticationButton(
        cres: Cres,
        submitAuthenticationButton: Int,
        customization: UiCustomization?
    ) {
        Log.d(TAG, "submitAuthenticationButton")
        val submitAuthenticationButton = findViewById<Button>(submitAuthenticationButton)
        if (cres.submitAuthenticationLabel != null && !cres.submitAuthenticationLabel.equals("")) {
            submitAuthenticationButton.visibility = View.VISIBLE
            submitAuthenticationButton.text = cres.submitAuthenticationLabel
            // Logs the customization object and its VERIFY settings under a fixed tag, separate
            // from TAG.
            Log.i("COLORRRRRII", "1 $customization ddd  ${customization?.getButtonCustomization(
                IUiCustomization.ButtonType.VERIFY)}")
            if (customization?.getButtonCustomization(IUiCustomization.ButtonType.VERIFY) != null) {
                Log.i("COLORRRRRII", "2  ${customization.getButtonCustomization(
                    IUiCustomization.ButtonType.VERIFY
                )?.backgroundColor}")
                submitAuthenticationButton.setTypeface(
                    Typeface.create(
                        customization.getButtonCustomization(IUiCustomization.ButtonType.VERIFY)?.textFontName,
                        Typeface.BOLD
                    )
                )
                submitAuthenticationButton.setTextColor(
                    Color.parseColor(
                        "#${
                            customization.getButtonCustomization(IUiCustomization.ButtonType.VERIFY)?.textColor
                        }"
                    )
                )
                if (customization.getButtonCustomization(IUiCustomization.ButtonType.VERIFY)?.textFontSize != null) {
                    val textFontSize =
                        customization.getButtonCustomization(IUiCustomization.ButtonType.VERIFY)?.textFontSize
                    if (textFontSize != null) {
                        submitAuthenticationButton.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            textFontSize.toFloat()
                        )
                    }
                }
                // Same colour at both stops, so the VERIFY background is a solid fill.
                val gradientColors = intArrayOf(
                    Color.parseColor(
                        "#${
                            customization.getButtonCustomization(
                                IUiCustomization.ButtonType.VERIFY
                            )?.backgroundColor
                        }"
                    ),
                    Color.parseColor(
                        "#${
                            customization.getButtonCustomization(
                                IUiCustomization.ButtonType.VERIFY
                            )?.backgroundColor
                        }"
                    )
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors)
                if (customization.getButtonCustomization(IUiCustomization.ButtonType.VERIFY)?.cornerRadius != null) gradientDrawable.cornerRadius =
                    customization.getButtonCustomization(IUiCustomization.ButtonType.VERIFY)?.cornerRadius!!.toFloat()
                submitAuthenticationButton.setBackgroundDrawable(gradientDrawable)
            }
            return
        }
        submitAuthenticationButton.visibility = View.GONE
    }

    /**
     * Colours the support action bar from toolbarCustomization.backgroundColor. If the activity
     * has no support action bar, nothing changes.
     */
    private fun setToolbarCustomizaion(customization: UiCustomization?) {
        if (customization?.toolbarCustomization != null) {
            Log.d(TAG, "IN:toolbarCustomization")
            // StringUtils.isBlank is true for null, "" and whitespace, so any of these skips the
            // colour change instead of reaching parseColor.
            if (!StringUtils.isBlank(customization.toolbarCustomization?.backgroundColor)) {
                val toolbarBackground = this.supportActionBar
                Log.d(TAG, "IN:toolbarBackground " + toolbarBackground)
                if (this.supportActionBar != null && toolbarBackground != null) {
                    // The action bar gets a solid ColorDrawable. The value must be hex that
                    // parseColor accepts once '#' is prepended.
                    toolbarBackground.setBackgroundDrawable(
                        ColorDrawable(
                            Color.parseColor(
                                '#'
                                    .toString() + customization.toolbarCustomization!!.backgroundColor
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Shows the warning image whenever challengeInfoTextIndicator contains "Y" anywhere. Null or
     * any string without "Y" hides it. The id is fixed, so every subclass layout must contain
     * R.id.warningimage.
     */
    private fun setWarning(cres: Cres) {
        Log.d(TAG, "setWarning")
        if (cres.challengeInfoTextIndicator?.contains("Y") == true) {
            findViewById<ImageView>(R.id.warningimage).visibility =
                View.VISIBLE
        } else findViewById<ImageView>(R.id.warningimage).visibility =
            View.GONE
    }

    /**
     * Looks the whitelisting view up as a Button. It shows whitelistingInfoText, or hides the view
     * and clears its text when that field is null or "".
     */
    private fun setWhitelistText(
        cres: Cres,
        whitelistingTextView: Int,
        customization: UiCustomization?
    ) {
        val whitelistingTextView = findViewById<Button>(whitelistingTextView)
        if (cres.whitelistingInfoText != null && !cres.whitelistingInfoText.equals("")) {
            whitelistingTextView.visibility = View.VISIBLE
            whitelistingTextView.text = cres.whitelistingInfoText
        } else {
            whitelistingTextView.visibility = View.GONE
            whitelistingTextView.text = ""
        }
    }

    /**
     * Chooses image URLs by screen size class and loads them asynchronously. A URL that stays ""
     * leaves its ImageView as the layout draws it.
     */
    fun initImages(cres: Cres, issuerImage: Int, psImage: Int) {
        Log.d(TAG, "IN:initImages")
        var iiImg = ""
        var psImg = ""
        // Masking screenLayout with SCREENLAYOUT_SIZE_MASK isolates the size class. Only XLARGE
        // uses the extraHigh URLs; LARGE, NORMAL and every other class, including SMALL and
        // UNDEFINED, all use high.
        if (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            == Configuration.SCREENLAYOUT_SIZE_XLARGE
        ) {
            Log.d(TAG, "Screen EXTRA LARGE")
            // Each image is checked on its own, so one may load while the other stays empty.
            if (cres.issuerImage != null && cres.issuerImage!!.extraHigh != null) {
                iiImg = cres.issuerImage!!.extraHigh!!
            }
            if (cres.psImage != null && cres.psImage!!.extraHigh != null) psImg = cres.psImage!!.extraHigh!!
        } else if (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            == Configuration.SCREENLAYOUT_SIZE_LARGE
        ) {
            Log.d(TAG, "Screen LARGE")
            if (cres.issuerImage != null && cres.issuerImage!!.high != null) {
                iiImg = cres.issuerImage!!.high!!
            }
            if (cres.psImage != null && cres.psImage!!.high != null) psImg = cres.psImage!!.high!!
        } else if (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            == Configuration.SCREENLAYOUT_SIZE_NORMAL
        ) {
            Log.d(TAG, "Screen NORMAL")
            if (cres.issuerImage != null && cres.issuerImage!!.high != null) {
                iiImg = cres.issuerImage!!.high!!
            }
            if (cres.psImage != null && cres.psImage!!.high != null) psImg = cres.psImage!!.high!!
        } else {
            Log.d(TAG, "Screen DEFAULT")
            if (cres.issuerImage != null && cres.issuerImage!!.high != null) {
                iiImg = cres.issuerImage!!.high!!
            }
            if (cres.psImage != null && cres.psImage!!.high != null) psImg = cres.psImage!!.high!!
        }
        // An empty string means no URL was found for this size class, so no request is made.
        if (iiImg != "") {
            Log.d(TAG, "init $iiImg issuerImage -> $issuerImage")
            val imageView = findViewById<ImageView>(issuerImage)
            // Picasso fetches the URL in the background and sets the bitmap on the view when it
            // arrives, so the image can appear after this method returns.
            Picasso.get().load(iiImg).into(imageView)
        }
        if (psImg != "") {
            Log.d(TAG, "init $psImg")
            val imageView = findViewById<ImageView>(psImage)
            Picasso.get().load(psImg).into(imageView)
        }
        Log.d(TAG, "OUT:initImages")
    }

    /**
     * Entry point that subclasses call once their layout is set. Header and toolbar are always
     * styled. The challenge text views are then filled or hidden according to oob. One button
     * helper is chosen by acsUiType, and the info labels and whitelist text are filled last.
     */
    fun setCustomization(
        cres: Cres,
        customization: UiCustomization?,
        headerTextView: Int,
        challengeInfoTextTextView: Int,
        challengeAddInfoTextView: Int,
        challengeInfoLabelTextView: Int,
        authenticateButton: Int,
        resendInformationButton: Int,
        whyInfoText: Int,
        whyInfoLabel: Int,
        expandInfoLabel: Int,
        expandInfoText: Int,
        whitelistingTextView: Int,
        oob: Boolean = false
    ) {
        Log.d(TAG, "IN:setCustomization")
        // customization is passed twice; setHeader reads only its customization parameter.
        setHeader(cres, customization, headerTextView, customization)
        setToolbarCustomizaion(customization)
        // When oob is false, the text, label and warning views are handled by their own helpers,
        // which hide the text and label when those fields are empty.
        if (!oob) {
            setChallengeInfoText(cres, challengeInfoTextTextView, customization)
            setChallengeInfoLabel(cres, challengeInfoLabelTextView, customization)
            setWarning(cres)
            // In the normal path the additional info is shown only for acsUiType "04" with no
            // challengeInfoText. Otherwise setChallengeAddInfo is not called, so its view keeps
            // its layout visibility rather than being hidden.
            if (cres.acsUiType == "04" && (cres.challengeInfoText == null || cres.challengeInfoText == "")
            ) setChallengeAddInfo(cres, challengeAddInfoTextView, customization)
        } else {
            // In the oob path the challenge text and the warning image are hidden whatever the
            // Cres holds, and the additional info always goes through setChallengeAddInfo. Note
            // that the label view is not touched here.
            val challengeInfoTextTextView2 = findViewById<TextView>(challengeInfoTextTextView)
            challengeInfoTextTextView2.visibility = View.GONE
            val warningImage = findViewById<ImageView>(R.id.warningimage)
            warningImage.visibility = View.GONE
            setChallengeAddInfo(cres, challengeAddInfoTextView, customization)
        }
        // Only "01" also touches the resend button. For any acsUiType other than "01" to "04",
        // neither the authenticate button nor the resend button is changed.
        if (cres.acsUiType == "01") {
            setSubmitAuthenticationButton(cres, authenticateButton, customization)
            setResend(cres, resendInformationButton, customization)
        } else if (cres.acsUiType == "02" || cres.acsUiType == "03") {
            setContinueButton(cres, authenticateButton, customization)
        } else if (cres.acsUiType == "04") {
            setOobContinueButton(cres, authenticateButton, customization)
        }
        // The four ids are passed in a different order from setCustomLabels' parameter names. Read
        // that method's comment before reordering them.
        setCustomLabels(cres, whyInfoText, whyInfoLabel, expandInfoLabel, expandInfoText)
        setWhitelistText(cres, whitelistingTextView, customization)
        Log.d("setCustomization", "FINISHED")
    }
}
