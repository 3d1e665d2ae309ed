/*
 * Payload of five string fields for the result of completing an enrollment: a link value, an OTP
 * send channel and its info, and a QR code value with its validity time. Every field is a plain
 * String with no parsing, so the validity time is not turned into a number here. Any field that
 * was never set reads null.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.response;

import java.io.Serializable;

public class DtoDoMcCardCompleteEnrollmentResponse implements Serializable {

    protected String linkValue;

    protected String otpSendChannel;

    protected String otpSendInfo;

    protected String qrCodeValidityTime;

    protected String qrCodeValue;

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
}
