/*
 * Describes a product entry with an id, code, amount and quantity as a mutable, serializable bean,
 * built either empty or from code, amount and quantity. Its fields have package access, so other
 * classes in this package can read or write them without the accessors.
 */
package it.reply.loyalty.card.sdk.manager.network.dto;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProductDto implements Serializable {
    String productId;
    String productCode;
    BigDecimal amount;
    BigDecimal quantity;

    /**
     * Leaves productId null; only setProductId or direct package access sets it.
     */
    public ProductDto(String productCode, BigDecimal amount, BigDecimal quantity) {
        this.productCode = productCode;
        this.amount = amount;
        this.quantity = quantity;
    }

    public BigDecimal getAmount() {
        return amount;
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

    public ProductDto() {
    }
}
