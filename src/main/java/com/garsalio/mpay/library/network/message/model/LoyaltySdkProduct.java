/*
 * Holds a product with an amount, a code, an id and a quantity, and builds a short display label
 * from quantity and code. It carries no Gson key annotations.
 */
package com.garsalio.mpay.library.network.message.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class LoyaltySdkProduct implements Serializable {

    private BigDecimal amount;
    private String productCode;
    private String productId;
    private BigDecimal quantity;

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * With quantity 2.5 and productCode L the label is "2.5 L"; a null quantity returns
     * productCode alone. BigDecimal.toString is used, so a value such as 1E+3 keeps its exponent
     * form in the label.
     */
    public String getInfoLabel() {
        if (quantity != null) {
            return quantity.toString() + " " + productCode;
        }
        return productCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductId() {
        return productId;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }
}
