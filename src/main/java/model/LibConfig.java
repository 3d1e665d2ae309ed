/*
 * Plain holder of the payment library's name, id and two service addresses. Nothing is checked,
 * and each getter returns null until its setter has been called.
 */
package model;

/**
 * The M2P payment library's settings, read from its string resources.
 */
public class LibConfig {

    private String appName;
    private String appId;
    /**
     * Both addresses are stored exactly as set, as text, with no format check or trimming.
     */
    private String registryUrl;
    private String ppayServiceUrl;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getRegistryUrl() {
        return registryUrl;
    }

    public void setRegistryUrl(String registryUrl) {
        this.registryUrl = registryUrl;
    }

    public String getPpayServiceUrl() {
        return ppayServiceUrl;
    }

    public void setPpayServiceUrl(String ppayServiceUrl) {
        this.ppayServiceUrl = ppayServiceUrl;
    }
}
