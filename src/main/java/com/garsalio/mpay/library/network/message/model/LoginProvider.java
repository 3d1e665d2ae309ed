/*
 * Bundles an email, an authorization token, a system and an app value, serialized by Gson under
 * the same key names. It is also Parcelable, so the four values can move between Android
 * components. writeToParcel and the Parcel constructor both follow the order email, token, system,
 * app.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginProvider implements Serializable, Parcelable {

	@SerializedName("email")
	private String email = null;
	@SerializedName("authorizationToken")
	private String authorizationToken = null;
	@SerializedName("system")
	private String system = null;
	@SerializedName("app")
	private String app = null;

	/**
	 *
	 * @param email
	 *     The email
	 * @param authorizationToken
	 *     The authorizationToken
	 * @param system
	 *     The system
	 * @param app
	 *     The app
	 */
	public LoginProvider(String email, String authorizationToken, String system, String app) {
		this.email = email;
		this.authorizationToken = authorizationToken;
		this.system = system;
		this.app = app;
	}

	/**
	 * @return
	 *     The app
	 */
	public String getApp() {
		return app;
	}

	/**
	 * @return
	 *     The authorizationToken
	 */
	public String getAuthorizationToken() {
		return authorizationToken;
	}

	/**
	 * @return
	 *     The email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @return
	 *     The system
	 */
	public String getSystem() {
		return system;
	}

	/**
	 * @param app
	 *     The app
	 */
	public void setApp(String app) {
		this.app = app;
	}

	/**
	 * @param authorizationToken
	 *     The authorizationToken
	 */
	public void setAuthorizationToken(String authorizationToken) {
		this.authorizationToken = authorizationToken;
	}

	/**
	 * @param email
	 *     The email
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @param system
	 *     The system
	 */
	public void setSystem(String system) {
		this.system = system;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Any of the four values may be null; writeString and readString carry null through
		// unchanged.
		dest.writeString(email);
		dest.writeString(authorizationToken);
		dest.writeString(system);
		dest.writeString(app);

	}

	/**
	 * Rebuilds an instance from a Parcel. Reading in any order other than writeToParcel's would
	 * shift the values, for example putting the token into email.
	 */
	protected LoginProvider(Parcel in) {
		email = in.readString();
		authorizationToken = in.readString();
		system = in.readString();
		app = in.readString();
	}

	/**
	 * Android looks up this static field to recreate LoginProvider instances and arrays from a
	 * Parcel.
	 */
	public static final Creator<LoginProvider> CREATOR = new Creator<LoginProvider>() {
		@Override
		public LoginProvider createFromParcel(Parcel in) {
			return new LoginProvider(in);
		}

		@Override
		public LoginProvider[] newArray(int size) {
			return new LoginProvider[size];
		}
	};

}
