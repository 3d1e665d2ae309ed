/*
 * Holds what an enrollment-completion step returns: a QR code value and its validity time, an OTP
 * send channel and send info, and a link value, all kept as strings with plain accessors.
 */
package it.reply.loyalty.card.sdk.manager.task.model;

import java.io.Serializable;

public class McCardCompleteEnrollmentResponse implements Serializable{

    /**
     * These fields have no access modifier, so code in the same package can set them without the
     * setters.
     */
    String qrCodeValue;
    /**
     * Kept as a String, so nothing here parses it or checks its range, and callers interpret it
     * themselves.
     */
    String qrCodeValidityTime;
    String otpSendChannel;
    String otpSendInfo;
    String linkValue;

    public String getLinkValue() {
        return linkValue;
    }

    public String getOtpSendChannel() {
        return otpSendChannel;
    }

    public String getOtpSendInfo() {
        return otpSendInfo;
    }

    public String getQrCodeValidityTime() {
        return qrCodeValidityTime;
    }

    public String getQrCodeValue() {
        return qrCodeValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public void setOtpSendChannel(String otpSendChannel) {
        this.otpSendChannel = otpSendChannel;
    }

    public void setOtpSendInfo(String otpSendInfo) {
        this.otpSendInfo = otpSendInfo;
    }

    public void setQrCodeValidityTime(String qrCodeValidityTime) {
        this.qrCodeValidityTime = qrCodeValidityTime;
    }

    public void setQrCodeValue(String qrCodeValue) {
        this.qrCodeValue = qrCodeValue;
    }

    @Override
    public String toString() {
        // Every field is quoted, so a null one appears as 'null' inside the quotes.
        return "McCardCompleteEnrollmentResponse{" +
                "qrCodeValue='" + qrCodeValue + '\'' +
                ", qrCodeValidityTime='" + qrCodeValidityTime + '\'' +
                ", otpSendChannel='" + otpSendChannel + '\'' +
                ", otpSendInfo='" + otpSendInfo + '\'' +
                ", linkValue='" + linkValue + '\'' +
                '}';
    }
}
