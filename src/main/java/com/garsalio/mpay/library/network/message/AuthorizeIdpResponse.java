/*
 * Holds an authorization reply with a code and two community fields. It implements Serializable
 * directly instead of extending GenericResponse, so it has no shared response wrapper.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthorizeIdpResponse implements Serializable {

    @SerializedName("code")
    private String code;

    /**
     * The snake_case JSON keys sfdc_community_id and sfdc_community_url map to camelCase fields.
     */
    @SerializedName("sfdc_community_id")
    private String sfdcCommunityId;

    @SerializedName("sfdc_community_url")
    private String sfdcCommunityUrl;

    public String getCode() {
        return code;
    }

    public String getSfdcCommunityId() {
        return sfdcCommunityId;
    }

    public String getSfdcCommunityUrl() {
        return sfdcCommunityUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSfdcCommunityId(String sfdcCommunityId) {
        this.sfdcCommunityId = sfdcCommunityId;
    }

    public void setSfdcCommunityUrl(String sfdcCommunityUrl) {
        this.sfdcCommunityUrl = sfdcCommunityUrl;
    }
}
