/*
 * Holds one transaction record as a mutable, serializable bean. It carries identifying strings, a
 * whole-number point total, and two matching groups of product, quantity, price and points, one
 * for the oil fields and one for the non-oil fields, plus a list of DtoTransactionDetail entries.
 * No constructor is declared, so instances come from the implicit no-argument one and every field
 * is null until a setter runs. Getters and setters pass values through with no validation or
 * conversion, and toString is the only method with logic.
 */
package it.reply.loyalty.card.sdk.manager.network.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

public class DtoTransaction implements Serializable{
    /**
     * Fields are protected, so subclasses and other classes in this package can read or write them
     * directly without going through the setters.
     */
    protected String transactionId;
    protected String panCode;
    protected String type;
    /**
     * BigInteger keeps point counts whole and unbounded; compare values with equals or compareTo,
     * since == tests object identity.
     */
    protected BigInteger point;
    /**
     * Held as the raw string received; no date format is parsed or checked here.
     */
    protected String date;
    protected String voucherId;
    protected String eprom;
    protected String stationId;
    protected String description;
    protected String productOil;
    /**
     * BigDecimal keeps the scale it was given, so equals treats 1.0 and 1.00 as different while
     * compareTo reports them equal; the same holds for every quantity and price field.
     */
    protected BigDecimal quantityOil;
    protected BigDecimal priceOil;
    protected BigInteger pointsOil;
    protected String productNonOil;
    protected BigDecimal quantityNonOil;
    protected BigDecimal priceNonOil;
    protected BigInteger pointsNonOil;
    /**
     * Java serialization writes this list together with its elements, so each element must itself
     * be serializable or writing the object fails with NotSerializableException.
     */
    protected List<DtoTransactionDetail> transactionsDetails;

    public String getDate() {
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

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object.
     */
    public List<DtoTransactionDetail> getTransactionsDetails() {
        return transactionsDetails;
    }

    public String getType() {
        return type;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setDate(String date) {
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

    /**
     * Keeps the caller's list reference rather than a copy; null is accepted and later shows as
     * null in toString.
     */
    public void setTransactionsDetails(List<DtoTransactionDetail> transactionsDetails) {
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
        // Concatenates every field in declaration order, with strings in single quotes and numbers
        // bare. For example, type A with point 5 renders as type='A', point=5, and an unset string
        // appears as 'null'.
        return "DtoTransaction{" +
                "transactionId='" + transactionId + '\'' +
                ", panCode='" + panCode + '\'' +
                ", type='" + type + '\'' +
                ", point=" + point +
                ", date='" + date + '\'' +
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
