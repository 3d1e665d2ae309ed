/*
 * A cart entry with exactly the fields, JSON keys and behaviour of AltProduct; it adds only a
 * separate type, which AltUpdateTransactionProducts uses as its list element.
 */
package com.garsalio.mpay.library.network.message.model.alt;

import java.io.Serializable;

public class AltCartProduct extends AltProduct implements Serializable {

    public AltCartProduct() {
    }

    /**
     * Hands every argument unchanged to the AltProduct constructor, which fills the cart-related
     * fields.
     */
    public AltCartProduct(String productId, int productQuantity, double productUnitPrice, double productPrice, String productDescription, String packagingQuota, String udmPackaging, String udpPackagingUnitPrice, int taxRate, int taxRateDecimal, int categoryId) {
        super(productId, productQuantity, productUnitPrice, productPrice, productDescription, packagingQuota, udmPackaging, udpPackagingUnitPrice, taxRate, taxRateDecimal, categoryId);
    }
}
