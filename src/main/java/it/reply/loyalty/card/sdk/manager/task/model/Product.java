/*
 * Describes one product line by code, amount and quantity, plus an id that only setProductId
 * fills. The three-argument constructor sets code, amount and quantity, and the no-argument
 * constructor leaves all four fields null.
 */
package it.reply.loyalty.card.sdk.manager.task.model;

import java.math.BigDecimal;

public class Product {

    String productId;
    String productCode;
    /**
     * BigDecimal equals also compares scale, so an amount of 1.0 is not equal to 1.00, while
     * compareTo returns 0 for them.
     */
    BigDecimal amount;
    BigDecimal quantity;

    public Product(String productCode, BigDecimal amount, BigDecimal quantity) {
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

    @Override
    public String toString() {
        return "Product{" +
                "productId='" + productId + '\'' +
                ", productCode='" + productCode + '\'' +
                ", amount=" + amount +
                ", quantity=" + quantity +
                '}';
    }

    public Product() {}
}
