/*
 * Serializable settings block holding app ids and minimum version strings for each platform
 * variant, mapped by Gson from the keys named in each annotation. The class only stores and
 * returns them.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettingsApplication implements Serializable {

    /**
     * The JSON keys end in a platform suffix that the Java names drop for appId and minVersion.
     * Look up keys in the annotations, not in the field names.
     */
    @SerializedName("appIdAnd")
    private String appId;
    @SerializedName("appIdHuawei")
    private String appIdHuawei;
    /**
     * Versions stay plain strings: nothing here parses or compares them, and an absent key leaves
     * the field null.
     */
    @SerializedName("minVersionAnd")
    private String minVersion;
    @SerializedName("minVersionEniLiveAnd")
    private String minVersionEniLiveAnd;
    @SerializedName("minVersionEniLiveHuawei")
    private String minVersionEniLiveHuawei;
    @SerializedName("minVersionHuawei")
    private String minVersionHuawei;

    public String getAppId() {
        return appId;
    }

    public String getAppIdHuawei() {
        return appIdHuawei;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public String getMinVersionEniLiveAnd() {
        return minVersionEniLiveAnd;
    }

    public String getMinVersionEniLiveHuawei() {
        return minVersionEniLiveHuawei;
    }

    public String getMinVersionHuawei() {
        return minVersionHuawei;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppIdHuawei(String appIdHuawei) {
        this.appIdHuawei = appIdHuawei;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public void setMinVersionEniLiveAnd(String minVersionEniLiveAnd) {
        this.minVersionEniLiveAnd = minVersionEniLiveAnd;
    }

    public void setMinVersionEniLiveHuawei(String minVersionEniLiveHuawei) {
        this.minVersionEniLiveHuawei = minVersionEniLiveHuawei;
    }

    public void setMinVersionHuawei(String minVersionHuawei) {
        this.minVersionHuawei = minVersionHuawei;
    }
}
