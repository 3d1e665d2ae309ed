/*
 * Builds the startSourceTransaction request. The constructor creates an empty body, and callers
 * fill it through the setters. The body names the source system and the transaction ID, and
 * carries a PaymentMethod, a list of voucher strings and a billing mode.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class StartSourceTransactionRequest extends RestRequest<StartSourceTransactionRequest.RequestBody> {

	public static class RequestBody implements RequestPayload {

		@SerializedName("sourceSystem")
		private String sourceSystem;

		/**
		 * The JSON key is transactionID with a capital ID, matching the field name exactly.
		 */
		@SerializedName("transactionID")
		private String transactionID;

		@SerializedName("paymentMethod")
		private PaymentMethod paymentMethod;

		/**
		 * The setter stores the list reference as given, so any changes the caller makes to that
		 * list before serialization show up in the body.
		 */
		@SerializedName("voucherList")
		private List<String> voucherList;

		@SerializedName("billingMode")
		private String billingMode;

		public String getBillingMode() {
			return billingMode;
		}

		public PaymentMethod getPaymentMethod() {
			return paymentMethod;
		}

		public String getSourceSystem() {
			return sourceSystem;
		}

		public String getTransactionID() {
			return transactionID;
		}

		public List<String> getVoucherList() {
			return voucherList;
		}

		public void setBillingMode(String billingMode) {
			this.billingMode = billingMode;
		}

		public void setPaymentMethod(PaymentMethod paymentMethod) {
			this.paymentMethod = paymentMethod;
		}

		public void setSourceSystem(String sourceSystem) {
			this.sourceSystem = sourceSystem;
		}

		public void setTransactionID(String transactionID) {
			this.transactionID = transactionID;
		}

		public void setVoucherList(List<String> voucherList) {
			this.voucherList = voucherList;
		}
	}

	public StartSourceTransactionRequest() {
		super("startSourceTransaction", false);
		super.setBody(new RequestBody());
	}
}
