/*
 * Represents one transaction record. It holds an id, a PAN code, a type, a point total, a date, a
 * voucher id, an eprom string, a station id and a description. It also holds oil and non-oil
 * groups of product, quantity, price and points, and a list of TransactionDetail entries. The
 * class only stores and returns values: nothing checks that the groups agree with point, and no
 * field is derived from another.
 */
package it.reply.loyalty.card.sdk.manager.task.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

public class Transaction implements Serializable {

    private String transactionId;

    private String panCode;

    private String type;

    /**
     * Kept as a BigInteger, so any size fits without overflow. It is null until setPoint is
     * called.
     */
    private BigInteger point;

    /**
     * java.util.Date is mutable and getDate returns the stored object itself, so calling setTime
     * on the result changes this transaction's date.
     */
    private Date date;

    private String voucherId;

    private String eprom;

    private String stationId;

    private String description;

    private String productOil;

    /**
     * Quantity and price are BigDecimal, so values like 12.345 keep their exact decimal digits.
     * Nothing here multiplies them: a caller wanting a line total computes quantity times price
     * itself, and 10.00 times 1.799 gives 17.99000, whose scale of 5 is the sum of the two scales.
     */
    private BigDecimal quantityOil;

    private BigDecimal priceOil;

    /**
     * Points for the oil group are stored apart from point and pointsNonOil, and no sum of these
     * is computed or checked.
     */
    private BigInteger pointsOil;

    private String productNonOil;

    private BigDecimal quantityNonOil;

    private BigDecimal priceNonOil;

    private BigInteger pointsNonOil;

    /**
     * Holds the list reference passed to setTransactionsDetails, so later changes to that list
     * show through getTransactionsDetails.
     */
    private List<TransactionDetail> transactionsDetails;

    public Date getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getEprom() {
        return eprom;
    }

    public String getPanCode() {
        return panCode;
    }

    public BigInteger getPoint() {
        return point;
    }

    public BigInteger getPointsNonOil() {
        return pointsNonOil;
    }

    public BigInteger getPointsOil() {
        return pointsOil;
    }

    public BigDecimal getPriceNonOil() {
        return priceNonOil;
    }

    public BigDecimal getPriceOil() {
        return priceOil;
    }

    public String getProductNonOil() {
        return productNonOil;
    }

    public String getProductOil() {
        return productOil;
    }

    public BigDecimal getQuantityNonOil() {
        return quantityNonOil;
    }

    public BigDecimal getQuantityOil() {
        return quantityOil;
    }

    public String getStationId() {
        return stationId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public List<TransactionDetail> getTransactionsDetails() {
        return transactionsDetails;
    }

    public String getType() {
        return type;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEprom(String eprom) {
        this.eprom = eprom;
    }

    public void setPanCode(String panCode) {
        this.panCode = panCode;
    }

    public void setPoint(BigInteger point) {
        this.point = point;
    }

    public void setPointsNonOil(BigInteger pointsNonOil) {
        this.pointsNonOil = pointsNonOil;
    }

    public void setPointsOil(BigInteger pointsOil) {
        this.pointsOil = pointsOil;
    }

    public void setPriceNonOil(BigDecimal priceNonOil) {
        this.priceNonOil = priceNonOil;
    }

    public void setPriceOil(BigDecimal priceOil) {
        this.priceOil = priceOil;
    }

    public void setProductNonOil(String productNonOil) {
        this.productNonOil = productNonOil;
    }

    public void setProductOil(String productOil) {
        this.productOil = productOil;
    }

    public void setQuantityNonOil(BigDecimal quantityNonOil) {
        this.quantityNonOil = quantityNonOil;
    }

    public void setQuantityOil(BigDecimal quantityOil) {
        this.quantityOil = quantityOil;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionsDetails(List<TransactionDetail> transactionsDetails) {
        this.transactionsDetails = transactionsDetails;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    @Override
    public String toString() {
        // Strings are quoted, while numbers, the date and the detail list are printed through
        // their own toString. Date.toString renders in the JVM's default time zone.
        return "Transaction{" +
                "transactionId='" + transactionId + '\'' +
                ", panCode='" + panCode + '\'' +
                ", type='" + type + '\'' +
                ", point=" + point +
                ", date=" + date +
                ", voucherId='" + voucherId + '\'' +
                ", eprom='" + eprom + '\'' +
                ", stationId='" + stationId + '\'' +
                ", description='" + description + '\'' +
                ", productOil='" + productOil + '\'' +
                ", quantityOil=" + quantityOil +
                ", priceOil=" + priceOil +
                ", pointsOil=" + pointsOil +
                ", productNonOil='" + productNonOil + '\'' +
                ", quantityNonOil=" + quantityNonOil +
                ", priceNonOil=" + priceNonOil +
                ", pointsNonOil=" + pointsNonOil +
                ", transactionsDetails=" + transactionsDetails +
                '}';
    }
}
