/*
 * Holds a set of token values parsed from JSON: an access token, a signature, a scope, an instance
 * URL, an ID token and two community values. Unlike the other message types here, it extends no
 * request or response base class. Its snake_case JSON keys are mapped onto camelCase fields by the
 * annotations.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The class is Serializable and every field is a String, so an instance can pass through Java
 * serialization as a whole.
 */
public class TokenIdpResponse implements Serializable {

	@SerializedName("access_token")
	private String accessToken;
	@SerializedName("signature")
	private String signature;
	@SerializedName("scope")
	private String scope;
	@SerializedName("instance_url")
	private String instanceUrl;
	@SerializedName("id_token")
	private String idToken;
	@SerializedName("sfdc_community_url")
	private String sfdcCommunityUrl;
	@SerializedName("sfdc_community_id")
	private String sfdcCommunityId;

	public String getAccessToken() {
		return accessToken;
	}

	/**
	 * The parameter is named token, but it sets accessToken.
	 */
	public void setAccessToken(String token) {
		this.accessToken = token;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getIdToken() {
		return idToken;
	}

	public void setIdToken(String idToken) {
		this.idToken = idToken;
	}

	public String getScope() {
		return scope;
	}

	public String getInstanceUrl() {
		return instanceUrl;
	}

	public String getSfdcCommunityUrl() {
		return sfdcCommunityUrl;
	}

	public String getSfdcCommunityId() {
		return sfdcCommunityId;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public void setInstanceUrl(String instanceUrl) {
		this.instanceUrl = instanceUrl;
	}

	public void setSfdcCommunityUrl(String sfdcCommunityUrl) {
		this.sfdcCommunityUrl = sfdcCommunityUrl;
	}

	public void setSfdcCommunityId(String sfdcCommunityId) {
		this.sfdcCommunityId = sfdcCommunityId;
	}
}
