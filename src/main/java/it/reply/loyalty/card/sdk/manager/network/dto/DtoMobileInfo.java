/*
 * Serializable set of device and app descriptors that MobileInfoEnrinchment fills and attaches to
 * each request wrapper. Every field is a String, even the flag-like isHceAvailable. Getters and
 * setters pass values through with no checks, so any field left unset reads null.
 */
package it.reply.loyalty.card.sdk.manager.network.dto;

import java.io.Serializable;

public class DtoMobileInfo implements Serializable {

    /**
     * MobileInfoEnrinchment fills this from Build.VERSION.RELEASE, the user-visible version text
     * such as 13, not the numeric API level.
     */
    protected String osVersion;
    /**
     * MobileInfoEnrinchment sets this to a fixed string, not to a value read from the installed
     * package.
     */
    protected String appVersion;
    protected String phoneModel;
    /**
     * MobileInfoEnrinchment stores only a language code, such as it, with no country part.
     */
    protected String phoneLanguage;
    /**
     * MobileInfoEnrinchment copies this from the mobile device held by LoyaltyDataManager, so it
     * matches whatever device that singleton stores.
     */
    protected String mobileDeviceId;
    protected String appId;
    protected String serviceProvider;
    /**
     * Being a String rather than a boolean, it can be null as well as any text. The enrichment
     * path never sets it.
     */
    protected String isHceAvailable;
    /**
     * MobileInfoEnrinchment fixes this as ANDROID, while appId and serviceProvider are also fixed
     * strings there.
     */
    protected String osName;
    /**
     * This field and countryCode are read from LoyaltyDataManager when each request is enriched.
     */
    protected String appCaller;
    protected String countryCode;


    public String getAppCaller() {
        return appCaller;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getIsHceAvailable() {
        return isHceAvailable;
    }

    public String getMobileDeviceId() {
        return mobileDeviceId;
    }

    public String getOsName() {
        return osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPhoneLanguage() {
        return phoneLanguage;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    /**
     * @see #getAppCaller()
     */
    public void setAppCaller(String appCaller) {
        this.appCaller = appCaller;
    }

    /**
     * @see #getAppId()
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * @see #getAppVersion()
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * @see #getCountryCode()
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * @see #getIsHceAvailable()
     */
    public void setIsHceAvailable(String isHceAvailable) {
        this.isHceAvailable = isHceAvailable;
    }

    /**
     * @see #getMobileDeviceId()
     */
    public void setMobileDeviceId(String mobileDeviceId) {
        this.mobileDeviceId = mobileDeviceId;
    }

    /**
     * @see #getOsName()
     */
    public void setOsName(String osName) {
        this.osName = osName;
    }

    /**
     * @see #getOsVersion()
     */
    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    /**
     * @see #getPhoneLanguage()
     */
    public void setPhoneLanguage(String phoneLanguage) {
        this.phoneLanguage = phoneLanguage;
    }

    /**
     * @see #getPhoneModel()
     */
    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    /**
     * @see #getServiceProvider()
     */
    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public String toString() {
        return "DtoMobileInfo{" +
            "osVersion='" + osVersion + '\'' +
            ", appVersion='" + appVersion + '\'' +
            ", phoneModel='" + phoneModel + '\'' +
            ", phoneLanguage='" + phoneLanguage + '\'' +
            ", mobileDeviceId='" + mobileDeviceId + '\'' +
            ", appId='" + appId + '\'' +
            ", serviceProvider='" + serviceProvider + '\'' +
            ", isHceAvailable='" + isHceAvailable + '\'' +
            ", osName='" + osName + '\'' +
            '}';
    }
}
