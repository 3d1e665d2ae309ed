/*
 * Holds the payload for an activation call. appName and libName sit at the top level, and three
 * more constructor arguments are nested in a private Config object that serializes under the key
 * config. No getters or setters exist, so all values are fixed at construction.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

public class ActivationRequest {

    @SerializedName("appName")
    private String appName;

    @SerializedName("config")
    private Config config;

    @SerializedName("libName")
    private String libName;

    public ActivationRequest(String appName, String libName, String urlSchema, String activityName, String packageName) {
        this.appName = appName;
        this.libName = libName;
        // Config takes the three values in the same order as the last three arguments here,
        // although its fields are declared in a different order.
        this.config = new Config(urlSchema, activityName, packageName);
    }

    private class Config {

        @SerializedName("activityName")
        private String activityName;

        @SerializedName("packageName")
        private String packageName;

        @SerializedName("urlSchema")
        private String urlSchema;

        Config(String urlSchema, String activityName, String packageName) {
            this.urlSchema = urlSchema;
            this.activityName = activityName;
            this.packageName = packageName;
        }
    }

}
