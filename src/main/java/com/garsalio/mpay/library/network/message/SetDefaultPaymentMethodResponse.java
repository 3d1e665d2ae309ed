/*
 * Response whose body returns a PaymentMethod together with the shopLogin and secureString
 * strings, each read from the JSON key of the same name.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.google.gson.annotations.SerializedName;

public class SetDefaultPaymentMethodResponse extends GenericResponse<SetDefaultPaymentMethodResponse.ResponseBody> {
	/**
	 * This is a non-static inner class, so Java code outside the response can only build one
	 * through an enclosing SetDefaultPaymentMethodResponse instance.
	 */
	public class ResponseBody extends ResponsePayload {

		@SerializedName("paymentMethod")
		private PaymentMethod paymentMethod;
		@SerializedName("shopLogin")
		private String shopLogin;
		/**
		 * Stays null when the reply omits the key, and the getters do no checking.
		 */
		@SerializedName("secureString")
		private String secureString;

		public PaymentMethod getPaymentMethod() {
			return paymentMethod;
		}

		public String getSecureString() {
			return secureString;
		}

		public String getShopLogin() {
			return shopLogin;
		}

		public void setPaymentMethod(PaymentMethod paymentMethod) {
			this.paymentMethod = paymentMethod;
		}

		public void setSecureString(String secureString) {
			this.secureString = secureString;
		}

		public void setShopLogin(String shopLogin) {
			this.shopLogin = shopLogin;
		}
	}
}
