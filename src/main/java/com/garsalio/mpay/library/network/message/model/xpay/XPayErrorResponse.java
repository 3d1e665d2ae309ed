/*
 * Holds the body of an XPay error reply as plain Gson-bound fields. Each JSON key named in a
 * @SerializedName maps to one String field, except "error", which nests into an XPayError object.
 */
package com.garsalio.mpay.library.network.message.model.xpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class XPayErrorResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private XPayError error;

    @SerializedName("mac")
    @Expose
    private String mac;

    @SerializedName("operationId")
    @Expose
    private String operationId;

    @SerializedName("result")
    @Expose
    private String result;

    @SerializedName("timeStamp")
    @Expose
    private String timeStamp;

    public XPayError getError() {
        return error;
    }

    public String getMac() {
        return mac;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getResult() {
        return result;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setError(XPayError error) {
        this.error = error;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
