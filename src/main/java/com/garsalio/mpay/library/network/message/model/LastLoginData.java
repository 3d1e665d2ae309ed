/*
 * Carries when, and from which device, the last login happened, filled by Gson from the
 * lastLoginTime and lastLoginDevice JSON keys. Both stay null when the response omits them.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LastLoginData implements Serializable {


	@SerializedName("lastLoginTime")
	private DateTime lastLoginTime= null;

	@SerializedName("lastLoginDevice")
	private String lastLoginDevice= null;

	/**
	 * 
	 * @return
	 *     The lastLoginDevice
	 */
	public String getLastLoginDevice() {
		return lastLoginDevice;
	}

	/**
	 * 
	 * @param lastLoginDevice
	 *     The lastLoginDevice
	 */
	public void setLastLoginDevice(String lastLoginDevice) {
		this.lastLoginDevice = lastLoginDevice;
	}

	public DateTime getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(DateTime lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

}
