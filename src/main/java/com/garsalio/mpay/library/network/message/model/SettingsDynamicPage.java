/*
 * Serializable bag of AppLink values, one per configurable page, mapped by Gson from the keys
 * given in the annotations. Every field starts null and stays null when its key is absent from the
 * JSON, so the matching getter then returns null. There is no logic beyond plain getters and
 * setters, and each getter returns the stored reference itself. Because the class implements
 * Serializable, any non-null AppLink stored here must be Serializable for Java serialization of
 * this object to succeed.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettingsDynamicPage implements Serializable {

    /**
     * The key and the field name match here and for most fields below. Where they differ, only the
     * key matters to Gson.
     */
    @SerializedName("eniParkingRegulationUrl")
    private AppLink eniParkingRegulationUrl;
    /**
     * This key and the next carry a suffix that the field names drop. Fields can be renamed
     * freely, but the keys must stay or Gson leaves the fields null.
     */
    @SerializedName("eniParkingSubscriptionUrlEniLive")
    private AppLink eniParkingSubscriptionUrl;
    @SerializedName("eniParkingUrlEniLive")
    private AppLink eniParkingUrl;
    @SerializedName("infoTokenUrl")
    private AppLink infoTokenUrl;
    @SerializedName("loyaltyUrl")
    private AppLink loyaltyUrl;
    @SerializedName("missionUrl")
    private AppLink missionUrl;
    @SerializedName("myCiceroLoginUrl")
    private AppLink myCiceroLoginUrl;
    /**
     * The key lacks the Url suffix that the field name has.
     */
    @SerializedName("parkingCoupon")
    private AppLink parkingCouponUrl;
    @SerializedName("parkingIntegratedRateDialogUrl")
    private AppLink parkingIntegratedRateDialogUrl;
    @SerializedName("solraBexCashbackUrl")
    private AppLink solraBexCashbackUrl;
    @SerializedName("promoRollingUrl")
    private AppLink promoRollingUrl;
    @SerializedName("rechargeFaqUrl")
    private AppLink rechargeFaqUrl;
    @SerializedName("rechargePriceChartUrl")
    private AppLink rechargePriceChartUrl;
    @SerializedName("redemptionUrl")
    private AppLink redemptionUrl;
    /**
     * This is the last mapped field. Adding a page means adding a field with its key plus a getter
     * and a setter, as for the others.
     */
    @SerializedName("voucherUrl")
    private AppLink voucherUrl;

    /**
     * Getters return exactly what Gson or a setter stored, with no defaults.
     */
    public AppLink getEniParkingRegulationUrl() {
        return eniParkingRegulationUrl;
    }

    public AppLink getEniParkingSubscriptionUrl() {
        return eniParkingSubscriptionUrl;
    }

    public AppLink getEniParkingUrl() {
        return eniParkingUrl;
    }

    public AppLink getInfoTokenUrl() {
        return infoTokenUrl;
    }

    public AppLink getLoyaltyUrl() {
        return loyaltyUrl;
    }

    public AppLink getMissionUrl() {
        return missionUrl;
    }

    public AppLink getMyCiceroLoginUrl() {
        return myCiceroLoginUrl;
    }

    public AppLink getParkingCouponUrl() {
        return parkingCouponUrl;
    }

    public AppLink getParkingIntegratedRateDialogUrl() {
        return parkingIntegratedRateDialogUrl;
    }

    public AppLink getSolraBexCashbackUrl() {
        return solraBexCashbackUrl;
    }

    public AppLink getPromoRollingUrl() {
        return promoRollingUrl;
    }

    public AppLink getRechargeFaqUrl() {
        return rechargeFaqUrl;
    }

    public AppLink getRechargePriceChartUrl() {
        return rechargePriceChartUrl;
    }

    public AppLink getRedemptionUrl() {
        return redemptionUrl;
    }

    public AppLink getVoucherUrl() {
        return voucherUrl;
    }

    /**
     * Setters overwrite the reference without copying or validation; passing null clears the
     * entry.
     */
    public void setEniParkingRegulationUrl(AppLink eniParkingRegulationUrl) {
        this.eniParkingRegulationUrl = eniParkingRegulationUrl;
    }

    public void setEniParkingSubscriptionUrl(AppLink eniParkingSubscriptionUrl) {
        this.eniParkingSubscriptionUrl = eniParkingSubscriptionUrl;
    }

    public void setEniParkingUrl(AppLink eniParkingUrl) {
        this.eniParkingUrl = eniParkingUrl;
    }

    public void setInfoTokenUrl(AppLink infoTokenUrl) {
        this.infoTokenUrl = infoTokenUrl;
    }

    public void setLoyaltyUrl(AppLink loyaltyUrl) {
        this.loyaltyUrl = loyaltyUrl;
    }

    public void setMissionUrl(AppLink missionUrl) {
        this.missionUrl = missionUrl;
    }

    public void setMyCiceroLoginUrl(AppLink myCiceroLoginUrl) {
        this.myCiceroLoginUrl = myCiceroLoginUrl;
    }

    public void setParkingCouponUrl(AppLink parkingCouponUrl) {
        this.parkingCouponUrl = parkingCouponUrl;
    }

    public void setParkingIntegratedRateDialogUrl(AppLink parkingIntegratedRateDialogUrl) {
        this.parkingIntegratedRateDialogUrl = parkingIntegratedRateDialogUrl;
    }

    public void setSolraBexCashbackUrl(AppLink solraBexCashbackUrl) {
        this.solraBexCashbackUrl = solraBexCashbackUrl;
    }

    public void setPromoRollingUrl(AppLink promoRollingUrl) {
        this.promoRollingUrl = promoRollingUrl;
    }

    public void setRechargeFaqUrl(AppLink rechargeFaqUrl) {
        this.rechargeFaqUrl = rechargeFaqUrl;
    }

    public void setRechargePriceChartUrl(AppLink rechargePriceChartUrl) {
        this.rechargePriceChartUrl = rechargePriceChartUrl;
    }

    public void setRedemptionUrl(AppLink redemptionUrl) {
        this.redemptionUrl = redemptionUrl;
    }

    public void setVoucherUrl(AppLink voucherUrl) {
        this.voucherUrl = voucherUrl;
    }
}
