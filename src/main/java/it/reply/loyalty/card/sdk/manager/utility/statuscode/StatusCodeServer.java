/*
 * Maps each SCS_ name to one constant of a StatusCode family and reports that constant's code by
 * delegation. The digits in a name are not the code it returns: SCS_5001 wraps
 * ExternalServer.USER_BLOCKED and yields "3400". Names can share a target, so a code string does
 * not identify a single name.
 */
package it.reply.loyalty.card.sdk.manager.utility.statuscode;

public enum StatusCodeServer implements StatusCodeInterface{

    /**
     * Wraps a Mobile code, not a Server one, so it returns "1000".
     */
    SCS_0000(StatusCode.Mobile.OK),
    /**
     * SCS_0001 and SCS_9991 both wrap Server.USER_OR_DEVICE_ERROR, so both return "2400".
     */
    SCS_0001(StatusCode.Server.USER_OR_DEVICE_ERROR),
    SCS_0102(StatusCode.Server.MAX_OTP_ATTEMPTS_REACHED),
    SCS_9002(StatusCode.Server.ENROLLMENT_CARD_DRIVER_REQUIRED),
    SCS_1004(StatusCode.Gateway.FAILED),
    SCS_1005(StatusCode.Gateway.REQUEST_NOT_VALID),
    SCS_1006(StatusCode.Gateway.MAIL_NOT_SENT),
    SCS_1009(StatusCode.Gateway.ENROLLMENT_DUPLICATED_CARD),
    SCS_1010(StatusCode.Gateway.ENROLLMENT_CARD_PIN_DIGITAL_NOT_READY),
    SCS_5001(StatusCode.ExternalServer.USER_BLOCKED),
    SCS_5002(StatusCode.ExternalServer.FISCAL_CODE_NOT_FOUND),
    SCS_5003(StatusCode.ExternalServer.CARD_NOT_FOUND_OR_NOT_VALID),
    SCS_5004(StatusCode.ExternalServer.CARD_BLOCKED),
    SCS_5005(StatusCode.ExternalServer.USER_NOT_VALID),
    SCS_5006(StatusCode.ExternalServer.DEMATERIALIZED_CARD_FAILED),
    SCS_5401(StatusCode.ExternalServer.NL_CS_VOUCHER_NOT_EXIST),
    SCS_5402(StatusCode.ExternalServer.NL_CS_VOUCHER_SOLD_OUT),
    SCS_5403(StatusCode.ExternalServer.NL_CS_VOUCHER_EXPIRED),
    SCS_5404(StatusCode.ExternalServer.NL_CS_VOUCHER_CANCELED),
    SCS_5405(StatusCode.ExternalServer.NL_CS_VOUCHER_NOT_AVAILABLE),
    SCS_5406(StatusCode.ExternalServer.NL_CS_VOUCHER_ALREADY_ASSOCIATED),
    SCS_5407(StatusCode.ExternalServer.NL_CS_VOUCHER_OTHER_WALLET),
    SCS_5411(StatusCode.ExternalServer.NL_CS_LOCKED_CLIENT),
    SCS_5412(StatusCode.ExternalServer.NL_CS_CLIENT_NOT_EXIST),
    SCS_5999(StatusCode.ExternalServer.GENERIC_ERROR),
    SCS_9001(StatusCode.Server.REQUEST_NOT_VALID),
    SCS_9100(StatusCode.Server.UNAUTHORISED),
    SCS_9101(StatusCode.Server.CARD_STATUS_NOTIFY_ERROR),
    SCS_9200(StatusCode.Server.INVALID_OTP),
    SCS_9201(StatusCode.Server.EXPIRED_OTP),
    SCS_9202(StatusCode.Server.MAX_RESEND_OTP),
    SCS_9204(StatusCode.Server.MAX_INVALID_OTP),
    SCS_9991(StatusCode.Server.USER_OR_DEVICE_ERROR),
    SCS_9999(StatusCode.Server.GENERIC_ERROR);

    /**
     * The wrapped code, fixed for each constant by the enum constructor.
     */
    StatusCodeInterface statusCodeInterface;
    StatusCodeServer(StatusCodeInterface statusCodeInterface){
        this.statusCodeInterface = statusCodeInterface;
    }

    @Override
    public String getStatusCode() {
        // Forwards to the wrapped constant, which adds its own family prefix.
        return this.statusCodeInterface.getStatusCode();
    }
}
