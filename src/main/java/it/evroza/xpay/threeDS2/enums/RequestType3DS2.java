package it.evroza.xpay.threeDS2.enums;

/**
 * 3DS2 nonce request types: PA a payment with card data, PR a recurring payment on a stored
 * contract, PP a first payment that also stores the contract.
 */
public enum RequestType3DS2 {
    PA,
    PR,
    PP
}
