/*
 * Represents a loyalty card read from JSON. Its fields carry @Expose, so they are also kept when
 * Gson excludes unexposed fields. Identity comes from eanCode alone, through equals and hashCode.
 * getMaskedEanCode gives a display form that hides all but the last four characters.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Loyalty implements Serializable {
	@SerializedName("defaultCard")
	@Expose
	private boolean defaultCard;
	@SerializedName("eanCode")
	@Expose
	private String eanCode;
	@SerializedName("type")
	@Expose
	private String type;
	@SerializedName("id")
	@Expose
	private int id;
	@SerializedName("panCode")
	@Expose
	private String panCode;

	@Override
	public boolean equals(Object obj) {
		// Equality uses only eanCode. It returns false if either code is null, and id, type and
		// panCode are ignored.
		if (eanCode!=null && obj!=null && ((Loyalty) obj).eanCode!=null)
			return eanCode.equals(((Loyalty) obj).eanCode);
		else
			return false;
	}

	@Override
	public int hashCode() {
		return eanCode != null ? eanCode.hashCode() : 0;
	}

	public String getEanCode() {
		return eanCode;
	}

	public int getId() {
		return id;
	}

	public String getMaskedEanCode() {
		// Codes of four characters or fewer, or null, return null. A 13-character code
		// "1234567890123" has its first nine characters replaced, giving "*********0123".
		if (eanCode != null && eanCode.length() > 4) {
			StringBuilder maskedcode = new StringBuilder(eanCode);
			for (int i = 0; i < eanCode.length() - 4; i++) {
				maskedcode.setCharAt(i,'*');

			}
			return maskedcode.toString();
		} else
			return null;
	}

	public String getPanCode() {
		return panCode;
	}

	public String getType() {
		return type;
	}

	public boolean isDefaultCard() {
		return defaultCard;
	}

	public void setDefaultCard(boolean defaultCard) {
		this.defaultCard = defaultCard;
	}

	public void setEanCode(String eanCode) {
		this.eanCode = eanCode;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPanCode(String panCode) {
		this.panCode = panCode;
	}

	public void setType(String type) {
		this.type = type;
	}

}
