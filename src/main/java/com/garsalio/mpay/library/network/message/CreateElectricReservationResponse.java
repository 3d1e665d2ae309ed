/*
 * Reads the reply to creating an electric reservation: a reservation id, a transaction id, start
 * and end times as DateTime objects, and a price.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.DateTime;
import com.google.gson.annotations.SerializedName;

public class CreateElectricReservationResponse extends GenericResponse<CreateElectricReservationResponse.ResponseBody> {

  public static class ResponseBody extends ResponsePayload {

    @SerializedName("reservationId")
    private String reservationId;
    /**
     * Both timestamps stay null when their keys are absent, so check them before reading their
     * parts.
     */
    @SerializedName("startReservationTimestamp")
    private DateTime startReservationTimestamp;
    @SerializedName("endReservationTimestamp")
    private DateTime endReservationTimestamp;
    /**
     * A primitive double, so a missing key reads as 0.0. From this field alone, that cannot be
     * told apart from a price that really is 0.
     */
    @SerializedName("reservationPrice")
    private double reservationPrice;
    /**
     * Separate from reservationId. Both are strings and are null if the reply leaves them out.
     */
    @SerializedName("transactionId")
    private String transactionId;

    public DateTime getEndReservationTimestamp() {
      return endReservationTimestamp;
    }

    public String getReservationId() {
      return reservationId;
    }

    public double getReservationPrice() {
      return reservationPrice;
    }

    public DateTime getStartReservationTimestamp() {
      return startReservationTimestamp;
    }

    public String getTransactionId() {
      return transactionId;
    }

    public void setEndReservationTimestamp(DateTime endReservationTimestamp) {
      this.endReservationTimestamp = endReservationTimestamp;
    }

    public void setReservationId(String reservationId) {
      this.reservationId = reservationId;
    }

    public void setReservationPrice(double reservationPrice) {
      this.reservationPrice = reservationPrice;
    }

    public void setStartReservationTimestamp(DateTime startReservationTimestamp) {
      this.startReservationTimestamp = startReservationTimestamp;
    }

    public void setTransactionId(String transactionId) {
      this.transactionId = transactionId;
    }
  }

}
