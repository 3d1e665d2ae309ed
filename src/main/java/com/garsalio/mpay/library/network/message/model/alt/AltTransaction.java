/*
 * A transaction exchanged through Gson, extending BaseTransaction with two parallel sets of data:
 * the cart, with amount, VAT amount, timeslot and products, and the order, with the same four. It
 * also carries the station both as a full AltStation object and as a bare stationId, plus a status
 * string. The class only stores values and computes no totals from the product lists, so amounts
 * and lists change independently of each other.
 */
package com.garsalio.mpay.library.network.message.model.alt;

import com.garsalio.mpay.library.network.message.model.BaseTransaction;
import com.garsalio.mpay.library.network.message.model.Timeslot;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AltTransaction extends BaseTransaction implements Serializable {

    /**
     * Amounts are plain doubles; a key absent from the JSON leaves 0.0, which cannot be told apart
     * from a real zero amount.
     */
    @SerializedName("cart_amount")
    private double cartAmount;
    @SerializedName("cart_timeslot")
    private Timeslot cartTimeslot;
    @SerializedName("cart_vat_amount")
    private double cartVatAmount;
    @SerializedName("order_amount")
    private double orderAmount;
    @SerializedName("order_timeslot")
    private Timeslot orderTimeslot;
    @SerializedName("order_vat_amount")
    private double orderVatAmount;
    /**
     * station and stationId come from separate keys and are not tied together; setting one leaves
     * the other unchanged.
     */
    @SerializedName("station")
    private AltStation station;
    @SerializedName("station_id")
    private String stationId;
    /**
     * The annotation still applies to transactionStatus across the blank line that follows it.
     */
    @SerializedName("transaction_status")

    private String transactionStatus;

    /**
     * Cart and order lists hold AltProduct entries, so each entry carries its own quantity and
     * prices; either list is null when its key is absent.
     */
    @SerializedName("cart_products")
    private List<AltProduct> cartProducts;

    @SerializedName("order_products")
    private List<AltProduct> orderProducts;



    public double getCartAmount() {
        return cartAmount;
    }

    public List<AltProduct> getCartProducts() {
        return cartProducts;
    }

    public Timeslot getCartTimeslot() {
        return cartTimeslot;
    }

    public double getCartVatAmount() {
        return cartVatAmount;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public List<AltProduct> getOrderProducts() {
        return orderProducts;
    }

    public Timeslot getOrderTimeslot() {
        return orderTimeslot;
    }

    public double getOrderVatAmount() {
        return orderVatAmount;
    }

    public AltStation getStation() {
        return station;
    }

    public String getStationId() {
        return stationId;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setCartAmount(double cartAmount) {
        this.cartAmount = cartAmount;
    }

    public void setCartProducts(List<AltProduct> cartProducts) {
        this.cartProducts = cartProducts;
    }

    public void setCartTimeslot(Timeslot cartTimeslot) {
        this.cartTimeslot = cartTimeslot;
    }

    public void setCartVatAmount(double cartVatAmount) {
        this.cartVatAmount = cartVatAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderProducts(List<AltProduct> orderProducts) {
        this.orderProducts = orderProducts;
    }

    public void setOrderTimeslot(Timeslot orderTimeslot) {
        this.orderTimeslot = orderTimeslot;
    }

    public void setOrderVatAmount(double orderVatAmount) {
        this.orderVatAmount = orderVatAmount;
    }

    public void setStation(AltStation station) {
        this.station = station;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }
}
