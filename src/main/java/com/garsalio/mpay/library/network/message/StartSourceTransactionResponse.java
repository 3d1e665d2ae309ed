/*
 * Response of startSourceTransaction carrying an HTML page and a count of PIN attempts left.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class StartSourceTransactionResponse extends GenericResponse<StartSourceTransactionResponse.ResonseBody> {
	public static class ResonseBody extends ResponsePayload {
		@SerializedName("html")
		private String psd2HtmlPage;

		/**
		 * Starts at -1, which Gson keeps when the reply lacks this key, because this static class
		 * is built through its no-argument constructor.
		 */
		@SerializedName("checkPinAttemptsLeft")
		private int checkPinAttemptsLeft = -1;

		public int getCheckPinAttemptsLeft() {
			return checkPinAttemptsLeft;
		}

		public String getPsd2HtmlPage() {
			return psd2HtmlPage;
		}

		public void setCheckPinAttemptsLeft(int checkPinAttemptsLeft) {
			this.checkPinAttemptsLeft = checkPinAttemptsLeft;
		}
	}
}
