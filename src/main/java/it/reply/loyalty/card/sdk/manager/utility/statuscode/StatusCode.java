/*
 * Defines five families of status codes as nested enums, each implementing StatusCodeInterface.
 * Every constant stores a suffix, and getStatusCode builds the full code by joining the family's
 * one-digit StatusCodeType prefix and that suffix as strings, so Server.INVALID_OTP yields "2" +
 * "700" = "2700". Suffixes repeat across families (each has its own "200"), and only the prefix
 * keeps the full codes apart.
 */
package it.reply.loyalty.card.sdk.manager.utility.statuscode;

public class StatusCode {
    /**
     * Gateway codes take prefix "4", so FAILED yields "4200".
     */
    public enum Gateway implements StatusCodeInterface{

        FAILED("200"),
        REQUEST_NOT_VALID("300"),
        MAIL_NOT_SENT("400"),
        ENROLLMENT_PIN_WRONG("500"),
        ENROLLMENT_DUPLICATED_CARD("600"),
        ENROLLMENT_CARD_PIN_DIGITAL_NOT_READY("700")
        ;

        /**
         * Suffix placed after the family prefix, set once per constant by the constructor.
         */
        String value;
        Gateway(String value) {
            this.value = value;
        }

        @Override
        public String getStatusCode() {
            return StatusCodeType.GATEWAY.getStatusCode() + this.value;
        }

    }

    public enum Server implements StatusCodeInterface{

        GENERIC_ERROR("100"),
        UNAUTHORISED("200"),
        REQUEST_NOT_VALID("300"),
        USER_OR_DEVICE_ERROR("400"),
        MAX_OTP_ATTEMPTS_REACHED("500"),
        CARD_STATUS_NOTIFY_ERROR("600"),
        INVALID_OTP("700"),
        MAX_INVALID_OTP("701"),
        MAX_RESEND_OTP("702"),
        EXPIRED_OTP("703"),
        /**
         * Leading zeros survive because the code is built as a string, so this constant yields
         * "2001" rather than a number.
         */
        ENROLLMENT_CARD_DRIVER_REQUIRED("001"),

        ;

        String value;
        Server(String value) {
            this.value = value;
        }

        @Override
        public String getStatusCode() {
            return StatusCodeType.SERVER.getStatusCode() + this.value;
        }

    }

    /**
     * External server codes take prefix "3". The 80x and 81x suffixes go past the round hundreds,
     * so NL_CS_LOCKED_CLIENT yields "3811".
     */
    public enum ExternalServer implements StatusCodeInterface{

        GENERIC_ERROR("100"),
        CARD_BLOCKED("200"),
        CARD_NOT_FOUND_OR_NOT_VALID("300"),
        USER_BLOCKED("400"),
        USER_NOT_VALID("500"),
        FISCAL_CODE_NOT_FOUND("600"),
        DEMATERIALIZED_CARD_FAILED("700"),
        NL_CS_VOUCHER_NOT_EXIST("801"),
        NL_CS_VOUCHER_SOLD_OUT("802"),
        NL_CS_VOUCHER_EXPIRED("803"),
        NL_CS_VOUCHER_CANCELED("804"),
        NL_CS_VOUCHER_NOT_AVAILABLE("805"),
        NL_CS_VOUCHER_ALREADY_ASSOCIATED("806"),
        NL_CS_VOUCHER_OTHER_WALLET("807"),
        NL_CS_LOCKED_CLIENT("811"),
        NL_CS_CLIENT_NOT_EXIST("812")
        ;

        String value;
        ExternalServer(String value) {
            this.value = value;
        }

        @Override
        public String getStatusCode() {
            return StatusCodeType.EXTERNAL_SERVER.getStatusCode() + this.value;
        }

        @Override
        public String toString() {
            return "ExternalServer{" +
                    "enum='" + super.toString() + '\'' +
                    "value='" + value + '\'' +
                    '}';
        }


    }

    /**
     * Mobile codes take prefix "1", so OK yields "1000".
     */
    public enum Mobile implements StatusCodeInterface{

        OK("000"),
        GENERIC_ERROR("100"),
        ROOTED("200"),
        SECURITY("300"),
        NOT_INITIALIZED("400"),
        INVALID_PARAMETER("500"),
        MOBILE_OPERATION_ABORTED("600"),
        CANNOT_CONTINUE("601")
        ;

        String value;
        Mobile(String value) {
            this.value = value;
        }

        @Override
        public String getStatusCode() {
            return StatusCodeType.MOBILE.getStatusCode() + this.value;
        }

        @Override
        public String toString() {
            return "Mobile{" +
                    "enum='" + super.toString() + '\'' +
                    "value='" + value + '\'' +
                    '}';
        }
    }

    /**
     * HTTP codes take prefix "0", so GENERIC_ERROR yields "0100". The leading zero is kept because
     * the result is a String.
     */
    public enum Http implements StatusCodeInterface{

        GENERIC_ERROR("100"),
        UNAUTHORISED("200"),
        PINNING_ERROR("201"),
        CANCELLED("300"),
        NO_RETE("400")
        ;

        String value;
        Http(String value) {
            this.value = value;
        }

        @Override
        public String getStatusCode() {
            return StatusCodeType.HTTP.getStatusCode() + this.value;
        }

        @Override
        public String toString() {
            return "Http{" +
                    "enum='" + super.toString() + '\'' +
                    "value='" + value + '\'' +
                    '}';
        }
    }
}
