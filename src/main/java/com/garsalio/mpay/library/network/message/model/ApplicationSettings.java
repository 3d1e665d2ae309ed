/*
 * Holds the application-wide settings taken from a response payload: feature flags, numeric
 * limits, string lists and many nested settings objects, each field tied to its JSON key. Most
 * getters return the stored field unchanged, so absent objects come back null, absent booleans
 * false and absent ints 0. Three getters, for the dynamic page, the static page and support,
 * instead create and keep an empty object on first call. resetFilters edits the nested map filters
 * in place, and two setters return this so calls can be chained.
 */
package com.garsalio.mpay.library.network.message.model;

import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.alt.SettingsAltGpgInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes every non-null nested settings object and list, so their types
 * must be serializable as well.
 */
public class ApplicationSettings extends ResponsePayload implements Serializable {

    /**
     * The key string is spelled dinamycPage, unlike the field name. The annotation must match the
     * key as received, not the Java name.
     */
    @SerializedName("dinamycPage")
    private SettingsDynamicPage dynamicPage;

    @SerializedName("staticPage")
    private SettingsStaticPage staticPage;

    /**
     * The field name carries an is prefix that the JSON key lacks. The getter is
     * isEmozioniX2Active, and the setter returns this.
     */
    @SerializedName("emozioniX2Active")
    private boolean isEmozioniX2Active;

    /**
     * This flag and the next are read from keys worded differently from the field names, so trace
     * server values by the key strings.
     */
    @SerializedName("disableClienteUnico")
    private boolean excludeIdpFlow;

    @SerializedName("disableClienteUnicoSocial")
    private boolean excludeSocialIdpFlow;

    @SerializedName("support")
    private SettingsSupport support;

    @SerializedName("station")
    private SettingsStation station;

    /**
     * One of six fields typed SettingsPrivacyInfo. They are told apart only by their keys, so each
     * must be read through its own getter.
     */
    @SerializedName("privacyDocumentInfo")
    private SettingsPrivacyInfo privacyDocumentInfo;

    @SerializedName("privacyLoyaltyInfo")
    private SettingsPrivacyInfo privacyLoyaltyInfo;

    /**
     * Primitive ints: a payload without maxRadSlider or altUpdOrdTimeLimit leaves them at 0, which
     * cannot be told apart from an explicit 0.
     */
    @SerializedName("maxRadSlider")
    private int maxRadSlider;

    @SerializedName("disablePaypal")
    private boolean disablePaypal;

    @SerializedName("recharge")
    private SettingsRecharge recharge;

    @SerializedName("mainFilters")
    private List<String> mainFilters;

    @SerializedName("newLoyaltyAvailableDialogMsg")
    private String newLoyaltyAvailableDialogMsg;

    /**
     * Read from the key refuelNewFlow but exposed as getRefuel. It shares the
     * SettingsDefaultAmount type with voucher.
     */
    @SerializedName("refuelNewFlow")
    private SettingsDefaultAmount refuel;

    @SerializedName("voucher")
    private SettingsDefaultAmount voucher;


    @SerializedName("security")
    private SettingsSecurity security;

    @SerializedName("application")
    private SettingsApplication application;

    @SerializedName("serviziMulticard")
    private SettingsMulticardServices serviziMulticard;

    @SerializedName("altUpdOrdTimeLimit")
    private int altUpdOrdTimeLimit;

    @SerializedName("altGPGInfo")
    private SettingsAltGpgInfo altGpgInfo;

    @SerializedName("parkingGPGInfo")
    private SettingsParkingGpgInfo parkingGpgInfo;

    @SerializedName("parkingGPGUnsubscription")
    private SettingsGpgUnsubscription parkingGPGUnsubscription;



    @SerializedName("loyalty")
    private SettingsLoyalty loyalty;

    @SerializedName("centricMapFilters")
    private SettingsCentricMapFilters centricMapFilters;

    @SerializedName("metanoTerms")
    private SettingsMetanoTerms metanoTerms;

    @SerializedName("instantWinInfo")
    private SettingsPrivacyInfo instantWinInfo;

    @SerializedName("loyaltyTermsInfo")
    private SettingsPrivacyInfo loyaltyTermsInfo;

    @SerializedName("promoGestoreActive")
    private boolean promoGestoreActive;

    @SerializedName("privacyLoyaltyUnicaInfo")
    private SettingsPrivacyInfo privacyLoyaltyUnicaInfo;

    @SerializedName("voucherExclusionProducts")
    private List<String> voucherExclusionProducts;

    @SerializedName("eniliveInsiemeInstantwinTermsInfo")
    private SettingsPrivacyInfo eniliveInsiemeInstantwinTermsInfo;

    @SerializedName("eniLivePlayActive")
    private boolean eniLivePlayActive;

    /**
     * An instance made here has every field null, false or 0 until a setter or deserialization
     * fills it.
     */
    public ApplicationSettings() {
    }

    //GETTER

    public SettingsAltGpgInfo getAltGpgInfo() {
        return altGpgInfo;
    }

    public int getAltUpdOrdTimeLimit() {
        return altUpdOrdTimeLimit;
    }

    public SettingsApplication getApplication() {
        return application;
    }

    public SettingsCentricMapFilters getCentricMapFilters() {
        return centricMapFilters;
    }

    public SettingsDynamicPage getDynamicPage() {
        // Lazily creates an empty page-settings object and stores it, so this never returns null
        // and repeated calls return the same instance. A later setDynamicPage(null) is undone by
        // the next call.
        if (dynamicPage == null) {
            dynamicPage = new SettingsDynamicPage();
        }
        return dynamicPage;
    }

    public SettingsPrivacyInfo getEniliveInsiemeInstantwinTermsInfo() {
        return eniliveInsiemeInstantwinTermsInfo;
    }

    public SettingsPrivacyInfo getInstantWinInfo() {
        return instantWinInfo;
    }

    public SettingsLoyalty getLoyalty() {
        return loyalty;
    }

    public SettingsPrivacyInfo getLoyaltyTermsInfo() {
        return loyaltyTermsInfo;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that edits it changes these
     * settings.
     */
    public List<String> getMainFilters() {
        return mainFilters;
    }

    public int getMaxRadSlider() {
        return maxRadSlider;
    }

    public SettingsMetanoTerms getMetanoTerms() {
        return metanoTerms;
    }

    public String getNewLoyaltyAvailableDialogMsg() {
        return newLoyaltyAvailableDialogMsg;
    }

    public SettingsGpgUnsubscription getParkingGPGUnsubscription() {
        return parkingGPGUnsubscription;
    }


    public SettingsParkingGpgInfo getParkingGpgInfo() {
        return parkingGpgInfo;
    }

    public SettingsPrivacyInfo getPrivacyDocumentInfo() {
        return privacyDocumentInfo;
    }

    public SettingsPrivacyInfo getPrivacyLoyaltyInfo() {
        return privacyLoyaltyInfo;
    }

    public SettingsPrivacyInfo getPrivacyLoyaltyUnicaInfo() {
        return privacyLoyaltyUnicaInfo;
    }

    public SettingsRecharge getRecharge() {
        return recharge;
    }

    public SettingsDefaultAmount getRefuel() {
        return refuel;
    }


    public SettingsSecurity getSecurity() {
        return security;
    }

    public SettingsMulticardServices getServiziMulticard() {
        return serviziMulticard;
    }

    public SettingsStaticPage getStaticPage() {
        // Same lazy pattern as getDynamicPage: never null, and once created, the empty
        // SettingsStaticPage is kept.
        if (staticPage == null) {
            staticPage = new SettingsStaticPage();
        }
        return staticPage;
    }

    public SettingsStation getStation() {
        return station;
    }

    public SettingsSupport getSupport() {
        // Also created on demand, so callers never see a null support object even when the payload
        // had no support key.
        if (support == null) {
            support = new SettingsSupport();
        }

        return support;
    }


    public SettingsDefaultAmount getVoucher() {
        return voucher;
    }

    public List<String> getVoucherExclusionProducts() {
        return voucherExclusionProducts;
    }


    /**
     * Plain field read: false unless the payload or setDisablePaypal set it true.
     */
    public boolean isDisablePaypal() {
        return disablePaypal;
    }

    public boolean isEmozioniX2Active() {
        return isEmozioniX2Active;
    }

    public boolean isEniLivePlayActive() {
        return eniLivePlayActive;
    }

    public boolean isExcludeIdpFlow() {
        return excludeIdpFlow;
    }

    public boolean isExcludeSocialIdpFlow() {
        return excludeSocialIdpFlow;
    }

    public boolean isPromoGestoreActive() {
        return promoGestoreActive;
    }

    //Reset all map filters to unselected
    public void resetFilters() {
        // Needs centricMapFilters to be set before the call, since it is used without a null
        // check. Each Filter is changed in place, so anyone holding the same Filter objects sees
        // the reset.
        for (Filter filter : centricMapFilters.getFilters()) {
            filter.setValue(false);
        }
    }

    //SETTER
    public void setAltGpgInfo(SettingsAltGpgInfo altGpgInfo) {
        this.altGpgInfo = altGpgInfo;
    }

    public void setAltUpdOrdTimeLimit(int altUpdOrdTimeLimit) {
        this.altUpdOrdTimeLimit = altUpdOrdTimeLimit;
    }

    public void setApplication(SettingsApplication application) {
        this.application = application;
    }

    public void setCentricMapFilters(SettingsCentricMapFilters centricMapFilters) {
        this.centricMapFilters = centricMapFilters;
    }

    public void setDisablePaypal(boolean disablePaypal) {
        this.disablePaypal = disablePaypal;
    }

    public void setDynamicPage(SettingsDynamicPage dynamicPage) {
        this.dynamicPage = dynamicPage;
    }

    /**
     * Returns this, as setExcludeIdpFlow does, so the two can be chained. The remaining setters
     * return void.
     */
    public ApplicationSettings setEmozioniX2Active(boolean emozioniX2Active) {
        isEmozioniX2Active = emozioniX2Active;
        return this;
    }

    public void setEniLivePlayActive(boolean eniLivePlayActive) {
        this.eniLivePlayActive = eniLivePlayActive;
    }

    public void setEniliveInsiemeInstantwinTermsInfo(SettingsPrivacyInfo eniLiveInsiemeInstantwinTermsInfo) {
        this.eniliveInsiemeInstantwinTermsInfo = eniLiveInsiemeInstantwinTermsInfo;
    }

    public ApplicationSettings setExcludeIdpFlow(boolean excludeIdpFlow) {
        this.excludeIdpFlow = excludeIdpFlow;
        return this;
    }

    public void setExcludeSocialIdpFlow(boolean excludeSocialIdpFlow) {
        this.excludeSocialIdpFlow = excludeSocialIdpFlow;
    }

    public void setInstantWinInfo(SettingsPrivacyInfo instantWinInfo) {
        this.instantWinInfo = instantWinInfo;
    }

    public void setLoyalty(SettingsLoyalty loyalty) {
        this.loyalty = loyalty;
    }

    public void setLoyaltyTermsInfo(SettingsPrivacyInfo loyaltyTermsInfo) {
        this.loyaltyTermsInfo = loyaltyTermsInfo;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through getMainFilters.
     */
    public void setMainFilters(List<String> mainFilters) {
        this.mainFilters = mainFilters;
    }

    public void setMaxRadSlider(int maxRadSlider) {
        this.maxRadSlider = maxRadSlider;
    }

    public void setMetanoTerms(SettingsMetanoTerms metanoTerms) {
        this.metanoTerms = metanoTerms;
    }

    public void setNewLoyaltyAvailableDialogMsg(String newLoyaltyAvailableDialogMsg) {
        this.newLoyaltyAvailableDialogMsg = newLoyaltyAvailableDialogMsg;
    }

    public void setParkingGPGUnsubscription(SettingsGpgUnsubscription parkingGPGUnsubscription) {
        this.parkingGPGUnsubscription = parkingGPGUnsubscription;
    }

    public void setParkingGpgInfo(SettingsParkingGpgInfo parkingGpgInfo) {
        this.parkingGpgInfo = parkingGpgInfo;
    }

    public void setPrivacyDocumentInfo(SettingsPrivacyInfo privacyDocumentInfo) {
        this.privacyDocumentInfo = privacyDocumentInfo;
    }

    public void setPrivacyLoyaltyInfo(SettingsPrivacyInfo privacyLoyaltyInfo) {
        this.privacyLoyaltyInfo = privacyLoyaltyInfo;
    }

    public void setPrivacyLoyaltyUnicaInfo(SettingsPrivacyInfo privacyLoyaltyUnicaInfo) {
        this.privacyLoyaltyUnicaInfo = privacyLoyaltyUnicaInfo;
    }

    public void setPromoGestoreActive(boolean promoGestoreActive) {
        this.promoGestoreActive = promoGestoreActive;
    }

    public void setRecharge(SettingsRecharge recharge) {
        this.recharge = recharge;
    }

    public void setRefuel(SettingsDefaultAmount refuel) {
        this.refuel = refuel;
    }

    public void setSecurity(SettingsSecurity security) {
        this.security = security;
    }

    public void setServiziMulticard(SettingsMulticardServices serviziMulticard) {
        this.serviziMulticard = serviziMulticard;
    }

    public void setStaticPage(SettingsStaticPage staticPage) {
        this.staticPage = staticPage;
    }

    public void setStation(SettingsStation station) {
        this.station = station;
    }

    /**
     * Storing null here is undone on the next getSupport call, which builds a new empty
     * SettingsSupport.
     */
    public void setSupport(SettingsSupport support) {
        this.support = support;
    }

    public void setVoucher(SettingsDefaultAmount voucher) {
        this.voucher = voucher;
    }

    public void setVoucherExclusionProducts(List<String> voucherExclusionProducts) {
        this.voucherExclusionProducts = voucherExclusionProducts;
    }

}
