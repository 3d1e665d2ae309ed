/*
 * Collects link strings for static pages, FAQs, document downloads, captcha pages and other web
 * content, which Gson fills from JSON. Every field is a String whose getter and setter pass the
 * value through unchanged. Any key missing from the payload leaves its field null, so callers must
 * check before opening a link. Most JSON keys match the field names, but two fields are read from
 * keys with different names. Two setters return the object itself for chaining, while the rest
 * return nothing.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettingsStaticPage implements Serializable {

    /**
     * The alt-prefixed fields and faqAlt come from distinct keys. Nothing groups them, so each can
     * be present or absent on its own.
     */
    @SerializedName("altAllergensUrl")
    private String altAllergensUrl;

    @SerializedName("altStoreUrl")
    private String altStoreUrl;

    /**
     * captchaUrl and captchaV3Url are independent keys. The object holds both and does not choose
     * between them, so the caller decides which one to use.
     */
    @SerializedName("captchaUrl")
    private String captchaUrl;

    @SerializedName("captchaV3Url")
    private String captchaV3Url;

    @SerializedName("cePrivacyPolicyDocUrl")
    private String cePrivacyPolicyDocUrl;

    @SerializedName("ceTermsAndConditionsDocUrl")
    private String ceTermsAndConditionsDocUrl;

    @SerializedName("epipoliCadhocUrl")
    private String epipoliCadhocUrl;

    @SerializedName("epipoliDematUrl")
    private String epipoliDematUrl;

    @SerializedName("epipoliUrl")
    private String epipoliUrl;

    /**
     * This field is read from the faqEniLive key, not faq. Renaming the field still works as long
     * as the annotation stays, but changing the annotation changes which JSON value reaches
     * getFaq.
     */
    @SerializedName("faqEniLive")
    private String faq;

    @SerializedName("faqAlt")
    private String faqAlt;

    @SerializedName("faqEmporium")
    private String faqEmporium;

    @SerializedName("faqLoy")
    private String faqLoy;

    @SerializedName("faqTelepassBooking")
    private String faqTelepassBooking;

    /**
     * This field is read from firstStartEniLiveUrl, so the getter and setter names do not match
     * the JSON key. Search by the annotation when tracing where the value comes from.
     */
    @SerializedName("firstStartEniLiveUrl")
    private String firstStartUrl;

    @SerializedName("huaweiGoogleSignInRedirectUrl")
    private String huaweiGoogleSignInRedirectUrl;

    @SerializedName("jakalaLoyaltyCeUrl")
    private String jakalaLoyaltyCeUrl;

    @SerializedName("plenitudePortalUrl")
    private String plenitudePortalUrl;

    @SerializedName("sapUnificationUrl")
    private String sapUnificationUrl;

    @SerializedName("stationFinderUrl")
    private String stationFinderUrl;

    @SerializedName("theForkUrl")
    private String theForkUrl;

    public String getAltAllergensUrl() {
        return altAllergensUrl;
    }

    public String getAltStoreUrl() {
        return altStoreUrl;
    }

    public String getCaptchaUrl() {
        return captchaUrl;
    }

    public String getCaptchaV3Url() {
        return captchaV3Url;
    }

    public String getCePrivacyPolicyDocUrl() {
        return cePrivacyPolicyDocUrl;
    }

    public String getCeTermsAndConditionsDocUrl() {
        return ceTermsAndConditionsDocUrl;
    }

    public String getEpipoliCadhocUrl() {
        return epipoliCadhocUrl;
    }

    public String getEpipoliDematUrl() {
        return epipoliDematUrl;
    }

    public String getEpipoliUrl() {
        return epipoliUrl;
    }

    /**
     * Returns the value read from faqEniLive, or null if that key was absent.
     */
    public String getFaq() {
        return faq;
    }

    public String getFaqAlt() {
        return faqAlt;
    }

    public String getFaqEmporium() {
        return faqEmporium;
    }

    public String getFaqLoy() {
        return faqLoy;
    }

    public String getFaqTelepassBooking() {
        return faqTelepassBooking;
    }

    /**
     * Returns the value read from firstStartEniLiveUrl, or null if that key was absent.
     */
    public String getFirstStartUrl() {
        return firstStartUrl;
    }

    public String getHuaweiGoogleSignInRedirectUrl() {
        return huaweiGoogleSignInRedirectUrl;
    }

    public String getJakalaLoyaltyCeUrl() {
        return jakalaLoyaltyCeUrl;
    }

    public String getPlenitudePortalUrl() {
        return plenitudePortalUrl;
    }

    public String getSapUnificationUrl() {
        return sapUnificationUrl;
    }

    public String getStationFinderUrl() {
        return stationFinderUrl;
    }

    public String getTheForkUrl() {
        return theForkUrl;
    }

    public void setAltAllergensUrl(String altAllergensUrl) {
        this.altAllergensUrl = altAllergensUrl;
    }

    public void setAltStoreUrl(String altStoreUrl) {
        this.altStoreUrl = altStoreUrl;
    }

    /**
     * Returns this so calls can be chained, for example new
     * SettingsStaticPage().setCaptchaUrl(a).setHuaweiGoogleSignInRedirectUrl(b). Most other
     * setters here return void and cannot be chained.
     */
    public SettingsStaticPage setCaptchaUrl(String captchaUrl) {
        this.captchaUrl = captchaUrl;
        return this;
    }

    public void setCaptchaV3Url(String captchaV3Url) {
        this.captchaV3Url = captchaV3Url;
    }

    public void setCePrivacyPolicyDocUrl(String cePrivacyPolicyDocUrl) {
        this.cePrivacyPolicyDocUrl = cePrivacyPolicyDocUrl;
    }

    public void setCeTermsAndConditionsDocUrl(String ceTermsAndConditionsDocUrl) {
        this.ceTermsAndConditionsDocUrl = ceTermsAndConditionsDocUrl;
    }

    public void setEpipoliCadhocUrl(String epipoliCadhocUrl) {
        this.epipoliCadhocUrl = epipoliCadhocUrl;
    }

    public void setEpipoliDematUrl(String epipoliDematUrl) {
        this.epipoliDematUrl = epipoliDematUrl;
    }

    public void setEpipoliUrl(String epipoliUrl) {
        this.epipoliUrl = epipoliUrl;
    }

    /**
     * Writes the field that Gson fills from faqEniLive, so serializing back with Gson emits the
     * value set here under that key.
     */
    public void setFaq(String faq) {
        this.faq = faq;
    }

    public void setFaqAlt(String faqAlt) {
        this.faqAlt = faqAlt;
    }

    public void setFaqEmporium(String faqEmporium) {
        this.faqEmporium = faqEmporium;
    }

    public void setFaqLoy(String faqLoy) {
        this.faqLoy = faqLoy;
    }

    public void setFaqTelepassBooking(String faqTelepassBooking) {
        this.faqTelepassBooking = faqTelepassBooking;
    }

    public void setFirstStartUrl(String firstStartUrl) {
        this.firstStartUrl = firstStartUrl;
    }

    /**
     * Also returns this for chaining, like setCaptchaUrl. Changing either setter to void would
     * break any caller that chains on the result.
     */
    public SettingsStaticPage setHuaweiGoogleSignInRedirectUrl(String huaweiGoogleSignInRedirectUrl) {
        this.huaweiGoogleSignInRedirectUrl = huaweiGoogleSignInRedirectUrl;
        return this;
    }

    public void setJakalaLoyaltyCeUrl(String jakalaLoyaltyCeUrl) {
        this.jakalaLoyaltyCeUrl = jakalaLoyaltyCeUrl;
    }

    public void setPlenitudePortalUrl(String plenitudePortalUrl) {
        this.plenitudePortalUrl = plenitudePortalUrl;
    }

    public void setSapUnificationUrl(String sapUnificationUrl) {
        this.sapUnificationUrl = sapUnificationUrl;
    }

    public void setStationFinderUrl(String stationFinderUrl) {
        this.stationFinderUrl = stationFinderUrl;
    }

    public void setTheForkUrl(String theForkUrl) {
        this.theForkUrl = theForkUrl;
    }

}
