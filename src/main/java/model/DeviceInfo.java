/*
 * Holds what the payment library reports about the device, filled in through setters. Equality and
 * hash both read the same four fields. Each text field has null turned into an empty string first,
 * so the two stay consistent when readings are used as map keys or set members.
 */
package model;

import java.util.Objects;

/**
 * What the payment library knows of the device. Two readings are the same device state when app
 * version, OS version, model and root state match; platform and time stamp are not compared.
 */
public class DeviceInfo {

    private String platform;
    private String osVersion;
    private String model;
    private String appVersion;
    private boolean rooted;
    private long timestamp;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public boolean isRooted() {
        return rooted;
    }

    public void setRooted(boolean rooted) {
        this.rooted = rooted;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo other = (DeviceInfo) o;
        // Objects.toString(x, "") makes null and empty text match. A reading with appVersion null
        // equals one with appVersion "" when the other three fields agree.
        return rooted == other.rooted && Objects.equals(Objects.toString(appVersion, ""), Objects.toString(other.appVersion, ""))
                && Objects.equals(Objects.toString(osVersion, ""), Objects.toString(other.osVersion, ""))
                && Objects.equals(Objects.toString(model, ""), Objects.toString(other.model, ""));
    }

    @Override
    public int hashCode() {
        // Hashes the same normalised values that equals compares, so equal readings always hash
        // alike. A field added to equals must be added here too.
        return Objects.hash(Objects.toString(appVersion, ""), Objects.toString(osVersion, ""), Objects.toString(model, ""), rooted);
    }
}
