/*
 * Supplies the one-digit prefix that each StatusCode family puts before its suffix. Its own
 * getStatusCode returns only that digit.
 */
package it.reply.loyalty.card.sdk.manager.utility.statuscode;

public enum StatusCodeType implements StatusCodeInterface{

    HTTP("0"),
    MOBILE("1"),
    SERVER("2"),
    EXTERNAL_SERVER("3"),
    GATEWAY("4")
    ;

    String value;
    StatusCodeType(String value){
        this.value = value;
    }

    @Override
    public String getStatusCode() {
        return this.value;
    }
}
