/*
 * Gson target for the init reply: besides the echoed API key, action and transaction code, it
 * carries the nested Config and ConfigParam blocks that hold the values for setting up the 3DS
 * SDK.
 */
package it.evroza.xpay.threeDS2.api;

import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.Models.WebApi.Responses.ApiBaseResponse;
import it.evroza.xpay.threeDS2.models.Config;
import it.evroza.xpay.threeDS2.models.ConfigParam;

public class Api3DS2InitResponse extends ApiBaseResponse {

    @SerializedName("apiKey")
    private String apiKey;

    @SerializedName("azione")
    private String action;

    @SerializedName("codiceTransazione")
    private String codTrans;

    /**
     * configParam and config are separate objects under separate keys; either is null when the
     * reply omits it.
     */
    @SerializedName("configParam")
    private ConfigParam configParam;

    @SerializedName("config")
    private Config config;

    public String getAction() {
        return action;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getCodTrans() {
        return codTrans;
    }

    public Config getConfig() {
        return config;
    }

    public ConfigParam getConfigParam() {
        return configParam;
    }
}
